/*
 * Keeps progress listeners per url and, through the network interceptor that with(builder) adds to
 * an OkHttp builder, wraps each response body whose url has listeners so that reading it posts
 * progress and read errors to the main thread. Only response bodies are tracked in this stub; the
 * real ProgressManager also takes request listeners for upload progress.
 */
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Stand-in for JessYan's ProgressManager (me.jessyan.progressmanager, not served by any registry
 * here). It keeps the listeners added for each url; with(builder) gives an OkHttp builder a
 * network interceptor that wraps the response body of each url that has listeners, so that
 * reading the body reports the bytes read so far (at most every REFRESH_TIME ms, and once more at
 * its end) and a read error, each posted to the main thread. A url's listeners are looked up when
 * its response arrives.
 */
public final class ProgressManager {

    /**
     * Fixed in this stub; the real ProgressManager lets callers change the interval with
     * setRefreshTime.
     */
    private static final long REFRESH_TIME = 150;

    private static ProgressManager instance;

    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Interceptor interceptor = new ProgressInterceptor();

    private ProgressManager() {
    }

    public static synchronized ProgressManager getInstance() {
        if (instance == null) {
            instance = new ProgressManager();
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                responseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    private List<ProgressListener> listenersOf(String url) {
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            return listeners == null ? null : new ArrayList<>(listeners);
        }
    }

    private class ProgressInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            List<ProgressListener> listeners = listenersOf(chain.request().url().toString());
            if (listeners == null || response.body() == null) {
                return response;
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), listeners))
                    .build();
        }
    }

    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final List<ProgressListener> listeners;
        private final long id = System.currentTimeMillis();
        private BufferedSource source;

        ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners) {
            this.delegate = delegate;
            this.listeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ProgressSource(delegate.source(), this));
            }
            return source;
        }
    }

    private class ProgressSource extends ForwardingSource {
        private final ProgressResponseBody body;
        private long totalBytesRead = 0;
        private long lastReportTime = 0;

        ProgressSource(Source delegate, ProgressResponseBody body) {
            super(delegate);
            this.body = body;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead;
            try {
                bytesRead = super.read(sink, byteCount);
            } catch (IOException e) {
                for (ProgressListener listener : body.listeners) {
                    handler.post(new ErrorReport(listener, body.id, e));
                }
                throw e;
            }
            if (bytesRead != -1) {
                totalBytesRead += bytesRead;
            }
            long now = System.currentTimeMillis();
            if (bytesRead == -1 || now - lastReportTime >= REFRESH_TIME) {
                lastReportTime = now;
                ProgressInfo info = new ProgressInfo(totalBytesRead, body.contentLength());
                for (ProgressListener listener : body.listeners) {
                    handler.post(new ProgressReport(listener, info));
                }
            }
            return bytesRead;
        }
    }

    private static class ProgressReport implements Runnable {
        private final ProgressListener listener;
        private final ProgressInfo info;

        ProgressReport(ProgressListener listener, ProgressInfo info) {
            this.listener = listener;
            this.info = info;
        }

        @Override
        public void run() {
            listener.onProgress(info);
        }
    }

    private static class ErrorReport implements Runnable {
        private final ProgressListener listener;
        private final long id;
        private final Exception e;

        ErrorReport(ProgressListener listener, long id, Exception e) {
            this.listener = listener;
            this.id = id;
            this.e = e;
        }

        @Override
        public void run() {
            listener.onError(id, e);
        }
    }
}
