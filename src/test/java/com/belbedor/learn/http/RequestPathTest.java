/*
 * Sends requests through the app's own HTTP setup and checks which callbacks run and in what
 * order. setUp calls TestServer.get() and then AppApplication's initSDK before each test, so
 * EasyHttp is configured for that test's application. Each callback appends its name to mEvents,
 * and awaitEnd polls until "end" appears. A successful TextDataApi call must give start, succeed,
 * end and a TextDataApi.Entity. A login with a wrong code must give fail then end, with a
 * RequestHandler.ReplyException whose message is also the latest toast.
 */
package com.belbedor.learn.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belbedor.learn.TestServer;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.http.api.CodeLoginApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.RequestHandler;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/** A request through AppApplication's setup, EasyHttp and HttpData to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    /**
     * Written by the callbacks and read by awaitEnd, where "end" is the signal to stop waiting.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.get();
        // Robolectric creates a new application for every test, so the SDK setup is run again each
        // time.
        AppApplication.getInstance().initSDK();
    }

    @Test
    public void successHandsTheEnvelopeDataToTheCallback() {
        // A one-element array lets the anonymous callback hand out the envelope's data.
        Object[] data = new Object[1];
        EasyHttp.post(new ApplicationLifecycle()).api(new TextDataApi())
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(null) {
                    @Override
                    public void onStart(Call call) {
                        mEvents.add("start");
                    }

                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        mEvents.add("succeed");
                        data[0] = result.getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The exception is kept in the entry text so that an unexpected failure
                        // shows in the list-equality message.
                        mEvents.add("fail " + e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        mEvents.add("end");
                    }
                });
        awaitEnd();
        // The list must match exactly, so a failure, a missing start or a repeated callback all
        // break the comparison.
        assertEquals(Arrays.asList("start", "succeed", "end"), mEvents);
        assertTrue(data[0] instanceof TextDataApi.Entity);
    }

    @Test
    public void replyThatIsNotASuccessFailsWithTheServerMessage() {
        Exception[] error = new Exception[1];
        EasyHttp.post(new ApplicationLifecycle())
                .api(new CodeLoginApi().setPhone("13800000000").setCode("000000"))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        mEvents.add("succeed");
                    }

                    @Override
                    public void onFail(Exception e) {
                        mEvents.add("fail");
                        error[0] = e;
                    }

                    @Override
                    public void onEnd(Call call) {
                        mEvents.add("end");
                    }
                });
        awaitEnd();
        assertEquals(Arrays.asList("fail", "end"), mEvents);
        assertTrue(error[0] instanceof RequestHandler.ReplyException);
        // The message must be non-empty, and the same text must be the latest toast.
        assertTrue(!error[0].getMessage().isEmpty());
        assertEquals(error[0].getMessage(), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tries up to 500 times, each time running the main looper and then sleeping 10 ms, for
     * roughly five seconds in all. If "end" never arrives it returns quietly, and the order
     * assertion that follows fails.
     */
    private void awaitEnd() {
        for (int i = 0; i < 500 && !mEvents.contains("end"); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
