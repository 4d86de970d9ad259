/*
 * Reply parser for EasyHttp: requestSuccess reads the body once, checks the envelope code and the
 * HTTP status, then has Gson build the callback's type; requestFail toasts the server's messages.
 * Clearing the MMKV token here takes effect at once, because RequestInterceptor reads it on every
 * request.
 */
package com.belbedor.learn.http.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the server's reply into the callback's type. Envelope code 1 is a success; any other code fails the
 * request with the server's msg, which is shown; code 401 (not logged in) also clears the stored token.
 */
public final class RequestHandler implements IRequestHandler {

    private final Gson mGson = new GsonBuilder()
            // HttpData<Void>: whatever data the server sends is skipped
            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                @Override
                public void write(JsonWriter out, Void value) throws IOException {
                    // Writes a JSON null, as a Void holds no value.
                    out.nullValue();
                }

                @Override
                public Void read(JsonReader in) throws IOException {
                    in.skipValue();
                    return null;
                }
            })
            .create();

    @Override
    public Object requestSuccess(IRequestApi api, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        // The body can be read only once, so its text is kept for both the parse and the fallback.
        String text = body != null ? body.string() : "";
        JsonElement json;
        try {
            // Text that is not JSON leaves json null instead of failing here, so the HTTP status
            // check still runs.
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            json = null;
        }
        // Example: {"code":0,"msg":"x"} throws ReplyException("x"); a reply without a code key
        // skips to the status check.
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has("code")) {
            JsonObject envelope = json.getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            JsonElement msg = envelope.get("msg");
            String message = msg != null && !msg.isJsonNull() ? msg.getAsString() : "";
            // An HTTP 401 counts too, but only when the body is an envelope.
            if (code == 401 || response.code() == 401) {
                MMKV.defaultMMKV().removeValueForKey("token");
                throw new ReplyException(message);
            }
            if (code != 1) {
                throw new ReplyException(message);
            }
        } else if (!response.isSuccessful()) {
            // Becomes an IOException, which requestFail returns without a toast.
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // Gson reads the parsed tree when there is one, else the raw text.
        return json != null ? mGson.fromJson(json, type) : mGson.fromJson(text, type);
    }

    @Override
    public Exception requestFail(IRequestApi api, Exception e) {
        // Network and parse errors are returned untouched, with no toast.
        if (e instanceof ReplyException && !TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.show(e.getMessage());
        }
        return e;
    }

    /** A reply of the server that is not a success. */
    public static final class ReplyException extends Exception {

        public ReplyException(String message) {
            super(message);
        }
    }
}
