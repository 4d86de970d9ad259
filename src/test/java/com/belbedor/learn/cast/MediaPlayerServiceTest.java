/*
 * Starts MediaPlayerService under Robolectric and, through its local binder, posts a notification
 * with a title, progress 45.5 and playing set to true. It inflates the notification's big
 * RemoteViews into a frame that is an activity's content, so its buttons can be tapped. Every
 * NotificationEvent on the default EventBus is collected in order. The test checks the event types
 * sent by the play/pause button, the next button and the content intent.
 */
package com.belbedor.learn.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.utils.notification.MediaPlayerService;
import com.belbedor.learn.utils.notification.NotificationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The playback notification: built from the player's state, its buttons turned into events for the player. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest extends CommerceTestBase {

    /**
     * Filled in arrival order while this object is registered; the assertions below index into it
     * by that order.
     */
    private final List<NotificationEvent> events = new ArrayList<>();

    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        // Undoes the registration made at the start of the test method, so this object gets no
        // events after the test ends.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void notificationButtonsReachThePlayer() throws Exception {
        EventBus.getDefault().register(this);
        MediaPlayerService bound = Robolectric.setupService(MediaPlayerService.class);
        MediaPlayerService service = ((MediaPlayerService.LocalBinder) bound.onBind(new Intent())).getService();
        service.updateNotification("Unit 1", "", 45.5f, 182, true);
        // The big content view is read only after the await sees it on the last foreground
        // notification.
        await(() -> shadowOf(bound).getLastForegroundNotification().bigContentView != null);
        Notification notification = shadowOf(bound).getLastForegroundNotification();
        FrameLayout shade = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.setupActivity(Activity.class).setContentView(shade); // shown as the notification shade shows it
        // The RemoteViews are applied against a frame that is an activity's content view, giving
        // real views whose buttons the test can tap.
        View big = notification.bigContentView.apply(RuntimeEnvironment.getApplication(), shade);
        shade.addView(big);
        assertEquals("Unit 1", ((TextView) big.findViewById(R.id.tv_notification_big_title)).getText().toString());

        tap(big.findViewById(R.id.iv_notification_play_big_pause));
        tap(big.findViewById(R.id.iv_notification_big_next));
        await(() -> events.size() == 2);
        // The notification was built as playing, and the play/pause button must send type 4 with
        // isPlay false. The next button must send type 2.
        assertEquals(4, events.get(0).getType());
        assertFalse(events.get(0).isPlay());
        assertEquals(2, events.get(1).getType());

        notification.contentIntent.send();
        await(() -> events.size() == 3);
        // Sending the content intent must add a third event of type 9 that carries the 45.5
        // progress passed to updateNotification.
        assertEquals(9, events.get(2).getType());
        assertEquals(45.5f, events.get(2).getPlayProgress(), 0);
    }
}
