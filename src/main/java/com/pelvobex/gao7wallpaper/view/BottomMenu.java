/*
 * Provides a three-tab bottom bar inflated from view_bottommenu. A tap on the home, user or search
 * container is reported to OnClickMenuListener as a pair of the previous position and the tapped
 * position, and then the tapped position becomes the remembered one. Taps never change icon
 * highlighting; the host does that through setSelectItem or setTabItem, and setTabItem also resets
 * the remembered position without notifying the listener.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvobex.gao7wallpaper.R;

public class BottomMenu extends LinearLayout implements View.OnClickListener {
    private RelativeLayout rlHome;
    private RelativeLayout rlSearch;
    private RelativeLayout rlUser;

    private ImageView ivMenuHome;
    private ImageView ivMenuSearch;
    private ImageView ivMenuMe;
    /**
     * Position values used in listener calls and in setSelectItem; user is 1 and search is 2.
     */
    public static final int Position_Home = 0;
    public static final int Position_User = 1;
    public static final int Position_Search = 2;
    /**
     * Reported as oldPosition on the next tap; starts at home.
     */
    private int originPosition = 0;



    /**
     * The other constructors chain here, and views must be inflated before initListener attaches
     * click handlers to them.
     */
    public BottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
        initListener();

    }

    public BottomMenu(Context context) {
        this(context, null);

    }

    public BottomMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListener() {
        rlHome.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        rlUser.setOnClickListener(this);
    }

    public void initUI() {
        // Inflating with this as root makes the layout's views children of this bar, which the
        // findViewById calls in initView rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottommenu, this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // The listener is called before originPosition changes. Example: from home, tapping user
        // gives clickMenu(0, 1) and then stores 1; tapping user again gives clickMenu(1, 1).
        switch (v.getId()) {
            case R.id.rl_home:
                if (onClickMenuListener != null) {
                    onClickMenuListener.clickMenu(originPosition, Position_Home);
                }
                originPosition = Position_Home;
                break;
            case R.id.rl_user:
                if (onClickMenuListener != null) {
                    onClickMenuListener.clickMenu(originPosition, Position_User);
                }
                originPosition = Position_User;
                break;
            case R.id.rl_search:
                if (onClickMenuListener != null) {
                    onClickMenuListener.clickMenu(originPosition, Position_Search);
                }
                originPosition = Position_Search;
                break;
        }
    }

    private void UnSeletTab() {
        ivMenuHome.setSelected(false);
        ivMenuSearch.setSelected(false);
        ivMenuMe.setSelected(false);

    }

    /**
     * Clears all three icons first, so exactly one icon is selected for 0 to 2 and none for any
     * other index.
     */
    public void setSelectItem(int index) {
        UnSeletTab();
        if (index == Position_Home) {
            ivMenuHome.setSelected(true);
        }
        if (index == Position_User) {
            ivMenuMe.setSelected(true);
        }
        if (index == Position_Search) {
            ivMenuSearch.setSelected(true);
        }
    }

    /**
     * Selects the tab without notifying the listener.
     * 
     * @param position
     */
    public void setTabItem(int position) {
        // The next tap reports this position as oldPosition.
        this.originPosition = position;
        setSelectItem(position);
    }

    private OnClickMenuListener onClickMenuListener;

    public void setOnClickMenuListener(OnClickMenuListener onClickMenuListener) {
        this.onClickMenuListener = onClickMenuListener;
    }

    public interface OnClickMenuListener {
        public void clickMenu(int oldPosition, int currentPosition);
    }



    private void initView() {
        rlHome = (RelativeLayout) findViewById(R.id.rl_home);
        ivMenuHome = (ImageView) findViewById(R.id.iv_menu_home);

        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        ivMenuSearch = (ImageView) findViewById(R.id.iv_menu_search);

        rlUser = (RelativeLayout) findViewById(R.id.rl_user);
        ivMenuMe = (ImageView) findViewById(R.id.iv_menu_me);
    }

}
