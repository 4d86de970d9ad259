package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.http.api.AddKeywordsApi;
import com.belbedor.learn.ui.fragment.VocabularyBookFragment;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vocabulary notebook page: the kept words, a known one opening its practice. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyBookFragmentTest extends WordsTestBase {

    @Test
    public void keptWordIsListedAndOpensItsPractice() {
        newUser();
        send(new AddKeywordsApi().setData("jump", "跳", "/dʒʌmp/", "/dʒʌmp/"));
        HostActivity activity = host();
        // as the vocabulary tab adds it
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VocabularyBookFragment.Companion.newInstance(0, "")).commitNow();
        RecyclerView list = activity.findViewById(R.id.rv);
        await(() -> count(list) == 1);
        assertEquals("jump", text(row(list, 0), R.id.tv_content));
        assertEquals("英/dʒʌmp/", text(row(list, 0), R.id.tv_uk_voice));

        row(list, 0).findViewById(R.id.shengci_root).performClick();
        assertEquals(WordsDetailsActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("jump", EventBus.getDefault().removeStickyEvent(EventWordStickyBean.class).getWords().get(0).getWords());
    }
}
