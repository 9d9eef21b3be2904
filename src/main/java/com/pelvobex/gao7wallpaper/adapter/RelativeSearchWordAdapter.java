/*
 * Shows related search words as text rows in rv_search_relative_word, one String per row. The view
 * holder finds the text view once, when the row is created, and convert writes the word into it on
 * every bind.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RelativeSearchWordAdapter extends BaseQuickAdapter<String, RelativeSearchWordAdapter.MyViewHolder> {

    public RelativeSearchWordAdapter(List<String> data) {
        super(R.layout.rv_search_relative_word, data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, String s) {
        // Null or empty words clear the row's text and return, so a recycled view shows no
        // previously bound word.
        if (TextUtils.isEmpty(s)) {
            myViewHolder.tvRvRelativeWord.setText("");
            return;
        }
        // Non-empty words are shown exactly as given, with no trimming or formatting.
        myViewHolder.tvRvRelativeWord.setText(s);
    }

    /**
     * Caches the text view so a bind does not repeat the lookup by id.
     */
    public class MyViewHolder extends BaseViewHolder {
        private TextView tvRvRelativeWord;

        public MyViewHolder(View view) {
            super(view);
            tvRvRelativeWord = (TextView) view.findViewById(R.id.tv_rv_relative_word);
        }
    }
}
