/*
 * Shows picked LocalMedia images in a list, each with a delete control, and offers a tap target
 * while the list is empty. Images load through GlideUtils, tied to the fragment given to the
 * constructor. Deleting removes the item from the adapter's own data list and redraws all rows.
 * setEmptyView inflates a placeholder whose click is passed on to the listener set with
 * setOnclickEmptyListener.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoImageAdapter  extends BaseQuickAdapter<LocalMedia, PhotoImageAdapter.MyViewHolder> {
    private Fragment fragment;
    /**
     * Read at click time, so it may be set before or after setEmptyView.
     */
    private OnclickEmptyListener onclickEmptyListener;

    public PhotoImageAdapter(Fragment fragment, List<LocalMedia> data) {
        super(R.layout.rv_photoimage, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, LocalMedia localMedia) {
            GlideUtils.loadImages(fragment,myViewHolder.ivBg,localMedia.getPath());

        myViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contains check makes a repeat tap on an already removed item do nothing.
                // remove matches the item by equals and is followed by a full refresh rather than
                // a positional removal notice.
                if(getData().contains(localMedia)){
                    getData().remove(localMedia);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setEmptyView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.rv_empty_loadimages,null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no listener has been set, a tap on the placeholder does nothing.
                    if(onclickEmptyListener!=null){
                        onclickEmptyListener.OnClickItem();
                    }
                }
            });
        super.setEmptyView(view);
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView ivBg, ivDelete;

        public MyViewHolder(View view) {
            super(view);
            ivBg = (ImageView) view.findViewById(R.id.iv_bg);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    public interface OnclickEmptyListener {
        public void OnClickItem();
    }

    public void setOnclickEmptyListener(OnclickEmptyListener onclickEmptyListener) {
        this.onclickEmptyListener = onclickEmptyListener;
    }
}
