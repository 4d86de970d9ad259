/*
 * onCreate records the instance and starts only what needs no consent: MMKV storage, toasts with
 * ToastStyle, the activity list and the utility library. initSDK comes later. It installs the
 * global EasyHttp configuration, starts the floating-window player and registers the lifecycle
 * callbacks. The application is also a ViewModelStoreOwner whose store lives as long as the
 * process.
 */
package com.belbedor.learn.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belbedor.learn.http.model.RequestHandler;
import com.belbedor.learn.http.model.RequestInterceptor;
import com.belbedor.learn.http.model.RequestServer;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.other.ToastStyle;
import com.belbedor.learn.utils.MyActivityLifecycleCallbacks;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

/**
 * The application. Only local storage, toasts and the list of open screens start with it (the privacy consent
 * itself is kept in MMKV); the SDKs start in {@link #initSDK()} once the user has agreed. It also holds the
 * app-wide ViewModels.
 */
public class AppApplication extends Application implements ViewModelStoreOwner {

    private static AppApplication sInstance;

    private final ViewModelStore mViewModelStore = new ViewModelStore();

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before anything else, because getInstance() returns null until this
        // line runs, and DownloadUtil's static folder paths read it.
        sInstance = this;
        MMKV.initialize(this);
        ToastUtils.init(this, new ToastStyle());
        ActivityManager.Companion.getInstance().init(this);
        Utils.init(this);
    }

    /**
     * Starts the SDKs; called after the privacy consent.
     */
    public void initSDK() {
        // Every request made with this client passes through RequestInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .build();
        // into() makes this the global EasyHttp configuration, with RequestServer as the server
        // and RequestHandler as the reply handler.
        EasyConfig.with(client)
                .setServer(new RequestServer())
                .setHandler(new RequestHandler())
                .into();
        // the floating window's player (TabsActivity fills it with the last-watched chapter), and its window moved
        // onto each screen that the user comes to
        FloatWindowWidget.getInstance().init(this);
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // There is one store for the whole app, so ViewModels obtained with the application as
        // owner are shared across screens.
        return mViewModelStore;
    }
}
