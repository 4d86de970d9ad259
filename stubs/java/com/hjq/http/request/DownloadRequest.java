// Stand-in for EasyHttp's DownloadRequest: fetches a URL into a file through the configured OkHttp client,
// reporting start, progress, completion or error on the main thread while the owner lives.
package com.hjq.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        Call call;
        try {
            EasyConfig config = EasyConfig.getInstance();
            Request.Builder builder = new Request.Builder().url(mUrl).method(mMethod.name(), null);
            for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = config.getClient().newCall(builder.build());
        } catch (Exception e) {
            dispatch(() -> {
                mListener.onError(mFile, e);
                mListener.onEnd(mFile);
            });
            return;
        }
        EasyUtils.runOnMain(() -> {
            if (isAlive()) {
                mListener.onStart(mFile);
            }
        });
        // Once the owner is destroyed, dispatch only drops the callbacks; the call is not
        // cancelled and goes on writing the file, unlike EasyHttp, which cancels requests bound to
        // a destroyed owner.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                dispatch(() -> {
                    mListener.onError(mFile, e);
                    mListener.onEnd(mFile);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    write(r.body());
                    dispatch(() -> {
                        mListener.onProgress(mFile, 100);
                        mListener.onComplete(mFile);
                        mListener.onEnd(mFile);
                    });
                } catch (Exception e) {
                    onFailure(c, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    /**
     * No md5 check is made, so the file is always fetched again and overwritten, unlike EasyHttp,
     * which skips the download when a given md5 already matches the file.
     */
    private void write(ResponseBody body) throws IOException {
        File parent = mFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long done = 0;
        int reported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != reported && progress < 100) {
                    reported = progress;
                    dispatch(() -> mListener.onProgress(mFile, progress));
                }
            }
        }
    }

    private void dispatch(Runnable r) {
        EasyUtils.post(() -> {
            if (isAlive()) {
                r.run();
            }
        });
    }

    private boolean isAlive() {
        return mOwner != null && mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
