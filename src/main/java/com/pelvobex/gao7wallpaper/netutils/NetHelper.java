/*
 * Runs Retrofit calls asynchronously and reports each outcome to listener callbacks, with a
 * loading dialog shown while a request is in flight when a Context is passed. The shared instance
 * holds a single dialog: showLoading first dismisses any dialog already open, and the callback
 * paths dismiss it when a Context was given. RequestData strips a leading "2" marker, decrypts the
 * body and unwraps the ResultCode/Data/ResultMessage envelope. BaseRequestData passes the raw text
 * through, and the upload methods decrypt only when the marker is present. Downloads stream the
 * body to a file on a new thread and report start, progress, finish or failure through a
 * DownloadListener.
 */
package com.pelvobex.gao7wallpaper.netutils;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.pelvobex.gao7wallpaper.dialog.LoadingDialog;
import com.pelvobex.gao7wallpaper.fragment.BaseGelleryFragment;
import com.pelvobex.gao7wallpaper.netutils.download.DownloadListener;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.pelvobex.gao7wallpaper.utils.Helper;
import com.pelvobex.gao7wallpaper.utils.LogUtils;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NetHelper {
    /**
     * Created lazily by the first getInstance call and reused for the life of the process.
     */
    private static NetHelper netHelper;
    /**
     * The dialog from the latest showLoading call; the field keeps it after dismissal until the
     * next call replaces it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Chunk size in bytes (8 KiB) for copying a download stream to disk.
     */
    private static int sBufferSize = 8192;

    public static NetHelper getInstance() {
        if (netHelper == null) {
            netHelper = new NetHelper();

        }
        return netHelper;
    }



    /**
     * Dismissing first means only the newest dialog stays on screen when requests overlap.
     */
    public void showLoading(Context activity) {
        dismssDialog();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    public void dismssDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * With no Context, no loading dialog is shown or dismissed.
     */
    public void RequestData(Call<ResponseBody> call, OnRequestDataListener listener) {
        RequestData(null, call, listener);
    }

    /**
     * Retrofit on Android delivers these callbacks on the main thread. Only a ResultCode of "0"
     * counts as success, and OnSuccess then receives the Data field as a string. Any failure to
     * read, decrypt or parse the body ends in OnError with the exception's message.
     */
    public void RequestData(final Context context, Call<ResponseBody> call, final OnRequestDataListener onRequestDataListener) {
        if (context != null) {
            showLoading(context);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener == null) {
                    return;
                }
                // Retrofit leaves body() null for non-2xx responses, so server errors end here
                // with a fixed message and the error body goes unread.
                if (response.body() == null) {
                    onRequestDataListener.OnError("请求异常");
                    return;
                }
                try {
                    String htmlStr = response.body().string();
                    // A leading "2" marks the payload format and is stripped before decrypting:
                    // "2Xyz" becomes "Xyz". Here decryption runs whether or not the marker was
                    // present.
                    if (htmlStr.startsWith("2")) {
                        htmlStr = htmlStr.substring(1);
                    }
                    htmlStr = Helper.decryptString(htmlStr);
                    LogUtils.showError(htmlStr);
                    JSONObject jsonObject = new JSONObject(htmlStr);
                    String resultStr = jsonObject.optString("ResultCode");
                    if (resultStr.equals("0")) {
                        // getString throws JSONException when Data is missing, and the catch below
                        // turns that into OnError. When Data is an object, its JSON text is passed
                        // on.
                        String dataStr = jsonObject.getString("Data");
                        onRequestDataListener.OnSuccess(dataStr);
                    } else {
                        String errorMsg = jsonObject.getString("ResultMessage");
                        onRequestDataListener.OnError(errorMsg);
                    }
                } catch (Exception e) {
                    onRequestDataListener.OnError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener != null) {
                    // Transport failures are turned into short category messages by RequestError.
                    RequestError(t, onRequestDataListener);
                }
            }
        });
    }

    /**
     * Same dialog and failure handling as RequestData, but without decryption or envelope parsing.
     * The whole body text goes to OnSuccess, and an empty body counts as an error.
     */
    public void BaseRequestData(final Context context, Call<ResponseBody> call, final OnRequestDataListener onRequestDataListener) {
        if (context != null) {
            showLoading(context);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener == null) {
                    return;
                }
                if (response.body() == null) {
                    onRequestDataListener.OnError("请求异常");
                    return;
                }
                try {
                    String htmlStr = response.body().string();
                    if (TextUtils.isEmpty(htmlStr)) {
                        onRequestDataListener.OnError("请求异常!");
                    } else {
                        onRequestDataListener.OnSuccess(htmlStr);
                    }
                } catch (Exception e) {
                    onRequestDataListener.OnError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener != null) {
                    RequestError(t, onRequestDataListener);
                }
            }
        });
    }

    /**
     * Uploads one local media file together with a JSON string, and handles the reply the same way
     * as postMultipartData.
     */
    public void uploadFile(final Context context, String json, LocalMedia file, final OnRequestDataListener onRequestDataListener) {
        if (context != null) {
            showLoading(context);
        }
        // The file part's media type comes from the LocalMedia's MIME type, and its content comes
        // from the resolved real path.
        String filePath = BaseGelleryFragment.getRealPath(file);
        File file1 = new File(filePath);
        Map<String, RequestBody> photos = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse(file.getMimeType()), file1);
        // The key closes the name quote and appends a filename, so when it is used as a multipart
        // part name the header reads name="file"; filename="a.jpg" for a file a.jpg.
        photos.put("file" + "\"; filename=\"" + file1.getName(), requestBody);
        // The JSON travels as a text part under NetUtils.Key, "p". A null media type leaves that
        // part without a Content-Type.
        photos.put(NetUtils.Key, RequestBody.create(null, json));

        NetFactory.getRequestApi().uploadUserJoinFile(photos).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener != null) {
                    try {
                        // body() is null on a non-2xx reply; the resulting exception is caught and
                        // reported as the generic network message.
                        String htmlStr = response.body().string();
                        // Unlike RequestData, decryption happens only when the "2" marker is
                        // present, so plain JSON passes through unchanged.
                        if (htmlStr.startsWith("2")) {
                            htmlStr = htmlStr.substring(1);
                            htmlStr = Helper.decryptString(htmlStr);
                        }
                        LogUtils.showError(htmlStr);
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String resultStr = jsonObject.optString("ResultCode");
                        if (resultStr.equals("0")) {
                            String dataStr = jsonObject.getString("Data");
                            onRequestDataListener.OnSuccess(dataStr);
                        } else {
                            String errorMsg = jsonObject.getString("ResultMessage");
                            onRequestDataListener.OnError(errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onRequestDataListener.OnError("网络异常!");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener != null) {
                    // Transport failures here give a fixed message rather than going through
                    // RequestError's categories.
                    onRequestDataListener.OnError("请求异常");
                }
            }
        });

    }

    /**
     * 上传文件和参数
     *
     * @param context
     * @param call
     * @param onRequestDataListener
     */
    public void postMultipartData(final Context context, Call<ResponseBody> call, final OnRequestDataListener onRequestDataListener) {
        // The caller builds the multipart call; the response is handled exactly as in uploadFile.
        if (context != null) {
            showLoading(context);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener != null) {
                    try {
                        String htmlStr = response.body().string();
                        if (htmlStr.startsWith("2")) {
                            htmlStr = htmlStr.substring(1);
                            htmlStr = Helper.decryptString(htmlStr);
                        }
                        LogUtils.showError(htmlStr);
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String resultStr = jsonObject.optString("ResultCode");
                        if (resultStr.equals("0")) {
                            String dataStr = jsonObject.getString("Data");
                            onRequestDataListener.OnSuccess(dataStr);
                        } else {
                            String errorMsg = jsonObject.getString("ResultMessage");
                            onRequestDataListener.OnError(errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onRequestDataListener.OnError("网络异常!");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (context != null) {
                    dismssDialog();
                }
                if (onRequestDataListener != null) {
                    onRequestDataListener.OnError("请求异常");
                }
            }
        });

    }

    /**
     * 下载文件
     *
     * @param context
     * @param filePathString 文件所在路径
     * @param downloadUrl
     * @param downloadListener
     */
    public void doanloadFile(final Context context, String downloadUrl, final String filePathString, final DownloadListener downloadListener) {
        // The dialog opened here is dismissed by the write path when writing succeeds or fails,
        // not when the response arrives.
        if (context != null) {
            showLoading(context);
        }
        NetFactory.getRequestApi().download(downloadUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Reading the byte stream is blocking I/O, so it moves off the callback thread. As
                // a result onStart, onProgress and onFinish are called on this worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        writeResponseToDisk(context, filePathString, response, downloadListener);
                    }
                }).start();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloadListener.onFail("网络错误～");
                if (context != null) {
                    dismssDialog();
                }
            }
        });
    }

    /**
     * The existing target file is deleted before the request starts, so a failed download does not
     * leave an old copy behind. Exceptions thrown while writing are caught and reported through
     * onFail.
     */
    public void doanloadFile(final Context context, String downloadUrl, final File diskAppFile, final DownloadListener downloadListener) {
        if (context != null) {
            showLoading(context);
        }
        if (diskAppFile.exists()) {
            diskAppFile.delete();
        }
        NetFactory.getRequestApi().download(downloadUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            writeResponseToDisk(context, diskAppFile.getPath(), response, downloadListener);
                        } catch (Exception e) {
                            if (context != null) {
                                dismssDialog();
                            }
                            if (downloadListener != null) {
                                LogUtils.showError(e.getMessage());
                                downloadListener.onFail(e.getMessage());
                            }
                        }

                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloadListener.onFail("网络错误～");
                if (context != null) {
                    dismssDialog();
                }
            }
        });
    }

    /**
     * A null body, as on a non-2xx reply, fails early with a fixed message. contentLength is -1
     * when the server sends no length.
     */
    private void writeResponseToDisk(Context context, String filePathString, Response<ResponseBody> response, DownloadListener downloadListener) {
        File file = new File(filePathString);
        if (response.body() == null) {
            if (context != null) {
                dismssDialog();
            }
            downloadListener.onFail("请求异常");
            return;
        }
        writeFileFromIS(context, file, response.body().byteStream(), response.body().contentLength(), downloadListener);
    }

    /**
     * onStart always fires first. Missing parent directories and the file are created, and
     * FileOutputStream truncates an existing file before the new bytes are written.
     */
    private void writeFileFromIS(Context context, File file, InputStream is, long totalLength, DownloadListener downloadListener) {
        downloadListener.onStart();
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                if (context != null) {
                    dismssDialog();
                }
                downloadListener.onFail("createNewFile IOException");
                try {
                    is.close();
                } catch (IOException ignored) {
                }
                return;
            }
        }
        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                if (totalLength > 0) {
                    // Progress is a whole percentage in long arithmetic: 4096 of 16384 bytes gives
                    // 100 * 4096 / 16384 = 25. It is skipped when the length is unknown (-1) or 0,
                    // which avoids dividing by zero.
                    downloadListener.onProgress((int) (100 * currentLength / totalLength));
                }
            }
            os.flush();
            // onFinish receives the absolute path only after the buffered bytes have been flushed
            // to the file.
            downloadListener.onFinish(file.getAbsolutePath());
            if (context != null) {
                dismssDialog();
            }
        } catch (IOException e) {
            e.printStackTrace();
            downloadListener.onFail("IOException");
            if (context != null) {
                dismssDialog();
            }
        } finally {
            // Both streams are closed whether writing succeeded or failed, the input first and
            // then the output.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (context != null) {
                    dismssDialog();
                }
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (context != null) {
                    dismssDialog();
                }
            }
        }
    }

    /**
     * Maps a transport failure to a short message. ConnectException and UnknownHostException are
     * checked before InterruptedIOException, and SocketTimeoutException is a subclass of
     * InterruptedIOException, so timeouts report "time out". Parse exceptions report "json error",
     * and anything else reports "unknow error".
     */
    public void RequestError(Throwable t, OnRequestDataListener listener) {

        if (t instanceof HttpException) {             //   HTTP错误
            listener.OnError("http error");
        } else if (t instanceof ConnectException
                || t instanceof UnknownHostException) {  //   连接错误
            listener.OnError("connect error");
        } else if (t instanceof InterruptedIOException) {    //  连接超时
            listener.OnError("time out");
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {
            listener.OnError("json error");               //  解析错误
        } else {
            listener.OnError("unknow error");             //   未知错误
        }
    }

}
