// Stand-in for Tencent's VOD upload client (com.tencent.ugcupload.videoupload.TXUGCPublish). Instead of the cloud it
// POSTs the file as multipart/form-data (fields "signature" and "file") to the system property ugc.upload.url
// (default: api/common/upload on the app's server, system property app.server.url) and reads the reply
// {code, msg, data:{url, fullurl, id}}: code 1 gives retCode 0 with the URL (fullurl, else url) and the id (id, else
// the file name in the URL); anything else gives retCode -1 and the reason in descMsg. Progress and the result reach
// the listener on the main thread.
package com.tencent.ugcupload.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * publishVideo and publishMedia share one path and differ only in which listener hears about it: a
 * missing or non-file path returns -1 at once, yet that listener is still told of the failure
 * later on the main thread; otherwise a new thread streams the multipart body and the call returns
 * 0 before any byte is sent. Each chunk read, up to 64 KiB, posts one progress call, and a single
 * result follows.
 */
public class TXUGCPublish {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener videoListener;
    private TXUGCPublishTypeDef.ITXMediaPublishListener mediaListener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener l) {
        videoListener = l;
    }

    public void setListener(TXUGCPublishTypeDef.ITXMediaPublishListener l) {
        mediaListener = l;
    }

    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam p) {
        return upload(p.signature, p.videoPath, p.fileName, true);
    }

    public int publishMedia(TXUGCPublishTypeDef.TXMediaPublishParam p) {
        return upload(p.signature, p.mediaPath, p.fileName, false);
    }

    private int upload(String signature, String path, String name, boolean video) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            finish(video, -1, "file not found: " + path, null, null);
            return -1;
        }
        new Thread(() -> {
            try {
                String[] r = post(signature, file, name, video);
                finish(video, 0, "", r[0], r[1]);
            } catch (Exception e) {
                finish(video, -1, String.valueOf(e.getMessage()), null, null);
            }
        }).start();
        return 0;
    }

    private String[] post(String signature, File file, String name, boolean video) throws Exception {
        String b = "----txugc" + System.nanoTime(), n = file.getName();
        // A given name keeps the file's own extension: name "clip" with file "a.mp4" is sent as
        // "clip.mp4", while a null or empty name sends "a.mp4".
        String fileName = name == null || name.isEmpty() ? n : name + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : "");
        byte[] head = ("--" + b + "\r\nContent-Disposition: form-data; name=\"signature\"\r\n\r\n" + signature + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8);
        String target = System.getProperty("ugc.upload.url", System.getProperty("app.server.url", "http://127.0.0.1:8080/").replaceAll("/?$", "/") + "api/common/upload");
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        long total = file.length(), done = 0;
        c.setFixedLengthStreamingMode(head.length + total + tail.length);
        try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
            out.write(head);
            byte[] buf = new byte[64 * 1024];
            for (int k; (k = in.read(buf)) > 0; ) {
                out.write(buf, 0, k);
                done += k;
                long sent = done;
                main.post(() -> progress(video, sent, total));
            }
            out.write(tail);
        }
        if (c.getResponseCode() / 100 != 2) throw new IOException("HTTP " + c.getResponseCode());
        JSONObject reply;
        try (InputStream in = c.getInputStream()) {
            reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONObject d = reply.optJSONObject("data");
        if (reply.optInt("code") != 1 || d == null) throw new IOException(reply.optString("msg", "upload refused"));
        String url = d.optString("fullurl", d.optString("url"));
        return new String[]{url, d.optString("id", url.substring(url.lastIndexOf('/') + 1))};
    }

    private void progress(boolean video, long done, long total) {
        if (video && videoListener != null) videoListener.onPublishProgress(done, total);
        if (!video && mediaListener != null) mediaListener.onMediaPublishProgress(done, total);
    }

    private void finish(boolean video, int code, String msg, String url, String id) {
        main.post(() -> {
            if (video && videoListener != null) {
                TXUGCPublishTypeDef.TXPublishResult r = new TXUGCPublishTypeDef.TXPublishResult();
                r.retCode = code;
                r.descMsg = msg;
                r.videoURL = url;
                r.videoId = id;
                videoListener.onPublishComplete(r);
            } else if (!video && mediaListener != null) {
                TXUGCPublishTypeDef.TXMediaPublishResult r = new TXUGCPublishTypeDef.TXMediaPublishResult();
                r.retCode = code;
                r.descMsg = msg;
                r.mediaURL = url;
                r.mediaId = id;
                mediaListener.onMediaPublishComplete(r);
            }
        });
    }
}
