/*
 * Robolectric tests drive VideoDlnaDeviceActivity and the DLNASender API against a StandInTv that
 * sits on an in-process cling UPnP service. They then check what the TV recorded (uri, metadata,
 * state, position), the toasts, and whether the page finished. Before each test, after
 * CommerceTestBase's own setup, senderReady binds the UPnP service, reports a connected Wi-Fi
 * network, then calls DLNASender.init and, inside its success callback, initService, and waits
 * until the second callback fires. endCast stops the cast and leaves EventBus after each test.
 * Screen tests go through open, which waits for the one-row device list. Sender tests collect
 * method callbacks into a list that the callbacks, count and has all lock on.
 */
package com.belbedor.learn.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;

import com.belbedor.learn.databean.VideoKeyEvent;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.standin.StandInTv;
import org.fourthline.cling.support.model.TransportState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Casting a chapter: the device list the player opens, the stand-in TV picked, the controls that follow. */
@RunWith(RobolectricTestRunner.class)
public class VideoDlnaDeviceActivityTest extends CommerceTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInTv tv = StandInTv.get();
    /**
     * Kept so a test can pull the TV out of the registry the sender searches.
     */
    private AndroidUpnpService upnp;

    /** On Wi-Fi, the sender set up as the player does it (id and secret, then the service). */
    @Before
    public void senderReady() {
        tv.reset();
        // setupService creates the service and runs its onCreate; onBind(null) gives the binder
        // that is cast to AndroidUpnpService.
        upnp = (AndroidUpnpService) Robolectric.setupService(AndroidUpnpServiceImpl.class).onBind(null);
        // Any bindService aimed at AndroidUpnpServiceImpl now gets this same binder, so the sender
        // and the test share one registry with the TV in it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class), (IBinder) upnp);
        // Code that reads the active network now sees a connected Wi-Fi network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals yet must set the flag.
        boolean[] ready = new boolean[1];
        DLNASender.init(app, "app-id", "app-secret", new WxDlnaSenderInitCallback() {
            @Override
            public void onSuccess() {
                // initService is called only from init's success callback, so the service never
                // starts before init has succeeded.
                DLNASender.getInstance().initService(new DLNASender.DLNAInitCallback() {
                    @Override
                    public void onSuccess(int errorCode) {
                        ready[0] = true;
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Throwing here fails the test with the sender's message instead of
                        // leaving ready false.
                        throw new AssertionError(errorMsg);
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        // await idles the main looper until the flag is set, for at most 500 rounds of 10 ms,
        // about 5 s.
        await(() -> ready[0]);
    }

    @After
    public void endCast() {
        DLNASender.getInstance().stopDLNA();
        // Only pickingTheTvPlaysTheChapterThere registers this test on EventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The types of the VideoKeyEvents that EventBus posts while this test is registered.
     */
    private final List<Integer> playerEvents = new ArrayList<>();

    @Subscribe
    public void onVideoKeyEvent(VideoKeyEvent event) {
        playerEvents.add(event.getType());
    }

    /** The device list as the player opens it; returns the first row once the search found the TV. */
    private RecyclerView open(String url) {
        // The activity takes the media address and title from these extras; "Unit 1" later comes
        // back as the DIDL title.
        Intent intent = new Intent(app, VideoDlnaDeviceActivity.class).putExtra("dlnaUrl", url).putExtra("dlnaName", "Unit 1");
        activity = Robolectric.buildActivity(VideoDlnaDeviceActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.video_dlna_rv);
        // A row count of 1 means the search has listed the TV, the only device in the registry.
        await(() -> rv.getChildCount() == 1);
        return rv;
    }

    /**
     * Set by open, or directly by a test, so isFinishing can be checked after the cast.
     */
    private VideoDlnaDeviceActivity activity;

    @Test
    public void pickingTheTvPlaysTheChapterThere() {
        // The exact string built here is compared with the uri the TV received.
        String url = StringUtil.getHttpDlna("/uploads/video/unit1.mp4");
        RecyclerView rv = open(url);
        assertEquals("Stand-in TV", ((TextView) rv.getChildAt(0).findViewById(R.id.listview_item_line_one)).getText().toString());

        // Registered only now, so playerEvents holds just the events that follow the tap.
        EventBus.getDefault().register(this);
        tap(rv.getChildAt(0));
        // idleFor moves the main looper's clock 1 s ahead and runs the tasks posted or delayed in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(url, tv.uri);
        assertTrue(tv.metadata.contains("<title>Unit 1</title>"));
        assertEquals(TransportState.PLAYING, tv.state);
        assertEquals("投屏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Exactly one event, of type 3, reached the player.
        assertEquals(List.of(3), playerEvents);

        DLNASender.getInstance().pause();
        // seekTo takes seconds: 30 s × 1000 gives the 30_000 ms position asserted below.
        DLNASender.getInstance().seekTo(30);
        assertEquals(TransportState.PAUSED_PLAYBACK, tv.state);
        assertEquals(30_000, tv.positionMs());
        DLNASender.getInstance().play();
        assertEquals(TransportState.PLAYING, tv.state);
    }

    /** The page opened while the sender was still starting: refresh, once it is up, lists the TV and its cast ends the page. */
    @Test
    public void refreshAfterTheSenderStartedCastsAndClosesThePage() {
        // The Application subclass attaches app as its base context in an instance initializer.
        // Its empty success callback never calls initService, so the page opens on a sender that
        // has not started.
        DLNASender.init(new Application() {{ attachBaseContext(app); }}, "app-id", "app-secret", new WxDlnaSenderInitCallback() {
            @Override
            public void onSuccess() {  // a sender not yet started, as in a new process
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
        Intent intent = new Intent(app, VideoDlnaDeviceActivity.class).putExtra("dlnaUrl", "http://127.0.0.1/a.mp4").putExtra("dlnaName", "Unit 1");
        activity = Robolectric.buildActivity(VideoDlnaDeviceActivity.class, intent).setup().get();
        // senderReady is called again by hand, which starts the sender only after the page is up.
        senderReady();
        // The refresh, not the page's first search, is what lists the TV here.
        tap(activity.findViewById(R.id.video_dlna_refresh_btn));
        RecyclerView rv = activity.findViewById(R.id.video_dlna_rv);
        await(() -> rv.getChildCount() == 1);
        tap(rv.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("投屏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The TV leaving the network (a refresh ping it failed) ends the cast; controls then find no receiver. */
    @Test
    public void aTvLeavingTheNetworkDisconnects() {
        tap(open("http://127.0.0.1/a.mp4").getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Removing the device from the cling registry is how the test makes the TV leave the
        // network.
        upnp.getRegistry().removeDevice(tv);
        // Runs the posted disconnect handling, which shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接断开", ShadowToast.getTextOfLatestToast());
        // listens from here: the position poll may still have met the leaving TV before it was gone
        List<Object> failures = new ArrayList<>();
        DLNASender.getInstance().addCallback(new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String method, Object response) {
            }

            @Override
            public void onFailure(String method, int errorCode, String errorMsg) {
                failures.add(errorCode);
            }
        });
        DLNASender.getInstance().pause();
        // The pause after the disconnect fails exactly once, with code 3103.
        assertEquals(List.of(3103), failures);
    }

    @Test
    public void aChapterWithoutAddressIsNotCast() {
        // An empty address still lists the TV. The tap then shows the error toast and ends the
        // page, and tv.uri stays null.
        RecyclerView rv = open("");
        tap(rv.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("资源地址错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(tv.uri);
    }

    @Test
    public void wifiStateIsShown() {
        open("http://127.0.0.1/a.mp4");
        TextView wifi = activity.findViewById(R.id.video_dlna_wifi_tv);
        // The broadcast reaches the activity's receiver only when the main looper is idled below.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请开启WiFi", wifi.getText().toString());
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请连接WiFi", wifi.getText().toString());
    }

    /** After the start the player listens: the TV's position and Play, then Complete at the track's end. */
    @Test
    public void castReportsPositionThenCompletion() {
        // Position reports are reduced to their track duration string, other successes are kept as
        // they are, and failures are kept as their error code.
        List<Object> reports = new ArrayList<>();
        DLNASender sender = DLNASender.getInstance();
        sender.addCallback(new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String method, Object response) {
                synchronized (reports) {
                    reports.add(response instanceof PositionInfo ? ((PositionInfo) response).getTrackDuration() : response);
                }
            }

            @Override
            public void onFailure(String method, int errorCode, String errorMsg) {
                synchronized (reports) {
                    reports.add(errorCode);
                }
            }
        }).setNeedPositionCallback(true).setRequestInterval(1);
        // get(0) below expects the TV to be listed as soon as startBrowser returns.
        sender.startBrowser();
        sender.connectDevice(sender.getRenderDeviceList().get(0), new DLNADeviceConnectListener() {
            @Override
            public void onConnect(DeviceInfo deviceInfo, int errorCode) {
                // The data source is set and the cast started inside onConnect, so the cast begins
                // only once the connect reported 2000.
                assertEquals(2000, errorCode);
                sender.setDataSource("http://127.0.0.1/unit2.mp4", "Unit 2").startDLNACast();
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo, int errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> has(reports, Constant.State.Play));
        assertTrue(has(reports, "00:10:00"));
        // Advances the clock by the TV's default track length, so playback reaches its end and
        // reports Complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(StandInTv.defaultDurationSeconds));
        await(() -> has(reports, Constant.State.Complete));
        assertEquals(TransportState.STOPPED, tv.state);
    }

    /** A TV that rewrites the DIDL and gives the same item back with its id last still plays our cast. */
    @Test
    public void sameTrackWithIdLastKeepsTheCast() {
        // Every position report is stored as the marker "position", so the polls can be counted.
        List<Object> reports = new ArrayList<>();
        DLNASender.getInstance().addCallback(new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String method, Object response) {
                synchronized (reports) {
                    reports.add(response instanceof PositionInfo ? "position" : response);
                }
            }

            @Override
            public void onFailure(String method, int errorCode, String errorMsg) {
            }
        }).setNeedPositionCallback(true).setRequestInterval(1);
        tap(open("http://127.0.0.1/unit3.mp4").getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> has(reports, Constant.State.Play));
        String sent = tv.metadata;
        // Moves the id attribute of the item tag from first to last: e.g. <item id="a" b="c">
        // becomes <item b="c" id="a">.
        tv.metadata = sent.replaceFirst("<item (id=\"[^\"]+\") ([^>]+)>", "<item $2 $1>");
        // The failure message is the rewritten metadata, so a regex miss shows what the TV now
        // holds.
        assertTrue(tv.metadata, tv.metadata.contains(" restricted=\"1\" id=\""));
        int polls = count(reports, "position");
        // Waits for three more polls after the rewrite, or for Stop if it comes first, so a cast
        // that ended early still ends the wait.
        await(() -> has(reports, Constant.State.Stop) || count(reports, "position") >= polls + 3);
        assertFalse("cast ended as if another sender took the TV: " + reports, has(reports, Constant.State.Stop));
        assertEquals(TransportState.PLAYING, tv.state);
    }

    /**
     * count and has lock the same list the callbacks add to under synchronized.
     */
    private static int count(List<Object> reports, Object report) {
        synchronized (reports) {
            return Collections.frequency(reports, report);
        }
    }

    private static boolean has(List<Object> reports, Object report) {
        synchronized (reports) {
            return reports.contains(report);
        }
    }
}
