/*
 * Tests a creator uploading a video chapter. A new book is made, CREATOR logs in, and the push
 * screen opens with the book id and jumpType 1. The media button is tapped so the screen sets up
 * the picture selector. A temp video is then passed straight to that selector's result listener in
 * place of a pick on the picker screen. The push button is then tried with no agreement, with no
 * title, and finally with a title. The chapter list request confirms the book has exactly that
 * chapter.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.CreationChapterBean;
import com.belbedor.learn.databean.CreationChapterListBean;
import com.belbedor.learn.http.api.CreationBookChapterListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.mine.creation.CreationBookChapterPushActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Uploading a video chapter: agreement and title checked, the file sent through the upload stand-in, the chapter added. */
@RunWith(RobolectricTestRunner.class)
public class CreationBookChapterPushActivityTest extends CommerceTestBase {

    @Test
    public void aPickedVideoIsUploadedAndAddedAsAChapterOfTheBook() throws Exception {
        // newBook clears the login, so CREATOR logs in again afterwards.
        int bookId = newBook("0").getId();
        login(CREATOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreationBookChapterPushActivity.class)
                .putExtra("bookId", bookId).putExtra("jumpType", 1);
        CreationBookChapterPushActivity screen = start(CreationBookChapterPushActivity.class, intent);
        // Permissions are granted before the tap so the screen's permission check passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Waits out the picker's fast-click guard so that the media tap is not ignored.
        pickerReady();
        tap(screen.findViewById(R.id.creation_chapter_push_media_btn));
        File video = File.createTempFile("lesson", ".mp4");
        // The content does not matter. The file only needs to exist and have a size, here 4096
        // zero bytes.
        Files.write(video.toPath(), new byte[4096]);
        LocalMedia media = new LocalMedia();
        media.setRealPath(video.getPath());
        // The duration is in milliseconds, so 30 seconds.
        media.setDuration(30_000);
        media.setSize(video.length());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The media tap installed the screen's listener in the shared selector config. Calling it
        // gives the screen this list as the user's pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        tap(screen.findViewById(R.id.creation_chapter_push_btn));
        assertEquals("请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.creation_book_chapter_push_checkbox));
        tap(screen.findViewById(R.id.creation_chapter_push_btn));
        // The missing-title toast is compared with the field's hint, so the test does not repeat
        // that text.
        assertEquals(((EditText) screen.findViewById(R.id.creation_chapter_push_title_et)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.creation_chapter_push_title_et)).setText("Unit 1");
        tap(screen.findViewById(R.id.creation_chapter_push_btn));
        // The screen finishes once the upload and the chapter request have gone through.
        await(screen::isFinishing);
        List<CreationChapterBean> chapters = chapters(bookId);
        // The book is new, so the uploaded chapter is its only one.
        assertEquals(1, chapters.size());
        assertEquals("Unit 1", chapters.get(0).getChapter_name());
        // Returning true shows that the temp file was still there to delete.
        assertTrue(video.delete());
    }

    /** The book's chapters as the book details screen lists them. */
    private static List<CreationChapterBean> chapters(int bookId) {
        List<CreationChapterBean> out = new ArrayList<>();
        boolean[] done = new boolean[1];
        EasyHttp.post(new ApplicationLifecycle()).api(new CreationBookChapterListApi().setData(bookId, 1, 1))
                .request(new OnHttpListener<HttpData<CreationChapterListBean>>() {
                    @Override
                    public void onSucceed(HttpData<CreationChapterListBean> result) {
                        // onFail does nothing, so a failed list request ends in await's timeout.
                        out.addAll(result.getData().getChapter_list().getItems());
                        done[0] = true;
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        await(() -> done[0]);
        return out;
    }
}
