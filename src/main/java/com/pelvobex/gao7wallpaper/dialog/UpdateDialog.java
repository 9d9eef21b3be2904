package com.pelvobex.gao7wallpaper.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.pelvobex.gao7wallpaper.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Update offer: version, change log, and a button that downloads the APK, checks its MD5 against
 * the one given and opens the installer. A file whose MD5 differs is deleted and reported, never
 * installed. A forced update has no "later" button and cannot be cancelled.
 */
public final class UpdateDialog extends BaseDialog {

    /**
     * Request code of the storage permission asked before a download on Android 9 and lower; the
     * activity passed to setMainThread gets the result and calls clickDownload once it is granted.
     */
    private static final int REQUEST_CODE_STORAGE = 100;

    private UpdateDialog(Context context) {
        super(context);
    }

    public static final class Builder {

        private final Context mContext;
        private final UpdateDialog mDialog;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final TextView tvVersion;
        private final TextView tvLog;
        private final ProgressBar pbDownload;
        private final TextView tvStatus;
        private final TextView tvCancel;
        private final TextView tvUpdate;

        private Activity mActivity;
        private boolean mForceUpdate;
        private String mDownloadUrl;
        private String mFileMd5;
        private boolean mDownloading;
        /**
         * Set once a download has passed the MD5 check.
         */
        private File mApkFile;

        public Builder(Context context) {
            mContext = context;
            mDialog = new UpdateDialog(context);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(dp(20), dp(20), dp(20), dp(10));

            TextView tvTitle = new TextView(context);
            tvTitle.setText("发现新版本");
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            root.addView(tvTitle);

            tvVersion = new TextView(context);
            tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvVersion.setTextColor(Color.parseColor("#999999"));
            tvVersion.setPadding(0, dp(4), 0, dp(10));
            root.addView(tvVersion);

            tvLog = new TextView(context);
            tvLog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvLog.setTextColor(Color.parseColor("#666666"));
            tvLog.setLineSpacing(0, 1.2f);
            tvLog.setMaxLines(10);
            tvLog.setMovementMethod(new ScrollingMovementMethod());
            root.addView(tvLog);

            pbDownload = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            pbDownload.setMax(100);
            pbDownload.setVisibility(View.GONE);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressParams.topMargin = dp(12);
            root.addView(pbDownload, progressParams);

            tvStatus = new TextView(context);
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvStatus.setVisibility(View.GONE);
            root.addView(tvStatus);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, dp(16), 0, 0);
            tvCancel = button(context, "以后再说", "#999999");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            buttons.addView(tvCancel);
            tvUpdate = button(context, "立即更新", "#239EFE");
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickUpdate();
                }
            });
            buttons.addView(tvUpdate);
            root.addView(buttons);

            int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            mDialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private TextView button(Context context, String text, String color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(Color.parseColor(color));
            button.setPadding(dp(12), dp(10), dp(12), dp(10));
            return button;
        }

        /**
         * The activity that asks for the storage permission and receives its result.
         */
        public Builder setMainThread(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setVersionName(String versionName) {
            tvVersion.setText("最新版本：" + (versionName == null ? "" : versionName));
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
            tvCancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            mDialog.setCancelable(!forceUpdate);
            return this;
        }

        public Builder setUpdateLog(String updateLog) {
            tvLog.setText(updateLog);
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            mDownloadUrl = downloadUrl;
            return this;
        }

        /**
         * The MD5 (hex, any case) the downloaded file must have. Without one the file is not
         * checked.
         */
        public Builder setFileMd5(String fileMd5) {
            mFileMd5 = fileMd5;
            return this;
        }

        public void show() {
            mDialog.show();
        }

        private void onClickUpdate() {
            if (mApkFile != null && mApkFile.exists()) {
                installApk(mApkFile);
                return;
            }
            // Android 10 and later need no permission for the app's own external folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && mActivity != null) {
                // Already granted, EasyPermissions reports the grant to the activity at once.
                EasyPermissions.requestPermissions(mActivity, "下载更新需要存储权限", REQUEST_CODE_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                clickDownload();
            }
        }

        /**
         * Starts the download unless one is running. When it ends the file's MD5 is checked; a
         * match opens the installer, a mismatch deletes the file and asks for a new download.
         */
        public void clickDownload() {
            if (mDownloading) {
                return;
            }
            if (TextUtils.isEmpty(mDownloadUrl)) {
                showStatus("下载地址无效", true);
                return;
            }
            mDownloading = true;
            tvUpdate.setText("下载中...");
            tvUpdate.setEnabled(false);
            pbDownload.setVisibility(View.VISIBLE);
            pbDownload.setIndeterminate(false);
            pbDownload.setProgress(0);
            showStatus("正在下载 0%", false);

            final File file = apkFile();
            final String url = mDownloadUrl;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String md5 = download(url, file);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onDownloaded(file, md5);
                            }
                        });
                    } catch (IOException | NoSuchAlgorithmException e) {
                        Logger.e(e, "update download");
                        file.delete();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onDownloadFailed("下载失败，请重试");
                            }
                        });
                    }
                }
            }).start();
        }

        /**
         * Runs on a worker thread. Writes the body to file and returns its MD5 in lower-case hex.
         */
        private String download(String url, File file) throws IOException, NoSuchAlgorithmException {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        digest.update(buffer, 0, read);
                        done += read;
                        final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(percent);
                                }
                            });
                        }
                    }
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        }

        /**
         * -1 when the size is unknown.
         */
        private void showProgress(int percent) {
            if (percent < 0) {
                pbDownload.setIndeterminate(true);
                showStatus("正在下载...", false);
            } else {
                pbDownload.setIndeterminate(false);
                pbDownload.setProgress(percent);
                showStatus("正在下载 " + percent + "%", false);
            }
        }

        private void onDownloaded(File file, String md5) {
            mDownloading = false;
            tvUpdate.setEnabled(true);
            if (!TextUtils.isEmpty(mFileMd5) && !mFileMd5.trim().equalsIgnoreCase(md5)) {
                Logger.d("update md5 mismatch, expected " + mFileMd5 + " got " + md5);
                file.delete();
                onDownloadFailed("安装包校验失败，请重新下载");
                return;
            }
            mApkFile = file;
            pbDownload.setProgress(100);
            showStatus("下载完成", false);
            tvUpdate.setText("立即安装");
            installApk(file);
            if (!mForceUpdate) {
                mDialog.dismiss();
            }
        }

        private void onDownloadFailed(String message) {
            mDownloading = false;
            pbDownload.setVisibility(View.GONE);
            tvUpdate.setEnabled(true);
            tvUpdate.setText("重新下载");
            showStatus(message, true);
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }

        private void showStatus(String text, boolean error) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(Color.parseColor(error ? "#F44336" : "#999999"));
            tvStatus.setText(text);
        }

        /**
         * In the app's own files, under FileUtils.doanloadApkFileLoad; the FileProvider paths
         * must cover that folder.
         */
        private File apkFile() {
            File root = mContext.getExternalFilesDir(null);
            if (root == null) {
                root = mContext.getFilesDir();
            }
            File dir = new File(root, FileUtils.doanloadApkFileLoad);
            dir.mkdirs();
            return new File(dir, "update.apk");
        }

        private void installApk(File file) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Same authority as the provider the manifest declares for WebviewFragment.
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
        }
    }
}
