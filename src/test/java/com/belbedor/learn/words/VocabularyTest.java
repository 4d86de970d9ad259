/*
 * Covers two screens reached from the vocabulary tab. The first test seeds one collected word,
 * hosts WordsCollectListFragment alone in a bare activity and checks the intent that its row
 * starts. The second opens WordDetailActivity with the word given in extras and drives the
 * platform speech engine through Robolectric's shadow. It then toggles the collect button twice
 * and polls SearchKeywordsApi after each tap.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.SearchKeywordsApi;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.manager.AliTtsManager;
import com.belbedor.learn.ui.activity.WordDetailActivity;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.fragment.WordsCollectListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** The vocabulary tab's pages: collected words open their practice; a notebook word is read out and kept. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest extends WordsTestBase {

    @Test
    public void collectedWordOpensThePracticeWithPaging() {
        login(newUser());
        send(new WordCollectApi().setId(12).setWords("happy"));
        HostActivity activity = host();
        // commitNow adds the fragment synchronously, so its recycler_view can be looked up on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WordsCollectListFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> count(list) == 1);

        tap(shownRow(list, 0).findViewById(R.id.words_list_item_content_btn));
        Intent next = next(activity);
        assertEquals(WordsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The defaults here (0 for the int extras, true for more) differ from the expected values.
        // Each assertion therefore passes only if the extra was put on the intent: jumpType 1,
        // page 1, more false.
        assertEquals(1, next.getIntExtra("jumpType", 0));
        assertEquals(1, next.getIntExtra("page", 0));
        assertFalse(next.getBooleanExtra("more", true));
    }

    @Test
    public void notebookWordWithoutRecordingIsSpokenAndKept() {
        login(newUser());
        // Released before the activity opens, so WordDetailActivity starts with the manager
        // released, and the word is expected to come from the platform TextToSpeech instead.
        AliTtsManager.INSTANCE.release();
        // as the notebook row sends a word the word store does not know
        WordDetailActivity activity = open(WordDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class)
                .putExtra("wordId", 0).putExtra("word", "apple").putExtra("zhKeywords", "苹果").putExtra("desc", "n. 苹果")
                .putExtra("enSymbols", "/ˈæpl/").putExtra("usSymbols", "/ˈæpl/").putExtra("ukMp3", "").putExtra("usMp3", ""));
        settle();
        tap(activity.findViewById(R.id.tv_uk_voice));
        // the device's speech engine gets ready, then speaks the word
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test calls the shadow engine's init listener with SUCCESS itself; only after that
        // are the spoken text and the UK locale used for the uk voice button checked.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("apple", engine.getLastSpokenText());
        assertEquals(Locale.UK, engine.getCurrentLanguage());

        tap(activity.findViewById(R.id.iv_collect));
        // The collect button toggles: the server reports 1 for apple after the first tap and 0
        // after the second. Each check polls because the request started by the tap finishes
        // later.
        await(() -> Integer.valueOf(1).equals(send(new SearchKeywordsApi().setData("apple"), Integer.class)));
        tap(activity.findViewById(R.id.iv_collect));
        await(() -> Integer.valueOf(0).equals(send(new SearchKeywordsApi().setData("apple"), Integer.class)));
    }
}
