/*
 * Opens the picture-selection library for a fragment in two modes. choisePhoto lets the user pick
 * images and hands them to a result listener, and lookPhoto shows an existing list in a
 * full-screen preview. Both build the same configuration: images only, no camera, Glide loading,
 * and one visual style from getDefaultStyle, which reads app colors and drawables through the
 * fragment's context. The list passed in seeds the preselected items, so passing back the previous
 * result keeps earlier picks checked.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.List;

public class PhotoSelectUtils {

    /**
     * 查看相册
     *
     * @param fragment
     * @param maxSelectNum
     * @param mSelectList
     * @param listener
     */
    public static void choisePhoto(Fragment fragment, int maxSelectNum, List<LocalMedia> mSelectList, OnResultCallbackListener listener) {
        // Call only while the fragment is attached, because the style colors are resolved from its
        // context.
        PictureParameterStyle pa = getDefaultStyle(fragment.getContext());

        // Only images are listed, 4 per row, and the camera entry is hidden. At least 1 and at
        // most maxSelectNum items can be chosen, and the chosen items are delivered to listener by
        // forResult.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .isWithVideoImage(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isCamera(false)
                .isUseCustomCamera(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .selectionData(mSelectList)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .setPictureStyle(pa)
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(listener);
    }

    /**
     * 大图查看
     *
     * @param fragment
     * @param maxSelectNum
     * @param mSelectList
     * @param position
     */
    public static void lookPhoto(Fragment fragment, int maxSelectNum, List<LocalMedia> mSelectList, int position) {
        PictureParameterStyle pa = getDefaultStyle(fragment.getContext());

        // The settings match choisePhoto; only the last call differs. openExternalPreview shows
        // mSelectList starting at index position instead of returning a selection, so this method
        // takes no listener.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .isWithVideoImage(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isCamera(false)
                .isUseCustomCamera(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .selectionData(mSelectList)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .setPictureStyle(pa)
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, mSelectList);
    }

    public static void getDefault(Context context) {
    }

    /**
     * Builds the shared picker look: status-bar font color switching is on and numbered check
     * badges are off. Colors come from app resources except the fixed white title bar, and the
     * arrows, checkbox, back and delete icons use custom drawables.
     */
    private static PictureParameterStyle getDefaultStyle(Context context) {
        PictureParameterStyle pa = new PictureParameterStyle();
        pa.isChangeStatusBarFontColor = true;
        pa.isOpenCompletedNumStyle = false;
        pa.isOpenCheckNumStyle = false;
        // The status bar, the cancel text and the preview bottom bar all use color_bg.
        pa.pictureStatusBarColor = ContextCompat.getColor(context, R.color.color_bg);
        pa.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        pa.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pa.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pa.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pa.pictureLeftBackIcon = R.mipmap.icon_toobar_back;
        pa.pictureTitleTextColor = ContextCompat.getColor(context, R.color.color_C4C5C6);
        pa.pictureCancelTextColor = ContextCompat.getColor(context, R.color.color_bg);
        pa.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pa.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        pa.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pa.picturePreviewTextColor = ContextCompat.getColor(context, R.color.color_C4C5C6);
        pa.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        pa.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        pa.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.color_white);
        pa.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.color_bg);
        pa.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        pa.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.color_C4C5C6);
        pa.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        pa.pictureExternalPreviewGonePreviewDelete = true;

        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(context, R.color.color_white),
                ContextCompat.getColor(context, R.color.color_white),
                ContextCompat.getColor(context, R.color.color_black),
                pa.isChangeStatusBarFontColor);
        return pa;
    }

}
