/*
 * Sells a book of CREATOR for 4.00 and checks the income screen. The test reads the totals and the
 * log of the all tab, then selects the today and yesterday tabs. The sale must appear under all
 * and today but not under yesterday. The log helper finds the WithdrawDetailFragment whose type
 * argument matches the tab and waits until its adapter holds loaded models. clickTab only taps the
 * tab row; it is log that waits for the result.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.WithdrawActivity;
import com.belbedor.learn.ui.fragment.WithdrawDetailFragment;
import com.drake.brv.BindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The creator's income: the totals and the income log of a book sold today, by period tab. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends CommerceTestBase {

    @Test
    public void aBookSoldTodayCountsInTheTotalsAndTheTodayLogButNotYesterday() {
        sellBook("4.00");
        login(CREATOR);
        WithdrawActivity screen = start(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        // The test treats "Total income" as the text before the figures load.
        await(() -> !text(screen, R.id.tv_total_income).equals("Total income"));
        // At least 4 rather than exactly 4, since other sales of the day on the shared server may
        // add to the total.
        assertTrue(Double.parseDouble(text(screen, R.id.tv_today_income)) >= 4);

        View row = firstRow(log(screen, 0));
        assertEquals("+4.00", text(row, R.id.tv_money));
        assertEquals("书籍销售", text(row, R.id.tv_title));

        clickTab(screen, 2);
        // Today's tab must show the same sale that the all tab listed.
        assertEquals("+4.00", text(firstRow(log(screen, 2)), R.id.tv_money));
        clickTab(screen, 1);
        // An empty model list, rather than a missing one, shows that yesterday's log loaded with
        // no entries.
        assertTrue(((BindingAdapter) log(screen, 1).getAdapter()).getModels().isEmpty());
    }

    private static void clickTab(WithdrawActivity screen, int tab) {
        tap(shownRow(screen.findViewById(R.id.tab_rv), tab));
    }

    private static View firstRow(RecyclerView list) {
        return shownRow(list, 0);
    }

    /** The loaded list of the log page of one tab (0 all, 1 yesterday, 2 today, 3 this week, 4 this month). */
    private static RecyclerView log(WithdrawActivity screen, int tab) {
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof WithdrawDetailFragment && f.requireArguments().getInt("type") == tab && f.getView() != null)
                    list[0] = f.getView().findViewById(R.id.rv);
            // Non-null models mark that the page's data has arrived; before that the adapter may
            // be set with nothing bound.
            return list[0] != null && list[0].getAdapter() != null && ((BindingAdapter) list[0].getAdapter()).getModels() != null;
        });
        return list[0];
    }
}
