/*
 * Shows one wallpaper item: its PaperItem comes from the fragment arguments or from
 * reLoadPaperItem. initUI then loads the original image through Glide into customTarget, which
 * displays it and keeps the bitmap for setAsWallpaper. A click on the ivLogoBg overlay is
 * forwarded to the parent PaperDetailFragment. initUI does nothing while paperItem is null, so the
 * item must be set before it runs.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.utils.WallPaperManegr;
import com.pelvobex.gao7wallpaper.view.NoTouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class PaperFragment extends BasePaperFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_logo_bg)
    NoTouchImageView ivLogoBg;

    /**
     * The bitmap from the last completed load. reLoadPaperItem resets it to null, so
     * setAsWallpaper waits for the new image.
     */
    private Bitmap bitmap;
    /**
     * Glide delivers the decoded bitmap here. It is both shown in ivBg and stored, because
     * setAsWallpaper needs the raw bitmap, not the view's drawable.
     */
    private CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Glide.with(PaperFragment.this)
                .load(resource)
                .into(ivBg);
            // Stays null until the current item's load completes. setAsWallpaper relies on that to refuse
            // early requests.
            bitmap = resource;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    };

    /**
     * The parcelable is stored under this class's name, which is the same key loadData reads back.
     */
    public static PaperFragment getInstance(PaperItem paperItem) {
        PaperFragment paperFragment = new PaperFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaperFragment.class.getName(), paperItem);
        paperFragment.setArguments(bundle);
        return paperFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_paper_detail;
    }

    @Override
    public void loadData() {
        Bundle argument = getArguments();
        if (argument != null) {
            paperItem = argument.getParcelable(PaperFragment.class.getName());
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void pauseLoading() {

    }

    @Override
    public void reLoadPaperItem(PaperItem paperItem) {
        if (paperItem == null) {
            return;
        }
        this.paperItem = paperItem;
        bitmap = null;
        initUI(null);
    }

    @Override
    public void initData() {
        paperModel = new PaperModel();
        authorModel = new AuthorModel();
    }

    @Override
    public void setAsWallpaper() {
        if (bitmap == null) {
            showToast("图片还在加载中...请稍后!");
            return;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
        WallPaperManegr.setWallPaperByBitmap(getContext(), wallpaperManager, bitmap);

    }

    @Override
    public void lockThisPaper() {
        ivLogoBg.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View view) {
        if (paperItem == null) {
            return;
        }
        // Avatar images are fitted whole inside the view, with color_bg filling the uncovered
        // area.
        if(paperItem.getImgType()== Extra.PaperImgType.imgtype_avatar){
            ivBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivBg.setBackgroundColor(getResources().getColor(R.color.color_bg));
        }
        // skipMemoryCache keeps the full-size decoded bitmap out of Glide's memory cache. The
        // result goes to customTarget, not straight into the view.
        Glide.with(this)
            .asBitmap()
            .skipMemoryCache(true)
            .load(paperItem.getOriginalUrl())
            .into(customTarget);

        // All three touch callbacks are empty, so the overlay only reacts through its click
        // listener below.
        ivLogoBg.setOnTouchListner(new NoTouchImageView.OnTouchListner() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchMove() {

            }
        });
        ivLogoBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissItemBg();
            }
        });

        // Only lock types 0 and 1 hide the overlay; any other value leaves it visible.
        if (paperItem.getLockType() == 1 || paperItem.getLockType() == 0) {
            lockThisPaper();
        }
    }

    public void showItemBg() {
    }

    public void dissItemBg() {
        // Does nothing when the fragment is not hosted inside a PaperDetailFragment.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof PaperDetailFragment) {
            Log.e("TAG", "dissItemBg");
            ((PaperDetailFragment) fragment).showAlphaShow();
        }

    }
}
