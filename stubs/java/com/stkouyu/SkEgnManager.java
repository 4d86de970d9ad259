// Stand-in for the speech evaluation engine (com.stkouyu.SkEgnManager). No speech is recognised: existsAudioTrans
// scores the recorded file against the reference text by a plain rule over the file's length, read as 16 kHz 16-bit
// mono PCM (32 bytes a millisecond, what the stand-in SimpleLame writes). Each word of the text gets an equal share of
// the recording and scores share / (300 ms + 80 ms a letter) * 100, at most 100; overall and pronunciation are the
// mean, integrity the percentage of words above 0, fluency how near the whole length is to the expected one. Result:
// {"result":{"overall","pronunciation","fluency","integrity","words":[{"word","scores":{"overall"},
// "phonics":[{"spell","phoneme":[..],"overall"}]}]}} with one phonic a letter; a text without words gives
// {"errId","error"}. Listeners are called on the main thread.
package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SkEgnManager {
    private static SkEgnManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String engineType, lastRecordPath;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager();
        return instance;
    }

    /** Null until an engine is started. */
    public String getCurrentEngineType() {
        return engineType;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        boolean ok = appKey != null && !appKey.isEmpty() && secretKey != null && !secretKey.isEmpty();
        if (ok) engineType = "cloud";
        OnInitEngineListener l = setting == null ? null : setting.getOnInitEngineListener();
        if (l == null) return;
        main.post(() -> {
            l.onStartInitEngine();
            if (ok) l.onInitEngineSuccess(); else l.onInitEngineFailed("appKey and secretKey are needed");
        });
    }

    /** Scores the audio file recordFilePath/recordName (or with "." + audioType added). */
    public void existsAudioTrans(RecordSetting s, OnRecorderListener l) {
        File f = new File(s.getRecordFilePath(), String.valueOf(s.getRecordName()));
        if (!f.isFile() && s.getAudioType() != null) f = new File(f.getPath() + "." + s.getAudioType());
        File audio = f;
        main.post(() -> {
            if (engineType == null) {
                l.onStartRecordFail("engine not started");
            } else if (!audio.isFile()) {
                l.onStartRecordFail("no audio file: " + audio);
            } else {
                lastRecordPath = audio.getPath();
                l.onStart();
                l.onRecordEnd();
                l.onScore(score(s.getRefText(), audio.length()));
            }
        });
    }

    public String getLastRecordPath() {
        return lastRecordPath;
    }

    public void recycle() {
        engineType = null;
    }

    private static String score(String refText, long bytes) {
        try {
            String text = refText == null ? "" : refText.trim();
            if (text.isEmpty()) return new JSONObject().put("errId", 1).put("error", "no reference text").toString();
            String[] words = text.split("\\s+");
            long ms = bytes / 32, share = ms / words.length, expectedAll = 0;
            int sum = 0, said = 0;
            JSONArray list = new JSONArray();
            for (String w : words) {
                String letters = w.replaceAll("[^A-Za-z]", "");
                long expected = 300 + 80L * letters.length();
                expectedAll += expected;
                int sc = (int) Math.min(100, share * 100 / expected);
                JSONArray phonics = new JSONArray();
                for (char c : letters.toCharArray()) {
                    phonics.put(new JSONObject().put("spell", String.valueOf(c))
                            .put("phoneme", new JSONArray().put(String.valueOf(Character.toLowerCase(c)))).put("overall", sc));
                }
                list.put(new JSONObject().put("word", w).put("scores", new JSONObject().put("overall", sc)).put("phonics", phonics));
                sum += sc;
                if (sc > 0) said++;
            }
            int overall = sum / words.length;
            long fluency = Math.min(ms, expectedAll) * 100 / Math.max(ms, expectedAll);
            JSONObject result = new JSONObject().put("overall", overall).put("pronunciation", overall)
                    .put("fluency", fluency).put("integrity", said * 100 / words.length).put("words", list);
            return new JSONObject().put("result", result).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
