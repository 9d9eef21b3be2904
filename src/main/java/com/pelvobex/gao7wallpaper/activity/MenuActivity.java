/*
 * Shows the activity_menu layout and nothing else. It extends AppCompatActivity instead of
 * BaseActivity, so none of the init hooks or ButterKnife binding run.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvobex.gao7wallpaper.R;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }
}
