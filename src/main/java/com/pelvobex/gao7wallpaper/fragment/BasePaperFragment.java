/*
 * Shared base for pages that show a single paper: it holds the paper models and the current
 * PaperItem, which subclasses must set before these helpers run. Liking updates the local like
 * cache at once, then tells the server, and undoes the local change if the request fails. The
 * other helpers report an ad completion and ask the system gallery to pick up a saved file.
 */
package com.pelvobex.gao7wallpaper.fragment;

import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.utils.SystemGelleryUtils;

import java.io.File;

public abstract class BasePaperFragment extends BaseMFragment {
    protected IPaperModel paperModel;
    protected IAuthorModel authorModel;
    protected PaperItem paperItem;

    public PaperItem getPaperItem() {
        return paperItem;
    }

    /*把当前paper设为壁纸*/
    public abstract void setAsWallpaper();

    public abstract void lockThisPaper();

    public abstract void reLoadPaperItem(PaperItem paperItem);

    public abstract void startLoading();

    public abstract void pauseLoading();

    /**
     * paperItem must be non-null. The local cache is changed before the network call, so the UI
     * state can reflect the like at once.
     */
    public void setPaperLike(Boolean isLove) {

        if (isLove)
            LocalCacheUtils.getInstance().addLikePaper(String.valueOf(paperItem.getWallID()));
        else
            LocalCacheUtils.getInstance().removeLikePaper(String.valueOf(paperItem.getWallID()));

        paperModel.setLikeImages(null , paperItem.getWallID(), true, isLove, new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess gsonSuccess) {
                if (isLove)
                    showSuccessToast("喜欢成功");
                else
                    showSuccessToast("取消喜欢");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Rolls back the local change made above, so the cache matches the server again.
                // No error toast is shown.
                if (isLove)
                    LocalCacheUtils.getInstance().removeLikePaper(String.valueOf(paperItem.getWallID()));
                else
                    LocalCacheUtils.getInstance().addLikePaper(String.valueOf(paperItem.getWallID()));
            }
        });
    }

    /**
     * Both the result and any failure are ignored. paperItem and its author object must be
     * non-null, or this throws before the request is sent.
     */
    public void submitPaperAdComplete() {
        paperModel.submitAdInfo(getContext(),paperItem.getWallID(),paperItem.getAuthorObject().getAuthorID(),0, new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess gsonSuccess) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /*更新系统相册*/
    public void updateGellery(File file) {
        try {
            SystemGelleryUtils.updatePhotoAlbum(getContext(),file);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A path to a file that does not exist is skipped silently. As in the File overload, any
     * exception is printed and swallowed.
     */
    public void updateGellery(String path) {
        try {
            File file = new File(path);
            if (file.exists()){
                SystemGelleryUtils.updatePhotoAlbum(getContext(),file);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
