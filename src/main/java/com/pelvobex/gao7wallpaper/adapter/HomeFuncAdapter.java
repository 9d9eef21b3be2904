/*
 * Shows HomeColumnItem entries as rv_home_function rows with an image loaded from the item's image
 * URL and its title. The gravity of each row's LinearLayout follows its position in cycles of
 * three, moving the content left, center or right.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HomeColumnItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeFuncAdapter extends BaseQuickAdapter<HomeColumnItem,HomeFuncAdapter.MyVuewHolder> {


    public HomeFuncAdapter(List<HomeColumnItem> data) {
        super(R.layout.rv_home_function,data);
    }

    @Override
    protected void convert(MyVuewHolder helper, HomeColumnItem item) {
        GlideUtils.loadImages(getContext(),helper.ivFunc,item.getImgUrl());
        // The layout position mod 3 picks the gravity: 0 gives LEFT, 1 CENTER and 2 RIGHT. For
        // example, position 7 gives 7 % 3 = 1, so its content is centered. Each branch sets a
        // gravity, so a recycled row never keeps its old alignment.
        if (helper.getLayoutPosition() % 3 == 2 ) {
            helper.llMain.setGravity(Gravity.RIGHT);
        }else if (helper.getLayoutPosition() %3 == 1){
            helper.llMain.setGravity(Gravity.CENTER);
        }else {
            helper.llMain.setGravity(Gravity.LEFT);
        }
        // A null or empty title clears the text.
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.tvFunc.setText(item.getTitle());
        } else {
            helper.tvFunc.setText("");
        }
    }

    public class MyVuewHolder  extends BaseViewHolder{

        private ImageView ivFunc;
        private TextView tvFunc;
        private LinearLayout llMain;

        public MyVuewHolder(View itemView) {
            super(itemView);

            ivFunc = itemView.findViewById(R.id.iv_func);
            tvFunc = itemView.findViewById(R.id.tv_func);
            llMain = itemView.findViewById(R.id.ll_main);

        }
    }
}
