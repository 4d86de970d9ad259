// Stand-in for EasyHttp's PostRequest: posts an Api object's fields as a form (multipart when it holds files)
// through the configured OkHttp client and hands the reply to the app's request handler.
package com.hjq.http.request;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.FileContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PostRequest {

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;

    public PostRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    public void request(OnHttpListener listener) {
        final IRequestHandler handler;
        final Call call;
        try {
            EasyConfig config = EasyConfig.getInstance();
            handler = config.getHandler();
            // The request goes straight to the client: no IRequestInterceptor is called and a
            // failed call is never retried, unlike EasyHttp, which applies a configured
            // interceptor and retry count.
            call = config.getClient().newCall(buildRequest(config));
        } catch (Exception e) {
            EasyUtils.runOnMain(() -> {
                if (isAlive()) {
                    listener.onFail(e);
                }
            });
            return;
        }
        Type type = listenerType(listener);
        LifecycleEventObserver canceller = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        };
        EasyUtils.runOnMain(() -> {
            if (!isAlive()) {
                call.cancel();
                return;
            }
            mOwner.getLifecycle().addObserver(canceller);
            listener.onStart(call);
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    finish(null, handler.requestSuccess(mApi, r, type));
                } catch (Exception e) {
                    finish(e, null);
                }
            }

            private void finish(Exception error, Object result) {
                EasyUtils.post(() -> {
                    if (!isAlive()) {
                        return;
                    }
                    mOwner.getLifecycle().removeObserver(canceller);
                    if (error == null) {
                        listener.onSucceed(result);
                    } else {
                        listener.onFail(handler.requestFail(mApi, error));
                    }
                    listener.onEnd(call);
                });
            }
        });
    }

    private boolean isAlive() {
        // a fragment that is not attached (removed before it was added) has no screen to call back either
        return mOwner != null && mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                && !(mOwner instanceof Fragment && ((Fragment) mOwner).getHost() == null);
    }

    // The body is always a form, or multipart once a File value is found; the Api's body type is
    // not read, unlike EasyHttp, where an IRequestType can ask for a JSON body instead.
    private Request buildRequest(EasyConfig config) throws IllegalAccessException {
        String host = mApi instanceof IRequestServer ? ((IRequestServer) mApi).getHost() : config.getServer().getHost();
        Request.Builder builder = new Request.Builder().url(host + mApi.getApi());
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        List<String[]> params = new ArrayList<>();
        List<Object[]> files = new ArrayList<>();
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().contains("$") || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mApi);
                if (value == null) {
                    continue;
                }
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    if (value instanceof Map) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getKey() != null && entry.getValue() != null) {
                                builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                        }
                    } else {
                        builder.header(field.getName(), String.valueOf(value));
                    }
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String name = rename != null ? rename.value() : field.getName();
                Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
                for (Object item : values) {
                    if (item instanceof File) {
                        files.add(new Object[]{name, item});
                    } else if (item != null) {
                        params.add(new String[]{name, String.valueOf(item)});
                    }
                }
            }
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1]);
            }
            return builder.post(form.build()).build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] param : params) {
            multipart.addFormDataPart(param[0], param[1]);
        }
        for (Object[] file : files) {
            File f = (File) file[1];
            multipart.addFormDataPart((String) file[0], f.getName(), fileBody(f));
        }
        return builder.post(multipart.build()).build();
    }

    private static RequestBody fileBody(File file) {
        String guessed = URLConnection.guessContentTypeFromName(file.getName());
        MediaType type = MediaType.parse(guessed != null ? guessed : "application/octet-stream");
        if (!(file instanceof FileContentResolver)) {
            return RequestBody.create(file, type);
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = ((FileContentResolver) file).openInputStream()) {
                    sink.writeAll(Okio.source(in));
                }
            }
        };
    }

    /** The T of the listener: from HttpCallback<T> subclasses or OnHttpListener<T> implementations. */
    private static Type listenerType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> candidates = new ArrayList<>();
            candidates.add(c.getGenericSuperclass());
            Collections.addAll(candidates, c.getGenericInterfaces());
            for (Type candidate : candidates) {
                if (candidate instanceof ParameterizedType
                        && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) candidate).getRawType())) {
                    Type type = ((ParameterizedType) candidate).getActualTypeArguments()[0];
                    if (!(type instanceof TypeVariable)) {
                        return type;
                    }
                }
            }
        }
        return Object.class;
    }
}
