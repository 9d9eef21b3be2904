/*
 * Base for fragments that pick, shoot, crop or preview images through PictureSelector. The
 * selected media live in data: the gallery pickers pass it as the current selection, and
 * showImageInList previews it. The no-argument openPhotoSelect and startCarama store their result
 * back into data through MyResultCallback, while the overloads hand results to the caller's
 * listener and leave data alone. The select limits are read each time a gallery picker is built,
 * so the setters must be called before one opens, and every gallery and preview screen is themed
 * by getDefaultStyle.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGelleryFragment  extends BaseMFragment{

    /**
     * Starts empty. MyResultCallback replaces the whole list rather than adding to it, so a new
     * pick drops the previous one.
     */
    protected List<LocalMedia> data = new ArrayList<>();
    /**
     * By default the user may pick one to three images. These limits apply to the three gallery
     * pickers, not to the camera.
     */
    private int maxSelectNum=3;
    private int minSelectNum=1;
//需要选择头像则需要把最大数指定为1
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMinSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
    }

    private MyResultCallback myResultCallback;

    /**
     * Returns an empty string for null. On Android Q (API 29) and above it returns the path from
     * getAndroidQToPath; below that, it returns the real path.
     */
    public static String getRealPath(LocalMedia localMedia){
        if(localMedia==null){
            return "";
        }
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q?localMedia.getAndroidQToPath():localMedia.getRealPath();
    }

    /**
     * On Q and later this returns the cropped path. Before Q it returns the cropped path when the
     * image was cropped, else the real path.
     */
    public static String getRealAvatarPath(LocalMedia localMedia){
        if(localMedia==null){
            return "";
        }
        // The whole OR decides the ternary. On API 28, for example, an uncropped image gives the
        // real path and a cropped one gives the cut path.
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q||localMedia.isCut()?localMedia.getCutPath():localMedia.getRealPath();
    }


    protected void openPhotoSelect(OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        // Plain multi-image gallery with no crop, no camera button and compression on. It passes
        // the current data in, so earlier picks show as selected. getContext must be non-null
        // here, because the style reads its colours from it.
        PictureSelector.create(BaseGelleryFragment.this)
                .openGallery(PictureMimeType.ofImage())//默认选择照片图片 PictureMimeType.ofImage()
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 当未选择图片时，是否直接按返回键
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isCamera(false)// 是否显示拍照按钮
                .isUseCustomCamera(false)// 是否开启自定义相机
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(data)// 是否传入已选图片
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(1000)
                .setPictureStyle(getDefaultStyle(getContext()))// 动态自定义相册主题
                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(onResultCallbackListener);
    }

    /**
     * Uses MyResultCallback, so the picked list replaces data.
     */
    protected void openPhotoSelect(){
        openPhotoSelect(new MyResultCallback());
    }


    protected void showImageInList(int pos){
        // Returns without opening a preview when nothing is selected or pos is past the last item.
        if(data.size()==0){
            return ;
        }
        if(pos>=data.size()){
            return ;
        }
        // Previews the whole data list starting at pos, with the shared style and long-press
        // download enabled.
        PictureSelector.create(BaseGelleryFragment.this)
                .setPictureStyle(getDefaultStyle(getContext()))
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(pos, data);
    }

    protected void startCarama(OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        // Camera capture with cropping in a round dimmed layer, plus compression. Unlike the
        // gallery pickers, it passes no selection, no limits and no style.
        PictureSelector.create(BaseGelleryFragment.this)
                .openCamera(PictureMimeType.ofImage())
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(1000)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(onResultCallbackListener);

    }
    protected   void startCarama(){
        // The captured image replaces data through MyResultCallback.
        startCarama(new MyResultCallback());

    }

    /**
     * 选择头像 截图
     * @param onResultCallbackListener
     */
    protected void selectCircleImages(OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        // Differs from the rectangle picker only in the crop: it uses a round dimmed layer and
        // hides the crop frame. Its minimum compress size is 100, against 1000 in openPhotoSelect.
        PictureSelector.create(BaseGelleryFragment.this)
                .openGallery(PictureMimeType.ofImage())//默认选择照片图片 PictureMimeType.ofImage()

                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 当未选择图片时，是否直接按返回键
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false

                .isDragFrame(true)// 是否可拖动裁剪框(固定)

                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .isCompress(true)// 是否压缩
                .isCamera(false)// 是否显示拍照按钮
                .isUseCustomCamera(false)// 是否开启自定义相机
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .selectionData(data)// 是否传入已选图片
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .setPictureStyle(getDefaultStyle(getContext()))// 设置自定义相册主题
                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(onResultCallbackListener);
    }

    /**
     * 选择设置封面--选择长方形
     * @param onResultCallbackListener
     */
    protected void selectRetangleImages(OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        // Rectangle crop: the dimmed layer is not round and the crop frame is drawn. Free-style
        // cropping stays off, as in the round picker.
        PictureSelector.create(BaseGelleryFragment.this)
                .openGallery(PictureMimeType.ofImage())//默认选择照片图片 PictureMimeType.ofImage()

                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 当未选择图片时，是否直接按返回键
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false

                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .isCompress(true)// 是否压缩
                .isCamera(false)// 是否显示拍照按钮
                .isUseCustomCamera(false)// 是否开启自定义相机
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .selectionData(data)// 是否传入已选图片
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .setPictureStyle(getDefaultStyle(getContext()))// 设置自定义相册主题
                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(onResultCallbackListener);
    }



    /**
     * Builds a new style on each call. Every colour is resolved through the given context, so it
     * needs a live one, and the icons come from the app's own drawables and mipmaps.
     */
    private static PictureParameterStyle getDefaultStyle(Context context){
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = ContextCompat.getColor(context,R.color.color_bg);
        // 设置相册Title背景样式
        mPictureParameterStyle.pictureTitleBarBackgroundColor = ContextCompat.getColor(context,R.color.color_bg);

        // 相册标题 下拉刷新箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹已选圆点样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.icon_toobar_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context,R.color.color_C4C5C6);
        // 相册右侧按钮字体颜色  禁用 · 可用 · 编辑 · 原图
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(context,R.color.color_C4C5C6);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context,R.color.color_bg);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context,R.color.color_C4C5C6);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context,R.color.color_bg);
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context,R.color.color_C4C5C6);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(context, R.color.color_white),
                ContextCompat.getColor(context, R.color.color_white),
                ContextCompat.getColor(context, R.color.color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor);

        return mPictureParameterStyle;
    }

    /**
     * Default result handler for the no-argument pickers: a result replaces data, while a cancel
     * only logs and keeps the previous selection.
     */
    protected class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private String TAG="TAG";

        @Override
        public void onResult(List<LocalMedia> result) {
            // Stores the list it is given, so later gallery pickers preselect these items and
            // showImageInList previews them.
            data=result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }

    }
}
