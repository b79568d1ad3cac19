/*
 * Sends API requests and file downloads through one shared OkHttpClient. A request goes from
 * Builder to ApiRequest to send, which may show a loading dialog and enqueues the call.
 * ResponseCallback, on OkHttp's thread, sorts the outcome into SuccessTask, ErrorTask or
 * FailureTask and posts it to the main looper, where the dialog is hidden before the callback
 * runs. A download goes from DownloadBuilder to Download to DownloadCallback, which writes the
 * body to disk in the background and posts a success or error task. The singleton also holds an
 * AccountService and a copied QQ sign-in listener.
 */
package net;

import com.tencent.tauth.IUiListener;
import qq.QqLoginHelper;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.config.AppConstants;
import app.net.ErrorCallback;
import app.net.HttpFailureCallback;
import app.net.SuccessCallback;
import me.jessyan.progressmanager.ProgressManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import sdk.SdkBuilder;

/**
 * 网络请求（OkHttp）。
 * <pre>
 * ApiClient.builder().url("case/like")          // 接口路径，接在 SdkBuilder.getBaseUrl() 后面
 *         .params("token", token)               // 或 param(key, value)、params(map)
 *         .loader(activity)                     // 请求期间显示加载框
 *         .success(..).error(..).failure(..)
 *         .build().post();                      // 或 get()、execute()（同 post）、upload()
 * </pre>
 * 回调都在主线程：HTTP 2xx 时 success 得到回答原文（JSON {code, msg, data}，code 200 为成功，
 * 由回调自己判断）；HTTP 不是 2xx 时 error 得到状态码和状态文字；没有得到回答时调用 failure。
 * 没有设置的回调不调用。
 * <p>
 * 下载文件：ApiClient.getInstance().url(完整地址).dir(目录).fileName(文件名).onSuccess(..).onError(..)
 * .build().start()，文件存到 AppConstants.apkDirPath/目录/文件名。下载进度经 ProgressManager 报告。
 */
public class ApiClient {

    /**
     * Built once and shared by every request and download, so all of them use its connection pool;
     * with(...) adds ProgressManager's progress interceptor to the builder before build().
     */
    private static final OkHttpClient CLIENT = ProgressManager.getInstance()
            .with(new OkHttpClient.Builder())
            .build();

    /**
     * Used as the content type of the uploaded file part, whatever the file really holds.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /**
     * Created eagerly; with the private constructor, getInstance is the only way to reach the
     * shared accountService and uiListener.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    private final AccountService accountService = new AccountService();

    /**
     * Null until prepareTencentResult runs; after that it keeps the reference QqLoginHelper held
     * at that moment and does not follow later changes.
     */
    private IUiListener uiListener;

    private ApiClient() {
    }

    /**
     * Each call returns a fresh Builder with its own empty map, so parameters never carry over
     * between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the listener of the QQ sign-in in progress, to which MainFourActivity hands a result
     * that comes back through onActivityResult.
     */
    public void prepareTencentResult() {
        // Call this after QqLoginHelper has set up the current sign-in, or getUiListener returns
        // an older listener or null.
        uiListener = QqLoginHelper.getInstance().uiListener;
    }

    public IUiListener getUiListener() {
        return uiListener;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    /**
     * 开始一个下载，url 是完整地址
     */
    public DownloadBuilder url(String url) {
        // Unlike builder(), the url is used exactly as given, with no SdkBuilder.getBaseUrl() in
        // front.
        return new DownloadBuilder(url);
    }

    public static final class Builder {
        private String url;
        /**
         * LinkedHashMap keeps insertion order, so query, form and multipart fields are sent in the
         * order added; putting a key again replaces its value in its original position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private File file;
        private Context loaderContext;
        private SuccessCallback success;
        private ErrorCallback error;
        private HttpFailureCallback failure;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Copies the entries of map; keys already present are overwritten.
         */
        public Builder params(Map<String, ?> map) {
            params.putAll(map);
            return this;
        }

        /**
         * Same as params(key, value); a null value is later sent as the text "null" through
         * String.valueOf.
         */
        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * upload() 上传的文件（表单字段 file）
         */
        public Builder file(String path) {
            // Only the path is kept; the file is read when the upload body is written, and
            // upload() requires this to have been called.
            this.file = new File(path);
            return this;
        }

        /**
         * 发出请求的界面，不显示加载框；请求不用它
         */
        public Builder context(Context context) {
            return this;
        }

        /**
         * 请求期间显示加载框（context 是没有在关闭的 Activity 时）
         */
        public Builder loader(Context context) {
            this.loaderContext = context;
            return this;
        }

        public Builder success(SuccessCallback callback) {
            this.success = callback;
            return this;
        }

        public Builder error(ErrorCallback callback) {
            this.error = callback;
            return this;
        }

        public Builder failure(HttpFailureCallback callback) {
            this.failure = callback;
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }

    /**
     * 一个建好的请求
     */
    public static final class ApiRequest {
        private final String url;
        private final Map<String, Object> params;
        private final File file;
        private final Context loaderContext;
        private final SuccessCallback success;
        private final ErrorCallback error;
        private final HttpFailureCallback failure;
        /**
         * Set by send() only when a dialog was actually shown; otherwise it stays null, which
         * hideLoader checks.
         */
        private ProgressDialog loader;

        private ApiRequest(Builder builder) {
            // Plain string concatenation: no slash is added or removed between the base URL and
            // the path.
            this.url = SdkBuilder.getBaseUrl() + builder.url;
            // The builder's map is kept, not copied, so adding parameters to the builder after
            // build() changes what this request sends.
            this.params = builder.params;
            this.file = builder.file;
            this.loaderContext = builder.loaderContext;
            this.success = builder.success;
            this.error = builder.error;
            this.failure = builder.failure;
        }

        /**
         * 参数放在地址的查询串里
         */
        public void get() {
            // HttpUrl.parse returns null for text it cannot read as an http or https URL, so a
            // malformed base URL plus path throws NullPointerException here.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Names and values are percent-encoded, and any query already in url is kept in
                // front of them.
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            send(new Request.Builder().url(urlBuilder.build()).get().build());
        }

        /**
         * 参数作为表单（application/x-www-form-urlencoded）
         */
        public void post() {
            // An empty params map still sends a POST with an empty form body.
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            send(new Request.Builder().url(url).post(body.build()).build());
        }

        /**
         * 同 post()
         */
        public void execute() {
            post();
        }

        /**
         * multipart/form-data：参数各为一个字段，文件在字段 file
         */
        public void upload() {
            // setType(FORM) is needed because MultipartBody otherwise defaults to multipart/mixed.
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // The file part is added last, after every parameter field, and carries the file's own
            // name.
            body.addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file));
            send(new Request.Builder().url(url).post(body.build()).build());
        }

        private void send(Request request) {
            // A dialog needs an activity window, so an application context, a null context or a
            // finishing activity gets no dialog.
            if (isActive(loaderContext)) {
                loader = new ProgressDialog(loaderContext);
                loader.setMessage("加载中...");
                loader.setCancelable(false);
                loader.show();
            }
            // enqueue returns at once; ResponseCallback keeps this request so that the result
            // tasks can reach its callbacks and loader.
            CLIENT.newCall(request).enqueue(new ResponseCallback(this));
        }

        private void hideLoader() {
            // A finishing activity's dialog is left alone rather than dismissed while its window
            // goes away.
            if (loader != null && isActive(loaderContext)) {
                loader.dismiss();
            }
        }

        private static boolean isActive(Context context) {
            return context instanceof Activity && !((Activity) context).isFinishing();
        }
    }

    /**
     * 在 OkHttp 的线程上收到结果，转到主线程
     */
    private static final class ResponseCallback implements Callback {
        private final ApiRequest request;

        ResponseCallback(ApiRequest request) {
            this.request = request;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Connection errors, timeouts and cancellations arrive here and reach the failure
            // callback, never error.
            post(new FailureTask(request));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (response.isSuccessful()) {
                    // The whole body is read into memory on this background thread before anything
                    // is posted; a broken stream throws IOException.
                    post(new SuccessTask(request, response.body().string()));
                } else {
                    // For a non-2xx status, only the code and reason phrase are passed on; the
                    // body is not read.
                    post(new ErrorTask(request, response.code(), response.message()));
                }
            } catch (IOException e) {
                // A read failure after a 2xx status is reported as a failure, not as a success or
                // an error.
                post(new FailureTask(request));
            } finally {
                // Releases the connection whichever branch ran.
                response.close();
            }
        }
    }

    private static void post(Runnable task) {
        // Posting through a Handler on the main looper is what puts every callback on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static final class SuccessTask implements Runnable {
        private final ApiRequest request;
        private final String response;

        SuccessTask(ApiRequest request, String response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public void run() {
            // The dialog is hidden first, so it is gone even when success is null or the callback
            // throws.
            request.hideLoader();
            if (request.success != null) {
                request.success.onSuccess(response);
            }
        }
    }

    private static final class ErrorTask implements Runnable {
        private final ApiRequest request;
        private final int code;
        private final String msg;

        ErrorTask(ApiRequest request, int code, String msg) {
            this.request = request;
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void run() {
            request.hideLoader();
            if (request.error != null) {
                request.error.onError(code, msg);
            }
        }
    }

    /**
     * Covers both transport failures and 2xx replies whose body could not be read; the failure
     * callback is told neither which case occurred nor why.
     */
    private static final class FailureTask implements Runnable {
        private final ApiRequest request;

        FailureTask(ApiRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            request.hideLoader();
            if (request.failure != null) {
                request.failure.onFailure();
            }
        }
    }

    /**
     * dir and fileName have no defaults; new File with a null child throws NullPointerException,
     * so both must be set before build().
     */
    public static final class DownloadBuilder {
        private final String url;
        private String dir;
        private String fileName;
        private download.SuccessCallback success;
        private download.ErrorCallback error;

        private DownloadBuilder(String url) {
            this.url = url;
        }

        /**
         * AppConstants.apkDirPath 下的目录
         */
        public DownloadBuilder dir(String dir) {
            this.dir = dir;
            return this;
        }

        public DownloadBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadBuilder onSuccess(download.SuccessCallback callback) {
            this.success = callback;
            return this;
        }

        public DownloadBuilder onError(download.ErrorCallback callback) {
            this.error = callback;
            return this;
        }

        public Download build() {
            return new Download(this);
        }
    }

    /**
     * 一个建好的下载
     */
    public static final class Download {
        private final String url;
        private final File file;
        private final download.SuccessCallback success;
        private final download.ErrorCallback error;

        private Download(DownloadBuilder builder) {
            this.url = builder.url;
            // The target path is fixed here; for example, dir "apk" and fileName "a.apk" give
            // apkDirPath/apk/a.apk.
            this.file = new File(new File(AppConstants.apkDirPath, builder.dir), builder.fileName);
            this.success = builder.success;
            this.error = builder.error;
        }

        public void start() {
            // A plain GET of the full url, with no loader dialog; the result comes back through
            // DownloadCallback.
            CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new DownloadCallback(this));
        }
    }

    /**
     * 在 OkHttp 的线程上把回答写进文件，结果转到主线程
     */
    private static final class DownloadCallback implements Callback {
        private final Download download;

        DownloadCallback(Download download) {
            this.download = download;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A transport failure uses -1 as its code, which no HTTP status uses, so onFailure can
            // tell it apart from a server reply.
            post(new DownloadErrorTask(download, -1, e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (response.isSuccessful()) {
                    // Creates the folder under apkDirPath if needed; its result is not checked, so
                    // a folder that cannot be made shows up as the IOException from opening the
                    // sink.
                    download.file.getParentFile().mkdirs();
                    BufferedSink sink = Okio.buffer(Okio.sink(download.file));
                    try {
                        // writeAll streams the body to disk in chunks, so the file is never held
                        // whole in memory; an existing file at this path is overwritten.
                        sink.writeAll(response.body().source());
                    } finally {
                        // Flushes and releases the file even when the copy stops partway.
                        sink.close();
                    }
                    // Success is posted only after the sink is closed, so the file is complete
                    // when the callback gets its path.
                    post(new DownloadSuccessTask(download));
                } else {
                    post(new DownloadErrorTask(download, response.code(), response.message()));
                }
            } catch (IOException e) {
                // Catches both a broken body stream and a file that cannot be opened or written,
                // each reported with code -1.
                post(new DownloadErrorTask(download, -1, e.getMessage()));
            } finally {
                response.close();
            }
        }
    }

    private static final class DownloadSuccessTask implements Runnable {
        private final Download download;

        DownloadSuccessTask(Download download) {
            this.download = download;
        }

        @Override
        public void run() {
            if (download.success != null) {
                // The callback receives the full local path of the saved file, not the URL.
                download.success.onSuccess(download.file.getPath());
            }
        }
    }

    /**
     * Unlike ErrorTask, there is no loader to hide, because downloads never show one.
     */
    private static final class DownloadErrorTask implements Runnable {
        private final Download download;
        private final int code;
        private final String msg;

        DownloadErrorTask(Download download, int code, String msg) {
            this.download = download;
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void run() {
            if (download.error != null) {
                // code is the HTTP status, or -1 when no reply came or saving failed; msg can be
                // null when the exception had no message.
                download.error.onFailure(code, msg);
            }
        }
    }
}
