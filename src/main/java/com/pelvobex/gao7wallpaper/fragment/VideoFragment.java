/*
 * Shows one wallpaper item, either as a looping video or, when the item has no video URL, as a
 * still image loaded with Glide, and lets the user download the video or apply the item as the
 * system wallpaper. The item arrives as a Parcelable argument read in loadData, and initUI then
 * picks the video or image branch from getVideoUrl. reLoadPaperItem repeats that choice for a new
 * item. Playback is gated by the shared isPlay flag, which startLoading and pauseLoading toggle,
 * so a video that finishes preparing starts only if the page is active. Storage permission is
 * checked before any file work, and request codes route a later grant back to downloadVideoFile or
 * setVideoPaper.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.download.DownloadListener;
import com.pelvobex.gao7wallpaper.utils.FileUtils;
import com.pelvobex.gao7wallpaper.utils.SystemGelleryUtils;
import com.pelvobex.gao7wallpaper.utils.WallPaperManegr;
import com.pelvobex.gao7wallpaper.view.FullScreenVideoView;
import com.pelvobex.gao7wallpaper.view.NoTouchImageView;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorveria.videowallpaper.data.VideoInfo;
import com.lorveria.videowallpaper.utils.VideoUtils;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoFragment extends BasePaperFragment {
    /**
     * Stores the item under PaperFragment's class name, the same key loadData reads, so changing
     * the key on only one side leaves paperItem unset.
     */
    public static VideoFragment getInstance(PaperItem it) {
        VideoFragment instance = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaperFragment.class.getName(), it);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Sets no arguments, so loadData leaves paperItem unset for this instance.
     */
    public static VideoFragment getTestInstance() {
        return new VideoFragment();
    }

    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.vv)
    FullScreenVideoView vv;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo_bg)
    NoTouchImageView ivLogoBg;

    @Override
    public void initData() {
        paperModel = new PaperModel();
        authorModel = new AuthorModel();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The first callback ends the loading state. A prepared video starts only if startLoading
        // has already set isPlay, so a page that is not in front can prepare without playing.
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (llBase.getMstatus() == ViewStatus.VLoading) {
                    llBase.setStatus(ViewStatus.VSuccess);
                }
                if (isPlay) {//判断是否执行播放操作
                    mp.start();
                }
            }
        });
        // Calling start again on completion makes the video loop for as long as the page lives.
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (llBase.getMstatus() == ViewStatus.VLoading) {
                    llBase.setStatus(ViewStatus.VSuccess);
                }
                mp.start();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, and the looping restart above is skipped. The status still leaves
        // loading so the loading view does not stay up.
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (llBase.getMstatus() == ViewStatus.VLoading) {
                    llBase.setStatus(ViewStatus.VSuccess);
                }
                showWarnToast("视频加载失败!");
                return true;//是否去除错误回调
            }
        });
        ivLogoBg.setOnTouchListner(new NoTouchImageView.OnTouchListner() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchMove() {

            }

            @Override
            public void onTouchUp() {

            }
        });
        // Only a parent of type PaperDetailFragment reacts to this click, through dissItemBg.
        ivLogoBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissItemBg();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            paperItem = bundle.getParcelable(PaperFragment.class.getName());
        }
    }

    /**
     * Each code pairs a permission request with the method annotated with the same code: 105
     * resumes downloadVideoFile and 106 resumes setVideoPaper after the user grants access.
     */
    private static final int DownloadVideo = 105;
    private static final int SetloadVideo = 106;

    /**
     * With both storage permissions held, the action runs at once. Otherwise only the request is
     * sent, and the action runs later if EasyPermissions reports the grant. For example, true with
     * permission missing sends code 106, which leads to setVideoPaper. The argument is unboxed, so
     * it must not be null.
     */
    public void requirePermission(Boolean isSetWallPaper) {
        String[] mLocationPerms = new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(getContext(), mLocationPerms)) {
            if (isSetWallPaper) {
                setVideoPaper();
                return;
            }
            downloadVideoFile();
            return;
        }
        if (isSetWallPaper) {
            EasyPermissions.requestPermissions(getActivity(), "设置下载壁纸需要存储权限!", SetloadVideo, mLocationPerms);
            return;
        }
        EasyPermissions.requestPermissions(getActivity(), "设置下载壁纸需要存储权限!", DownloadVideo, mLocationPerms);

    }

    /**
     * Only the path is meaningful here; name and id are set to empty strings, and the wallpaper is
     * applied with isPreview false.
     */
    public void setWallPaperView(String filePath) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setDisplayName("");
        videoInfo.setFileId("");
        videoInfo.setFilePath(filePath);
        sendReceive(videoInfo, false);
    }

    /**
     * sSendTime is a static field, so this assignment also changes the value for every other
     * caller of VideoUtils.
     */
    private void sendReceive(VideoInfo videoInfo, boolean isPreview) {
        VideoUtils.sSendTime = 1000;
        VideoUtils.setVideoWallpaper(getContext(), videoInfo, isPreview, true);
    }


    @AfterPermissionGranted(SetloadVideo)
    public void setVideoPaper() {
        // The target path depends only on the wall ID. A file already present there is applied
        // without network access; otherwise the video is downloaded to that same path and applied
        // from onFinish, and a failure only shows a toast.
        String filePath = FileUtils.DownVideoFile(paperItem.getWallID());
        File file = new File(filePath);
        if (file.exists()) {
            setWallPaperView(filePath);
            return;
        }
        //再次下载，并且设置
        NetHelper.getInstance().doanloadFile(getContext(), paperItem.getVideoUrl(), FileUtils.DownVideoFile(paperItem.getWallID()), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String path) {
                setWallPaperView(path);
            }

            @Override
            public void onFail(String errorInfo) {
                showWarnToast("下载失败!");
            }
        });
    }

    @AfterPermissionGranted(DownloadVideo)
    public void downloadVideoFile() {
        // Uses the same per-wall-ID path as setVideoPaper, so an existing file counts as
        // downloaded at once. After a fresh download, the gallery is told about the file.
        String filePath = FileUtils.DownVideoFile(paperItem.getWallID());
        File file = new File(filePath);
        if (file.exists()) {
            showSuccessToast("下载完成");
            return;
        }
        NetHelper.getInstance().doanloadFile(getContext(), paperItem.getVideoUrl(), FileUtils.DownVideoFile(paperItem.getWallID()), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String path) {
                showSuccessToast("下载完成");
                SystemGelleryUtils.updatePhotoAlbum(getContext(), file);
                dismissLoading();
            }

            @Override
            public void onFail(String errorInfo) {
                showWarnToast("下载失败!");
            }
        });
    }


    /**
     * Enters the loading state first. For a video, the video callbacks end it; for an image,
     * customTarget ends it. A null or empty video URL takes the image branch. rootView is not
     * read, which lets reLoadPaperItem pass null. paperItem must already be set.
     */
    @Override
    public void initUI(View rootView) {
        llBase.setStatus(ViewStatus.VLoading);
        if (paperItem.getVideoUrl() != null && !TextUtils.isEmpty(paperItem.getVideoUrl())) {
            vv.setVisibility(View.VISIBLE);
            vv.setVideoPath(paperItem.getVideoUrl());
        } else {
            vv.setVisibility(View.GONE);
            vv.pause();
            Glide.with(this).asBitmap().load(paperItem.getOriginalUrl()).into(customTarget);
        }

        // Lock types 0 and 1 hide the logo overlay; any other value leaves it visible.
        if (paperItem.getLockType() == 1 || paperItem.getLockType() == 0) {
            lockThisPaper();
        }
    }


    /**
     * This is the last image delivered by customTarget. setAsWallpaper refuses a still wallpaper
     * while it is null.
     */
    private Bitmap bitmap;

    /**
     * Glide hands the decoded bitmap here. It is shown in ivBg, loading ends, and the bitmap is
     * kept for setAsWallpaper. onLoadCleared leaves the field untouched.
     */
    private CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            Glide.with(VideoFragment.this).load(resource).into(ivBg);
            llBase.setStatus(ViewStatus.VSuccess);
            bitmap = resource;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    };

    /**
     * Video items go through the permission path with isSetWallPaper true. Image items are applied
     * from the cached bitmap, or a wait toast is shown while it is still null.
     */
    @Override
    public void setAsWallpaper() {
        if (paperItem.getVideoUrl() != null && !TextUtils.isEmpty(paperItem.getVideoUrl())) {
            requirePermission(true);
        } else {
            if (bitmap == null) {
                showToast("图片还在加载中...请稍后!");
                return;
            }
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
            WallPaperManegr.setWallPaperByBitmap(getContext(), wallpaperManager, bitmap);
        }
    }

    /**
     * A null item is ignored. Clearing bitmap before initUI keeps setAsWallpaper from applying the
     * previous item's image while the new one loads.
     */
    @Override
    public void reLoadPaperItem(PaperItem it) {
        if (it == null) {
            return;
        }
        paperItem = it;
        bitmap = null;
        initUI(null);
    }


    /**
     * Read by the prepared listener and written only by startLoading and pauseLoading; it is false
     * until startLoading runs.
     */
    private Boolean isPlay = false;

    /**
     * isPlay is set before start, so a video that is not prepared yet is started by onPrepared
     * later. The null check covers calls made before the views are bound.
     */
    @Override
    public void startLoading() {
        isPlay = true;
        if (vv != null) {
            vv.start();
        }
    }

    public void showItemBg() {

    }

    public void dissItemBg() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof PaperDetailFragment) {
            ((PaperDetailFragment) fragment).showAlphaShow();
        }
    }

    /**
     * Clearing isPlay keeps a later onPrepared from starting playback on a paused page.
     */
    @Override
    public void pauseLoading() {
        isPlay = false;
        if (vv != null) {
            vv.pause();
        }

    }

    /**
     * Hiding the overlay also removes its click path to dissItemBg.
     */
    @Override
    public void lockThisPaper() {
        ivLogoBg.setVisibility(View.GONE);
    }

}
