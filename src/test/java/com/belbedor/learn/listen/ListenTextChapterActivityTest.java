package com.belbedor.learn.listen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.ui.listen.ListenTextChapterActivity;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.hjq.window.EasyWindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dictation of a chapter's sentences, typed into the box under them. */
@RunWith(RobolectricTestRunner.class)
public class ListenTextChapterActivityTest extends CommerceTestBase {

    /** The mini player's window, set up by the tabs before this screen opens, goes with the test. */
    @After
    public void closeWindow() {
        EasyWindowManager.recycleAllWindow();
    }

    /** With a keyboard attached the soft keyboard stays down until the user taps the box. */
    @Test
    @Config(qualifiers = "+qwerty")
    public void withAKeyboardAttachedATapOnTheBoxOpensTheSoftKeyboard() {
        login(USER);
        FloatWindowWidget.getInstance().initWindow(Robolectric.buildActivity(Activity.class).setup().get());
        ListenTextChapterActivity screen = start(ListenTextChapterActivity.class,
                new Intent().putExtra("bookId", 1L).putExtra("itemId", 101));
        settle();
        InputMethodManager imm = screen.getSystemService(InputMethodManager.class);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        View box = screen.mBinding.listenEditView;
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
