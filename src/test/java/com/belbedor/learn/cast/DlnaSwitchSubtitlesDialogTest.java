/*
 * Shows the subtitle-track dialog over a bare activity with two tracks and a stored track type of
 * 0, opened through XPopup the way the player opens it. The test checks the rendered rows and the
 * listener callback. The first row must show its label in the highlight colour, and tapping the
 * second must pass that track's URL and type to the listener and then dismiss the dialog.
 */
package com.belbedor.learn.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.databean.VideoAnimationBean;
import com.belbedor.learn.ui.dialog.DlnaSwitchSubtitlesDialog;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The cast's subtitle-track sheet, shown as the player shows it. */
@RunWith(RobolectricTestRunner.class)
public class DlnaSwitchSubtitlesDialogTest extends CommerceTestBase {

    /**
     * Only is_not_vtt and the URL differ between tracks. The name is always the same, so rows are
     * told apart by position and label.
     */
    private static VideoAnimationBean track(int isNotVtt, String url) {
        VideoAnimationBean bean = new VideoAnimationBean();
        bean.setIs_not_vtt(isNotVtt);
        bean.setM3u8_url(url);
        bean.setName("Unit 1");
        return bean;
    }

    @Test
    public void pickingATrackHandsItsAddressToThePlayer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MMKVUtils.INSTANCE.put("dlnaSrtType", 0);
        DlnaSwitchSubtitlesDialog dialog = new DlnaSwitchSubtitlesDialog(host, List.of(track(3, "/v/both.mp4"), track(0, "/v/en.mp4")));
        // An array lets the lambda write its results: index 0 gets the url and index 1 gets the
        // type.
        Object[] picked = new Object[2];
        dialog.setOnDlnaSwitchSubtitlesListener((url, name, type) -> {
            picked[0] = url;
            picked[1] = type;
        });
        new XPopup.Builder(host).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).asCustom(dialog).show();
        RecyclerView rows = dialog.findViewById(R.id.subtitles_recycler_view);
        // Rows are read only after the RecyclerView has laid out both children, because getChildAt
        // returns null before layout.
        await(() -> rows.getChildCount() == 2);
        TextView stored = (TextView) rows.getChildAt(0);
        assertEquals("中英文字幕", stored.getText().toString());
        // The first track has is_not_vtt 3 and is expected in #E02020, even though the stored type
        // is 0.
        assertEquals(Color.parseColor("#E02020"), stored.getCurrentTextColor());

        tap(rows.getChildAt(1));
        assertEquals("/v/en.mp4", picked[0]);
        assertEquals(0, picked[1]);
        await(() -> !dialog.isShow());
    }
}
