/*
 * Tests creating a course book and then editing it. CREATOR opens the edit screen empty, and add
 * is refused first for the missing cover. A cropped cover is passed to the picture selector's
 * result listener, after which add is refused for the missing title. Once every field is filled,
 * add opens the book's details and finishes. From the details screen the edit screen is started
 * for a result. The new title it returns is handed back by hand and shows on the details screen.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.mine.creation.CreationBookDetailsActivity;
import com.belbedor.learn.ui.mine.creation.CreationBookEditActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** Creating a course book (cover uploaded, fields checked, its details opened) and editing it from its details. */
@RunWith(RobolectricTestRunner.class)
public class CreationBookEditActivityTest extends CommerceTestBase {

    @Test
    public void aNewBookNeedsACoverAndItsFieldsThenCanBeEditedFromItsDetails() throws Exception {
        login(CREATOR);
        CreationBookEditActivity create = start(CreationBookEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreationBookEditActivity.class));
        tap(create.findViewById(R.id.creation_book_edit_add_btn));
        // With nothing filled in, the cover is the first thing checked.
        assertEquals("请上传书籍封面", ShadowToast.getTextOfLatestToast());

        File cover = File.createTempFile("cover", ".png");
        // createTempFile has already made an empty file, so the copy must replace it. The source
        // path is relative to the working directory of the test run.
        Files.copy(Paths.get("stubs/server/data/media/cover.png"), cover.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickerReady();
        tap(create.findViewById(R.id.creation_book_edit_icon_add_btn));
        // Takes the picker's start off the queue, so the later next(create) returns the details
        // screen.
        next(create); // the picture picker; the user picks and crops the cover there
        LocalMedia media = new LocalMedia();
        // The cover is given as the cropped path, the way a crop result comes back.
        media.setCutPath(cover.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tap(create.findViewById(R.id.creation_book_edit_add_btn));
        // With a cover set, the title is the next thing checked. Its toast equals the field's
        // hint.
        assertEquals(hint(create, R.id.creation_book_edit_title_et), ShadowToast.getTextOfLatestToast());

        type(create, R.id.creation_book_edit_title_et, "My Reader");
        type(create, R.id.creation_book_edit_author_et, "王老师");
        type(create, R.id.creation_book_edit_words_num_et, "300");
        type(create, R.id.creation_book_edit_money_et, "6.00");
        type(create, R.id.creation_book_edit_desc_et, "Stories for beginners");
        tap(create.findViewById(R.id.creation_book_edit_add_btn));
        Intent opened = next(create);
        assertTrue(create.isFinishing());
        // The image extra starting with the server's files/ address shows that the cover was
        // uploaded and the server's URL was used.
        assertTrue(opened.getStringExtra("image").startsWith(server.url() + "files/"));

        CreationBookDetailsActivity details = start(CreationBookDetailsActivity.class, opened);
        await(() -> text(details, R.id.creation_book_details_book_name).equals("My Reader"));
        tap(details.findViewById(R.id.creation_book_details_edit_btn));
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        // Robolectric does not start the for-result screen, so the editor is started by hand from
        // its intent.
        CreationBookEditActivity editor = start(CreationBookEditActivity.class, edit.intent);
        // The editor opens filled with the book's current values.
        assertEquals("6.00", ((EditText) editor.findViewById(R.id.creation_book_edit_money_et)).getText().toString());
        type(editor, R.id.creation_book_edit_title_et, "My Reader 2");
        tap(editor.findViewById(R.id.creation_book_edit_add_btn));
        await(editor::isFinishing);
        // The editor's result is passed back as RESULT_OK so the details screen can update its
        // title.
        shadowOf(details).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("My Reader 2", text(details, R.id.creation_book_details_book_name));
        assertTrue(cover.delete());
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String hint(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getHint().toString();
    }
}
