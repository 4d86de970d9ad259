/*
 * Each test logs in a new user, shows a popup through XPopup on a HostActivity from WordsTestBase
 * and waits with settle() for it to lay out. It then reads the popup's texts and taps iv_shoucang.
 * The effect of each tap is checked through requests to the test server, not through the view. The
 * replies arrive after the tap, so those checks poll with await() instead of asserting at once.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.WordSelectPop;
import com.belbedor.learn.http.api.SearchKeywordsApi;
import com.belbedor.learn.http.api.WordDetailsApi;
import com.belbedor.learn.ui.popup.WordFullScreensPopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The word popups over subtitles: the dictionary entry of a translation, and a known word; both keep the word. */
@RunWith(RobolectricTestRunner.class)
public class WordPopupsTest extends WordsTestBase {

    /** A translation reply with its dictionary part, as the player hands it over. */
    private static final String TRANSLATION = "{\"result\":{\"trans_result\":[{\"src\":\"jump\",\"dst\":\"跳\",\"src_tts\":\"\",\"dst_tts\":\"\","
            + "\"dict\":\"{\\\"word_result\\\":{\\\"simple_means\\\":{\\\"symbols\\\":[{\\\"ph_en\\\":\\\"dʒʌmp\\\",\\\"ph_am\\\":\\\"dʒʌmp\\\","
            + "\\\"parts\\\":[{\\\"part\\\":\\\"v.\\\",\\\"means\\\":[\\\"跳\\\",\\\"跃\\\"]}]}],\\\"tags\\\":{\\\"core\\\":[\\\"中考\\\"],\\\"other\\\":[]}}}}\"}]}}";

    @Test
    public void translatedWordShowsItsDictionaryEntryAndGoesToTheNotebook() {
        login(newUser());
        HostActivity activity = host();
        WordSelectPop pop = new WordSelectPop(activity, TRANSLATION, "", "");
        new XPopup.Builder(activity).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(false).asCustom(pop).show();
        settle();
        // The expected texts come from the nested dict field of TRANSLATION: ph_en gives 英/dʒʌmp/,
        // and the one part v. with means 跳 and 跃 gives "v. 跳 跃 " followed by a line break.
        assertEquals("英/dʒʌmp/", text(pop, R.id.tv_uk_voice));
        assertEquals("v. 跳 跃 \n", text(pop, R.id.tv_cidian));

        tap(pop.findViewById(R.id.iv_shoucang));
        // The toast is awaited first, so the keyword count is read only after the reply is in. The
        // count for jump is then 1, and after the second tap it is polled until it drops back to
        // 0.
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) send(new SearchKeywordsApi().setData("jump"), Integer.class));
        tap(pop.findViewById(R.id.iv_shoucang));
        await(() -> send(new SearchKeywordsApi().setData("jump"), Integer.class) == 0);
    }

    @Test
    public void knownWordPopupCollectsTheWord() {
        login(newUser());
        HostActivity activity = host();
        // The popup is built from the server's bean for word 3, so its title must be muddy. The
        // same request later reads back its collect status.
        WordFullScreensPopup pop = new WordFullScreensPopup(activity, send(new WordDetailsApi().setId(3), WordsBean.class));
        new XPopup.Builder(activity).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(false).asCustom(pop).show();
        settle();
        assertEquals("muddy", text(pop, R.id.tv_word_select));

        tap(pop.findViewById(R.id.iv_shoucang));
        await(() -> send(new WordDetailsApi().setId(3), WordsBean.class).getWords_collect_status() == 1);
    }
}
