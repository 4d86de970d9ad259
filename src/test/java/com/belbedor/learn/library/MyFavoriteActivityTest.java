/*
 * Robolectric tests of the favourites screen: each test logs in a new user, collects sentences
 * with ShuoCangItemApi requests, starts MyFavoriteActivity and waits until the collected Chinese
 * text is shown before acting on it. The first test taps a row and checks both the launched intent
 * and the sticky EventVideoStickyBean that carries the chapter and start position. The second
 * drives the search box through the IME search action, then empties MMKV and checks the logged-out
 * toast.
 */
package com.belbedor.learn.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.ui.activity.MyFavoriteActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Favourite sentences and chapters (mp3/getSentenceList), opened from the bookshelf's "favourites" button. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest extends LibraryTestBase {

    @Test
    public void aCollectedSentenceOpensThePlayerAtItsStart() {
        login(newUser());
        send(new ShuoCangItemApi().setSentenceParams("I love jumping!", "我喜欢跳！", 1, "00:07:000", "00:10:500", 1013, 101));
        MyFavoriteActivity page = start(MyFavoriteActivity.class, new Intent());
        await(() -> text(page, "我喜欢跳！") != null);
        View row = text(page, "我喜欢跳！");
        while (row.getId() != R.id.rl_root) row = (View) row.getParent();
        tap(row);
        assertEquals(VideoDetailsActivity.class.getName(), next(page).getComponent().getClassName());
        EventVideoStickyBean event = EventBus.getDefault().getStickyEvent(EventVideoStickyBean.class);
        // The chapter 101 and the start time "00:07:000" given when collecting come back here as
        // the chapter id and a play progress of 7 seconds.
        assertEquals(101, event.getBookChapterId());
        assertEquals(7f, event.getPlayProgress(), 0f);
    }

    @Test
    public void searchKeepsMatchingSentencesAndALoggedOutUserIsTold() {
        login(newUser());
        send(new ShuoCangItemApi().setSentenceParams("Let's jump in the muddy puddles!", "我们跳进泥坑吧！", 1, "00:00:000", "00:03:500", 1011, 101));
        send(new ShuoCangItemApi().setSentenceParams("Put on your boots first.", "先穿上你的靴子。", 1, "00:03:500", "00:07:000", 1012, 101));
        MyFavoriteActivity page = start(MyFavoriteActivity.class, new Intent());
        await(() -> text(page, "我们跳进泥坑吧！") != null && text(page, "先穿上你的靴子。") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the first load's finish animation
        EditText search = page.findViewById(R.id.et_search);
        // A query of a single space still leaves the first sentence listed.
        search.setText(" ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertNotNull(text(page, "我们跳进泥坑吧！"));
        // Of the two sentences, only "Put on your boots first." contains boots, so the first row
        // goes and the second stays.
        search.setText("boots");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pull-to-refresh animation
        await(() -> text(page, "我们跳进泥坑吧！") == null);
        assertNotNull(text(page, "先穿上你的靴子。"));

        // With MMKV emptied the user is no longer logged in, so reopening the screen toasts 请先登录.
        MMKVUtils.INSTANCE.clearAll();
        start(MyFavoriteActivity.class, new Intent());
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
