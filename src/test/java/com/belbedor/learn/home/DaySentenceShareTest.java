/*
 * Shows DaySentenceShareDialog for sentence 3 over the home tabs, logged in as an account that has
 * read that sentence. It checks that the card fills in the English sentence, the reading's length
 * as "4s", the audio view and a QR image. The dialog learns its sentence only from the "id"
 * argument and is found again by its tag.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.sentence.popup.DaySentenceShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share card of a daily sentence, as the sentence list and the recommend card open it. */
@RunWith(RobolectricTestRunner.class)
public class DaySentenceShareTest extends HomeTestBase {

    @Test
    public void theCardShowsTheSentenceMyReadingAndAQrCode() {
        login("13800000002"); // has read sentence 3 (4 s)
        TabsActivity host = tabs();
        DaySentenceShareDialog share = new DaySentenceShareDialog();
        Bundle args = new Bundle();
        args.putInt("id", 3);
        share.setArguments(args);
        // The same tag string is used to look the dialog up again just below, so the two must
        // match.
        share.show(host.getSupportFragmentManager(), "sentenceShareDialog");
        View card = ((DaySentenceShareDialog) dialog(host, "sentenceShareDialog")).requireView();
        // Only the sentence text is awaited. The length, the audio view and the QR image are then
        // checked without waiting.
        await(() -> "Reading is to the mind what exercise is to the body.".equals(text(card, R.id.day_sentence_share_en_title)));
        assertEquals("4s", text(card, R.id.day_sentence_share_audio_time));
        assertEquals(View.VISIBLE, card.findViewById(R.id.day_sentence_share_audio_view).getVisibility());
        assertNotNull(((ImageView) card.findViewById(R.id.day_sentence_share_code_icon)).getDrawable());
        // The share tap has no assertion of its own and only has to run without throwing.
        tap(card.findViewById(R.id.day_sentence_share_wechat_btn)); // shares the card drawn as a picture
    }
}
