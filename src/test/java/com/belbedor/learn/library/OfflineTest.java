/*
 * Robolectric tests of offline downloads: the offline list, deleting a download, and the offline
 * player with no network. downloadChapter puts chapter 101 of book 1 on disk and in MMKV the way a
 * finished download leaves it. Files are named "1-101" and the MMKV keys start with "101", so the
 * list, the delete and the player all find the same entries. download drives DownloadUtil and
 * turns its callback into one string: "ok " plus the result, the failure message, or "canceled".
 * That string lets tests assert success and failure alike.
 */
package com.belbedor.learn.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.ui.activity.OfflineVideoPlayActivity;
import com.belbedor.learn.ui.activity.VideoLiXianActivity;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.download.DownloadCallback;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.hjq.bar.TitleBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Offline downloads: the list, deleting, and playing a download without network. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends LibraryTestBase {

    /**
     * The application context is used both for the SD-card directory and for the connectivity
     * service that aDownloadedChapterPlaysWithoutNetwork switches off.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every path in these tests is this prefix plus "files/..." or "images/...". The downloads and
     * the existence checks therefore resolve to the same files.
     */
    private final String dir = FileUtils.getSdCardDir(app);

    /** Chapter 101 of book 1 on disk as the player's download leaves it: media, cover, name and subtitles. */
    private void downloadChapter() {
        // overwrite is true so a file left by an earlier test is replaced. The cover is saved
        // under a .jpg name although the server serves cover.png.
        assertTrue(download(server.url() + "files/video.mp4", dir + "files", "1-101.mp4", true).startsWith("ok"));
        assertTrue(download(server.url() + "files/cover.png", dir + "images", "1-101.jpg", true).startsWith("ok"));
        // The chapter's display name, later looked up as row text in the offline list and checked
        // as the player's chapter title.
        MMKVUtils.INSTANCE.put("101Name", "第1集 Muddy Puddles");
        // Both subtitle tracks hold one cue from 0 to 3.5 s.
        // theOfflinePlayerPlaysOnlyLoggedInAndOnlyWithSubtitles removes the EN key to show the
        // player refuses to open without it.
        MMKVUtils.INSTANCE.put("101captionsEN", "[{\"start_time\":\"00:00:000\",\"end_time\":\"00:03:500\",\"text\":\"Let's jump!\"}]");
        MMKVUtils.INSTANCE.put("101captionsZH", "[{\"start_time\":\"00:00:000\",\"end_time\":\"00:03:500\",\"text\":\"我们跳吧！\"}]");
    }

    /**
     * Downloads synchronously for the test: the callback writes the outcome into out[0], and the
     * method returns it after await.
     */
    private static String download(String url, String dir, String name, boolean overwrite) {
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals but has to hand back a value.
        String[] out = new String[1];
        new DownloadUtil().startDownload(url, dir, name, overwrite, new DownloadCallback<String>() {
            @Override
            public void onProgress(int progress, long downloaded, long total) {
            }

            @Override
            public void onSuccess(String result) {
                // The "ok " prefix separates success from a failure message. For example, the
                // existing-file case expects exactly "ok " plus the absolute path.
                out[0] = "ok " + result;
            }

            @Override
            public void onFailure(String message, Exception e) {
                out[0] = message;
            }

            @Override
            public void onCanceled() {
                out[0] = "canceled";
            }
        });
        // The condition is met by whichever callback fires first. Progress callbacks never set
        // out[0], so they don't end the wait.
        await(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void aDownloadedChapterPlaysWithoutNetwork() {
        login(USER);
        downloadChapter();
        // With the active network info set to null, ConnectivityManager reports no connection, so
        // the list and the player must work from local files alone.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VideoLiXianActivity list = start(VideoLiXianActivity.class, new Intent());
        // The name's TextView sits inside the row, and the tap goes to its parent, the row itself.
        tap(((View) text(list, "第1集 Muddy Puddles").getParent()));
        Intent play = next(list);
        assertEquals(OfflineVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The list passes the download to the player as a Serializable "data" extra, whose item id
        // must be the chapter's 101.
        assertEquals(101, ((OfflineMediaBean) play.getSerializableExtra("data")).getItemId());

        OfflineVideoPlayActivity page = start(OfflineVideoPlayActivity.class, play);
        SuperPlayerView player = page.findViewById(R.id.superPlayerView);
        // The single cue starts at 0, so the Chinese line shows as soon as playback begins.
        // Waiting for both the subtitle and PLAYING proves that media and subtitles came from
        // disk.
        await(() -> text(page, "我们跳吧！") != null && player.mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        assertEquals("第1集 Muddy Puddles", ((android.widget.TextView) page.findViewById(R.id.tv_chapter_name)).getText().toString());
    }

    @Test
    public void deletingNeedsACheckedRowAndRemovesItsFiles() {
        // the title bar's children: left (back / delete), title, right (edit / done)
        TitleBar bar = start(VideoLiXianActivity.class, new Intent()).findViewById(R.id.title_bar);
        // Child 2 is the right-hand edit control. With nothing downloaded yet, it only shows the
        // toast.
        tap(bar.getChildAt(2));
        assertEquals("请先添加离线信息", ShadowToast.getTextOfLatestToast());

        downloadChapter();
        VideoLiXianActivity list = start(VideoLiXianActivity.class, new Intent());
        bar = list.findViewById(R.id.title_bar);
        // The first tap enters edit mode, which turns child 0 into delete. Delete with no row
        // checked must refuse with a toast.
        tap(bar.getChildAt(2));
        tap(bar.getChildAt(0));
        assertEquals("请先选择要删除的离线信息", ShadowToast.getTextOfLatestToast());
        // In edit mode, tapping the row checks it instead of opening the player.
        tap(((View) text(list, "第1集 Muddy Puddles").getParent()));
        tap(bar.getChildAt(0));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // Lets the deletion that follows the dialog's OK run before files and MMKV are checked.
        settle();
        assertFalse(new File(dir + "files/1-101.mp4").exists());
        assertFalse(new File(dir + "images/1-101.jpg").exists());
        // Deleting clears the name key as well as the media and cover files, so getString gives
        // the empty string.
        assertEquals("", MMKVUtils.INSTANCE.getString("101Name"));
        assertNull(text(list, "第1集 Muddy Puddles"));
    }

    @Test
    public void theOfflinePlayerPlaysOnlyLoggedInAndOnlyWithSubtitles() {
        downloadChapter();
        // No login here, and the extra is the first entry FileUtils builds from the files on disk,
        // the only download.
        Intent play = new Intent(app, OfflineVideoPlayActivity.class).putExtra("data", FileUtils.getAllFiles(dir).get(0));
        OfflineVideoPlayActivity page = start(OfflineVideoPlayActivity.class, play);
        settle();
        SuperPlayerView player = page.findViewById(R.id.superPlayerView);
        // Without a logged-in user, the player opens but stays paused.
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.mSuperPlayer.getPlayerState());

        // Dropping only the English subtitles makes the activity finish while it starts.
        MMKVUtils.INSTANCE.removeKey("101captionsEN");
        assertTrue(start(OfflineVideoPlayActivity.class, play).isFinishing());
    }

    @Test
    public void aDownloadKeepsAnExistingFileAndReportsAMissingOne() throws Exception {
        File old = new File(dir + "files/1-101.mp4");
        old.getParentFile().mkdirs();
        // "old" is 3 bytes, so a length of 3 afterwards proves the existing file was not
        // downloaded over.
        java.nio.file.Files.write(old.toPath(), "old".getBytes());
        // With overwrite false and the file present, success is reported with the existing file's
        // path.
        assertEquals("ok " + old.getAbsolutePath(), download(server.url() + "files/video.mp4", dir + "files", "1-101.mp4", false));
        assertEquals(3, old.length());
        // A 404 surfaces as the failure message with the response code, and no file is left behind
        // under the target name.
        assertEquals("请求失败，响应码：404", download(server.url() + "files/none.mp4", dir + "files", "1-102.mp4", true));
        assertFalse(new File(dir + "files/1-102.mp4").exists());
    }
}
