/*
 * Exercises the recommend page, the first page of the home tab's ViewPager. The tests cover the
 * daily sentence card's text and follow-along count, the search and message shortcuts that lead to
 * a login until the user is logged in, and the redeem popup refusing an unknown code. recommend()
 * waits for the pager's adapter to have pages, then takes page 0. screen() names the class of the
 * next activity started from a host, so each tap can be checked by where it leads.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.databinding.DaySentenceItemBinding;
import com.belbedor.learn.databinding.RecommendFragmentBinding;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.MessageCenterActivity;
import com.belbedor.learn.ui.activity.SearchActivity;
import com.belbedor.learn.ui.fragment.RecommendFragment;
import com.belbedor.learn.ui.sentence.DaySentenceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recommend tab (the first page of the home tab): daily sentence card and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest extends HomeTestBase {

    /**
     * Returns the class name from the intent that next(from) gives, for comparison with a class's
     * getName().
     */
    private static String screen(Activity from) {
        return next(from).getComponent().getClassName();
    }

    /** The first page of the home tab. */
    private RecommendFragment recommend() {
        // home() builds a fresh TabsActivity, so each test works on its own pager.
        ViewPager pager = home().getMBinding().vpHomePager;
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // The cast expects the adapter's first page to be a RecommendFragment.
        return (RecommendFragment) ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(0);
    }

    @Test
    public void theDailySentenceCardShowsTodaysSentenceAndOpensTheList() {
        RecommendFragment tab = recommend();
        DaySentenceItemBinding card = tab.getMBinding().daySentenceItem;
        await(() -> "Reading is to the mind what exercise is to the body.".equals(card.sentenceDayEnTitle.getText().toString()));
        // The pattern needs "跟读·", then one or more digits, then "人": "跟读·12人" passes and "跟读·人"
        // fails.
        assertTrue(card.sentenceDayRecordNum.getText().toString().matches("跟读·\\d+人"));
        tap(tab.getMBinding().daySentenceBtn);
        assertEquals(DaySentenceListActivity.class.getName(), screen(tab.requireActivity()));
    }

    @Test
    public void searchAndMessagesAskForALoginFirst() {
        RecommendFragment tab = recommend();
        RecommendFragmentBinding b = tab.getMBinding();
        Activity host = tab.requireActivity();
        // Before login, both shortcuts lead to LoginActivity.
        tap(b.searchBtn);
        assertEquals(LoginActivity.class.getName(), screen(host));
        tap(b.btnMessage);
        assertEquals(LoginActivity.class.getName(), screen(host));

        // After login, the same buttons on the same host lead to their own screens.
        login(USER);
        tap(b.searchBtn);
        assertEquals(SearchActivity.class.getName(), screen(host));
        tap(b.btnMessage);
        assertEquals(MessageCenterActivity.class.getName(), screen(host));
    }

    @Test
    public void aWrongRedeemCodeIsRefusedAndThePopupStays() {
        login(USER);
        RecommendFragment tab = recommend();
        tap(tab.getMBinding().btnGuihuan);
        View decor = tab.requireActivity().getWindow().getDecorView();
        // The field is searched from the window's decor view, and the check repeats until the
        // popup has added it.
        await(() -> decor.findViewById(R.id.redemption_et) != null);
        ((EditText) decor.findViewById(R.id.redemption_et)).setText("NOPE");
        tap(decor.findViewById(R.id.btn_confirm));
        // The refusal toast is awaited rather than read at once, because it follows the reply to
        // the confirm tap.
        await(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started and the input field is still present, so the popup stays open
        // after the refusal.
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
        assertNotNull(decor.findViewById(R.id.redemption_et));
    }
}
