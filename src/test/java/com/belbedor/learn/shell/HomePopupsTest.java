/*
 * Drives the popups TabsActivity shows at start. The version popup appears only when the installed
 * versionName is older than the server's version. The banner dialog comes back on every new
 * TabsActivity until it is dismissed after its close control is tapped. installed rewrites the
 * package record Robolectric serves, so it must run before tabs() creates the activity that reads
 * it.
 */
package com.belbedor.learn.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.dialog.HomeBannerDialog;
import com.belbedor.learn.ui.popup.AppVersionPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the home screen pops up when it starts: a newer version to update to, the promotional banner. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest extends ShellTestBase {

    private static void installed(String versionName) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Editing the mutable record changes what the package manager reports for this package
        // from the next lookup on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = versionName;
    }

    @Test
    public void aNewerVersionOpensTheAppStore() {
        installed("0.9.5");
        TabsActivity tabs = tabs();
        AppVersionPopup update = over(tabs, AppVersionPopup.class);
        tap(update.findViewById(R.id.btn_confirm));
        Intent store = next(tabs);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + tabs.getPackageName(), store.getDataString());
        assertFalse(update.isShow());
    }

    @Test
    public void theSameVersionOffersNothingAndLaterCanBePicked() {
        // This first tabs() runs with the untouched version, and over returns null when no shown
        // view of the type exists.
        assertNull(over(tabs(), AppVersionPopup.class)); // the installed 1.0 is the server's 1.0.0
        installed("0.9.5");
        TabsActivity tabs = tabs();
        AppVersionPopup update = over(tabs, AppVersionPopup.class);
        tap(update.findViewById(R.id.btn_cancel));
        assertFalse(update.isShow());
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    @Test
    public void theBannerComesBackOnEachStartUntilItIsTickedOff() {
        HomeBannerDialog banner = over(tabs(), HomeBannerDialog.class);
        tap(banner.findViewById(R.id.home_banner_dialog_diss_btn));
        assertFalse(banner.isShow());

        HomeBannerDialog again = over(tabs(), HomeBannerDialog.class);
        assertNotNull(again);
        // The close control is tapped before the dismiss button; after this pair the next
        // TabsActivity shows no banner, whereas the dismiss alone above did not stop it.
        tap(again.findViewById(R.id.home_banner_dialog_close_btn));
        tap(again.findViewById(R.id.home_banner_dialog_diss_btn));
        assertNull(over(tabs(), HomeBannerDialog.class));
    }
}
