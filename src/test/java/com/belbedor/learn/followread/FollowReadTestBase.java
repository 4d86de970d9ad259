/*
 * Adds follow-read helpers over CommerceTestBase. signIn stores only a token and the login flag.
 * makeRecord saves one sentence reading and then makes a record of it, and the second request
 * needs the id that the first one returns. awaitRequests waits until OkHttp runs no calls and the
 * main looper is idle, so replies have both arrived and been handled.
 */
package com.belbedor.learn.followread;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.databean.VideoFollowLog;
import com.belbedor.learn.http.api.SaveUserVideoFollowLogApi;
import com.belbedor.learn.http.api.followalongadnewmp4Api;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.utils.MMKVUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

/** The follow-read tests' login, list rows and wait for requests, over the shared server and waits. */
public abstract class FollowReadTestBase extends CommerceTestBase {

    /** A login as the app keeps it: the token (the user's data is not needed here). */
    void signIn(String mobile) {
        // The token comes from the test server for that mobile number.
        MMKVUtils.INSTANCE.put("token", server.tokenFor(mobile));
        MMKVUtils.INSTANCE.put("is_login", true);
    }

    /** A new unpublished follow-read record of mine, of one saved sentence reading, made as "生成" makes it; its id. */
    int makeRecord(int chapterId, int vttId) {
        // ids[0] holds the saved reading and ids[1] the record made from it; 0 means not yet
        // received.
        int[] ids = new int[2];
        EasyHttp.post(new ApplicationLifecycle())
                .api(new SaveUserVideoFollowLogApi().setData(0, "/files/audio.mp3", 80, 90, 85, 88, vttId, chapterId, 0f, 3.5f, "{}"))
                .request(new OnHttpListener<HttpData<SaveUserVideoFollowLogApi.FollowData>>() {
                    @Override
                    public void onSucceed(HttpData<SaveUserVideoFollowLogApi.FollowData> result) {
                        ids[0] = result.getData().getId();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        // The record request needs the reading's id, so it waits for the first reply.
        await(() -> ids[0] > 0);
        // The reading id is sent as a string.
        EasyHttp.post(new ApplicationLifecycle()).api(new followalongadnewmp4Api().setData("" + ids[0], chapterId))
                .request(new OnHttpListener<HttpData<VideoFollowLog>>() {
                    @Override
                    public void onSucceed(HttpData<VideoFollowLog> result) {
                        ids[1] = result.getData().getId();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        await(() -> ids[1] > 0);
        return ids[1];
    }

    /** Until no request is running and the replies are handled. */
    static void awaitRequests() {
        // A finished call is not enough on its own: its callback is posted to the main looper, so
        // that looper must also be idle.
        await(() -> EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
