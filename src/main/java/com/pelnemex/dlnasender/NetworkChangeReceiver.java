/*
 * Rebuilds the owning DlnaSenderService's local service when connectivity changes. A connectivity
 * broadcast resets the local service unless Wi-Fi is up and an initialization is already in
 * progress. On Wi-Fi, initLocalService then runs on a named background executor, with the
 * service's initializing flag set around the call.
 */
package com.pelnemex.dlnasender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelnemex.dlnasender.manager.NamedTaskExecutor;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final DlnaSenderService service;

    public NetworkChangeReceiver(DlnaSenderService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();

            // With no active network the service is reset whether or not localService is set. When
            // localService is null, control falls through to the non-Wi-Fi branch below, which
            // resets it too.
            if (activeNetworkInfo == null) {
                if (service.localService != null) {
                    DlnaSenderService.resetLocalService(service);
                    return;
                }
            }

            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (service.initializing) {
                    return;
                }
                WXCastLog.d("e", "start initLocalService");
                DlnaSenderService.resetLocalService(service);
                NamedTaskExecutor.named("initLocalService").execute(
                        () -> {
                            // The flag is set inside the task, not before execute, so it only
                            // blocks broadcasts that arrive after the task has started.
                            DlnaSenderService.setInitializing(service, true);
                            service.initLocalService();
                            DlnaSenderService.setInitializing(service, false);
                            WXCastLog.d("e", "start initLocalService end");
                        }
                );
            } else {
                WXCastLog.e("e", "network not wifi");
                DlnaSenderService.resetLocalService(service);
            }
        }
    }

}
