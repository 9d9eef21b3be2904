/*
 * Home screen host. initData loads MainFragment into R.id.container as the root fragment, unless
 * one was already restored. requestData then asks AppInfoModel for update info and, when the
 * response says to show it, builds and shows an UpdateDialog. Permission results are passed to
 * EasyPermissions. When request code 100 is granted, the download resumes through the stored
 * dialog builder.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonUpdate;
import com.pelvobex.gao7wallpaper.bean.UpdateInfo;
import com.pelvobex.gao7wallpaper.dialog.UpdateDialog;
import com.pelvobex.gao7wallpaper.fragment.MainFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AppInfoModel;
import com.pelvobex.gao7wallpaper.model.IAppInfoModel;
import com.pelvobex.gao7wallpaper.utils.ParamUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    private IAppInfoModel appInfoModel;
    private UpdateDialog.Builder builder;
    @Override
    public int setLayout() {
        return R.layout.main_activity;
    }

    @Override
    public void initUI() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initData() {
        // The model is created in initData, which BaseActivity calls before requestData, so it
        // exists by the time requestData uses it.
        appInfoModel = new AppInfoModel();
        ParamUtils.getUserAgentString();
        // After the activity is recreated, the fragment manager restores the fragment on its own;
        // loading it again would add a duplicate on top.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        appInfoModel.cheAppUpdateInfo(new OnRequestListener<GsonUpdate>() {
            @Override
            public void onSuccess(GsonUpdate updateInfo) {
                // If the response is null or its show flag is false, no dialog appears.
                if (updateInfo != null){
                    if (updateInfo.getShow()){
                        UpdateInfo info = updateInfo.getUpdateInfo();
                        showUpGradeDialog(info);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }



    private void showUpGradeDialog(UpdateInfo info) {
        // The builder is kept in a field because the permission callback needs it later to start
        // the download.
        builder = new UpdateDialog.Builder(this)
                .setMainThread(this)
                // 版本名
                .setVersionName(info.getVer())
                // 是否强制更新
                .setForceUpdate(info.getIsButtonOpen())
                .setUpdateLog(info.getContent())
                // 下载 URL
                .setDownloadUrl(info.getUrl())
                .setFileMd5(info.getMd5());
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 成功获取权限
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NotNull List<String> perms) {
        // Only request code 100 is handled. builder is set only after showUpGradeDialog has run.
        if (requestCode == 100){
            Logger.d("onPermissionsGranted");
            builder.clickDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NotNull List<String> perms) {
        if(requestCode == 100){
            Toast.makeText(MainActivity.this, "设置下载安装应用需要相应权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
