/*
 * Drives the user edit page under Robolectric, with a new account for each test. Each test opens
 * the page and waits for the nickname label to fill. It then edits a field through a confirm popup
 * and checks either the latest toast or the profile read back through me(). The avatar test leaves
 * the page for the picture selector activity, gives it a temp copy of an image, runs the crop step
 * directly and waits for the stored avatar to change.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.mine.data.UserEditPageActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** Edit page: nickname through the input popup, the inviter and exchange codes, a picked avatar cropped and saved. */
@RunWith(RobolectricTestRunner.class)
public class UserEditPageActivityTest extends AccountTestBase {

    private UserEditPageActivity open() {
        UserEditPageActivity page = start(UserEditPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserEditPageActivity.class));
        // The page is returned only once the nickname label shows the default prefix, so every
        // edit acts on a page whose profile has already loaded.
        await(() -> ((TextView) page.findViewById(R.id.nickname)).getText().toString().startsWith("学员"));
        return page;
    }

    /** Taps the row, types into the input popup it opens and confirms. */
    private static void input(Activity page, int row, String text) {
        // The popup is looked up from the page's decor view, not from the row. The first
        // ConfirmPopupView found is used, so only one input popup may be open at a time.
        tap(page.findViewById(row));
        View popup = find(decor(page), v -> v instanceof ConfirmPopupView);
        ((EditText) find(popup, v -> v instanceof EditText)).setText(text);
        click(popup, "确定");
    }

    @Test
    public void nicknameIsSavedOnTheServer() {
        // Each test passes a different phone number to newUser, so no test depends on an account
        // another test has changed.
        newUser("13900000401");
        UserEditPageActivity page = open();
        input(page, R.id.neck_name_btn, "Tom");
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tom", me().getNickname());
    }

    @Test
    public void theTitleBarShowsNoBackAndItsRightButtonCloses() {
        newUser("13900000404");
        assertTitleBarClosesOnTheRight(open());
    }

    @Test
    public void inviterBindsOnceAndAnUnknownExchangeCodeIsRefused() {
        newUser("13900000402");
        UserEditPageActivity page = open();
        input(page, R.id.yaoqingma, "DEMO01");
        await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same inviter code is entered a second time, and the expected toast changes because a
        // second binding must be refused.
        input(page, R.id.yaoqingma, "DEMO01");
        await(() -> "已绑定邀请人".equals(ShadowToast.getTextOfLatestToast()));
        input(page, R.id.duihuanma, "NOSUCHCODE");
        await(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPickedAvatarIsCroppedAndSaved() throws Exception {
        newUser("13900000403");
        UserEditPageActivity page = open();
        // Camera and storage permissions are granted on the application before the avatar tap, so
        // the tap leads straight to the picker's start intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(page.findViewById(R.id.avatar));
        // Robolectric only records the picker's intent. The test takes the intent from the
        // started-activity queue and starts it itself, so the gallery fragment can be driven by
        // hand.
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        PictureCommonFragment gallery = (PictureCommonFragment) start(PictureSelectorSupporterActivity.class, picker)
                .getSupportFragmentManager().getFragments().get(0);
        File photo = File.createTempFile("photo", ".png");
        // REPLACE_EXISTING is needed because createTempFile has already created the empty target
        // file.
        Files.copy(Paths.get("stubs/server/data/media/cover.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String before = me().getAvatar();
        // the user picks the photo; the picker crops it with the app's engine
        gallery.confirmSelect(LocalMedia.generateLocalMedia(page, photo.getPath()), false);
        // onCrop gets the selection that confirmSelect stored in the selector's shared config, so
        // these two calls must run in this order.
        gallery.onCrop(SelectorProviders.getInstance().getSelectorConfig().getSelectedResult());
        // before is read ahead of the pick, so the wait ends only when the server reports a
        // different avatar.
        await(() -> !before.equals(me().getAvatar()));
    }
}
