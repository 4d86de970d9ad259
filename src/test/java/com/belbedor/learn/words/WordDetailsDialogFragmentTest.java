/*
 * Opens WordDetailsDialogFragment the way the player does, with a word fetched from WordDetailsApi
 * and passed as Gson JSON in the data argument. It then taps the collect and strange buttons.
 * Neither tap is waited on, so the final check polls the same API until both the collect status
 * and the study log status have changed.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.WordDetailsApi;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The word practice as a dialog over the player: collect the word and mark it, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailsDialogFragmentTest extends WordsTestBase {

    @Test
    public void collectAndStatusFromTheDialogReachTheServer() {
        login(newUser());
        HostActivity activity = host();
        // as the player opens it for a tapped subtitle word
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(send(new WordDetailsApi().setId(2), WordsBean.class)));
        WordDetailsDialogFragment dialog = new WordDetailsDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "wordDialog");
        // DialogFragment.show commits its transaction asynchronously, so the view is awaited
        // before any button is looked up.
        await(() -> dialog.getView() != null);
        View root = dialog.getView();
        assertEquals(4, ((ViewPager) root.findViewById(R.id.word_details_vp)).getAdapter().getCount());

        tap(root.findViewById(R.id.word_details_collect_btn));
        tap(root.findViewById(R.id.word_details_strange_btn));
        await(() -> {
            WordsBean word = send(new WordDetailsApi().setId(2), WordsBean.class);
            // Both conditions must hold in one response: collect status 1 from the first tap and
            // study log status 2 from the second.
            return word.getWords_collect_status() == 1 && word.getWords_study_log_status() == 2;
        });
    }
}
