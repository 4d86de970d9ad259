/*
 * Checks that a word added through AddKeywordsApi appears on the second page of the vocabulary tab
 * in TabsActivity, and that tapping its row opens WordsDetailsActivity with that word passed as a
 * sticky event. The test seeds the server first, then opens the home screen, switches tab and
 * page, and reads the list from the page fragment's own view. After each switch it runs the main
 * looper or uses await, because the fragments and rows only exist once the posted work has run.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentStatePagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.http.api.AddKeywordsApi;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.fragment.WordsCollectFragment;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vocabulary notebook page: the kept words, a known one opening its practice. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyBookFragmentTest extends WordsTestBase {

    @Test
    public void keptWordIsListedAndOpensItsPractice() {
        login(newUser());
        send(new AddKeywordsApi().setData("jump", "跳", "/dʒʌmp/", "/dʒʌmp/"));
        // Granted before TabsActivity opens, so the permission is already held when the activity
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TabsActivity activity = open(TabsActivity.class, new Intent());
        // the vocabulary tab, its second page
        tap(activity.findViewById(R.id.rb_three_btn));
        // Runs the posted work of the tab switch, so the fragment in tabs_frame is already
        // WordsCollectFragment when it is cast.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = ((WordsCollectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tabs_frame)).getMBinding().wordsCollectVp;
        // Passing false means no smooth scroll, so page 1 is current at once and the looper idle
        // below is enough to build it.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((FragmentStatePagerAdapter<?>) pages.getAdapter()).getItem(1).requireView().findViewById(R.id.rv);
        await(() -> count(list) == 1);
        assertEquals("jump", text(shownRow(list, 0), R.id.tv_content));
        assertEquals("英/dʒʌmp/", text(shownRow(list, 0), R.id.tv_uk_voice));

        tap(shownRow(list, 0).findViewById(R.id.shengci_root));
        assertEquals(WordsDetailsActivity.class.getName(), next(activity).getComponent().getClassName());
        // removeStickyEvent returns the event and clears it, so the word is read and no sticky
        // event carries over into later tests.
        assertEquals("jump", EventBus.getDefault().removeStickyEvent(EventWordStickyBean.class).getWords().get(0).getWords());
    }
}
