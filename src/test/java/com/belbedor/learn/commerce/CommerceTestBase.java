package com.belbedor.learn.commerce;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.TestServer;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.http.api.BuyBookApi;
import com.belbedor.learn.http.api.CodeLoginApi;
import com.belbedor.learn.http.api.CreationBookApi;
import com.belbedor.learn.http.api.GetSmsApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.pay.OrderPayBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/** Starts the stand-in server, logs a seed user in the way the app stores a login, and waits for replies. */
public abstract class CommerceTestBase {

    protected static final String USER = "13800000001";
    static final String CREATOR = "13800000002";

    protected StubServer server;

    @Before
    public void startServer() {
        server = TestServer.get();
        AppApplication.getInstance().initSDK();
        // MMKVUtils keeps the store of the first test's application; each test has a new one
        MMKVUtils.INSTANCE.setMmkv(MMKV.defaultMMKV());
        MMKVUtils.INSTANCE.clearAll();
    }

    private static int sUsers;

    /** A user of its own for a test that pays, signed up by SMS code as the login screen does; returns the mobile. */
    protected static String newUser() {
        String mobile = String.format("134%08d", ++sUsers);  // the server lives as long as the JVM: a count is unique
        GetSmsApi sms = new GetSmsApi();
        sms.setMobile(mobile);
        sms.setEvent("mobilelogin");
        send(sms);
        send(new CodeLoginApi().setPhone(mobile).setCode(TestServer.get().lastCode(mobile)));
        return mobile;
    }

    /** The token and the user data as the login screens and TabsActivity store them. */
    protected void login(String mobile) {
        MMKVUtils.INSTANCE.put("token", server.tokenFor(mobile));
        MMKVUtils.INSTANCE.put("is_login", true);
        MMKVUtils.INSTANCE.put("user_data", send(new UserInfoApi(), LoginApi.Bean.class));
    }

    /** A new book of the creator, made as the creator's edit screen makes it; no one is logged in after. */
    CreationBookBean newBook(String price) {
        return newBook("Book " + System.nanoTime(), price);
    }

    CreationBookBean newBook(String name, String price) {
        MMKVUtils.INSTANCE.put("token", server.tokenFor(CREATOR));
        CreationBookBean book = send(new CreationBookApi().setData("", name, "王老师", price, "100", ""), CreationBookBean.class);
        MMKVUtils.INSTANCE.clearAll();
        return book;
    }

    /** A new book of the creator that a new user buys and the test marks paid; returns its name. */
    String sellBook(String price) {
        CreationBookBean book = newBook(price);
        login(newUser());
        BuyBookApi buy = new BuyBookApi();
        buy.setBook_id(book.getId());
        assertTrue(server.markPaid(send(buy, OrderPayBean.class).getOrder_id()));
        return book.getBook_name();
    }

    /** Runs the main looper until the condition holds (replies come back on it), at most 5 s. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass until the picture picker takes a tap: it ignores one within 0.6 s of its last (a static time). */
    static void pickerReady() {
        while (DoubleUtils.isFastDoubleClick()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets requests that are not awaited finish, e.g. before asserting that nothing happened. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity started, waiting for it. */
    protected static Intent next(Activity activity) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(screen);
        return screen.get();
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Ends the screens a test started, so their late replies and events don't reach the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
            if (state != Lifecycle.State.DESTROYED) screen.destroy();
        }
        OPEN.clear();
    }

    protected static void send(IRequestApi api) {
        send(api, Object.class);
    }

    /** Sends a request as the app does and waits for the reply; returns its data as this type (null if none). */
    protected static <T> T send(IRequestApi api, Class<T> type) {
        Object[] out = new Object[2];
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new OnHttpListener<HttpData<JsonElement>>() {
            @Override
            public void onSucceed(HttpData<JsonElement> result) {
                out[0] = result.getData();
                out[1] = true;
            }

            @Override
            public void onFail(Exception e) {
                out[1] = e;
            }
        });
        await(() -> out[1] != null);
        if (out[1] instanceof Exception) throw new AssertionError((Exception) out[1]);
        return new Gson().fromJson((JsonElement) out[0], type);
    }

    /**
     * Taps the view as a user would: scrolled into view where its screen scrolls, then refused unless it is shown
     * inside its window with a size.
     */
    protected static void tap(View view) {
        assertTrue("no such view", view != null);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(view + " is not on screen with a size", view.isShown() && view.getWidth() > 0
                && view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        view.performClick();
    }

    /** Ends a page slide that the app started: nothing draws frames here, so the slide's last frame is run by hand. */
    protected static void slideEnds(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
    }

    /** The pull up at a list's end. The app sets no load-more footer, so the layout is given a bare one first. */
    protected static void loadMore(SmartRefreshLayout refresh) {
        refresh.setRefreshFooter(new RefreshFooterWrapper(new View(refresh.getContext())));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row at this position as its list shows it on screen, scrolled into view. */
    protected static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not shown", holder != null);
        return holder.itemView;
    }

    /** The text of the view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(decor(activity), id);
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view under root, last children first, that passes the test; null if none. */
    protected static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }
}
