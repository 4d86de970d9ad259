/*
 * Robolectric tests of a chapter's study tabs: each test logs in, opens a book and chapter through
 * openTabs or open, picks a tab by its Chinese title and drives that tab's views, waiting with
 * await until the screen or a toast shows the expected state. They cover the textbook pager and
 * its follow-read jump, background play under the backgroundPause setting, and the sentence popups
 * for collecting, notes and chat analysis. They also cover chapter words and their detail screens,
 * the quiz answer card, and saving a teaching image or a script PDF. The nested Gallery provider
 * is registered under MediaStore.AUTHORITY and receives the image save, so its row and file can be
 * checked.
 */
package com.belbedor.learn.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentStatePagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.TextBookVttBean;
import com.belbedor.learn.http.api.BuyBookApi;
import com.belbedor.learn.http.api.ImageVttResApi;
import com.belbedor.learn.pay.OrderPayBean;
import com.belbedor.learn.player.PlayerTestBase;
import com.belbedor.learn.ui.activity.ChapterWordsDetailsActivity;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.VideoLandscapeActivity;
import com.belbedor.learn.ui.fragment.VideoJieXiFragment;
import com.belbedor.learn.ui.fragment.VideoSpeechFragment;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.adapter.WordsSearchListAdapter;
import com.belbedor.learn.utils.FileUtils;
import com.hjq.permissions.Permission;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The chapter's study tabs, each selected by its title in the player opened from the catalog. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTabsTest extends PlayerTestBase {

    @Test
    public void textbookPagesAreListedAndReadingStartsFollowRead() {
        login(USER);
        openTabs(3, 301);
        View book = activity.getSupportFragmentManager().findFragmentByTag("课本").getView();
        ViewPager pages = book.findViewById(R.id.text_book_pager);
        await(() -> pages.getAdapter().getCount() == 2);
        tap(book.findViewById(R.id.text_book_list_btn));
        tap("第2页");
        // The list button shows one title per page; 第2页 is the second page, so the pager lands on
        // index 1, as items count from zero.
        assertEquals(1, pages.getCurrentItem());
        tap(book.findViewById(R.id.text_book_read_btn));
        Intent read = next(activity);
        assertEquals(FollowReadActivity.class.getName(), read.getComponent().getClassName());
        // The chapter given to openTabs, 301, travels to the follow-read screen as
        // book_chapter_id.
        assertEquals(301, read.getIntExtra("book_chapter_id", 0));
    }

    @Test
    public void textbookKeepsPlayingInTheBackgroundUnlessTheSettingPausesIt() {
        login(newUser());
        // A new user buys book 3, and the server marks that order paid before the tabs open, so
        // the textbook is played by an owner of the book.
        BuyBookApi buy = new BuyBookApi();
        buy.setBook_id(3);
        assertTrue(server.markPaid(send(buy, OrderPayBean.class).getOrder_id()));
        openTabs(3, 301);
        View book = activity.getSupportFragmentManager().findFragmentByTag("课本").getView();
        SuperPlayerView player = book.findViewById(R.id.book_vod_player_view);
        await(() -> ((ViewPager) book.findViewById(R.id.text_book_pager)).getAdapter().getCount() == 2);
        tap(book.findViewById(R.id.text_book_play_btn));
        run(1000);
        // With the setting unset, pausing the activity leaves the player in PLAYING.
        controller.pause();
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.mSuperPlayer.getPlayerState());
        controller.resume();
        // Once backgroundPause is stored as true, the next pause of the activity pauses the player
        // too.
        com.belbedor.learn.utils.MMKVUtils.INSTANCE.put("backgroundPause", true);
        controller.pause();
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.mSuperPlayer.getPlayerState());
    }

    @Test
    public void aTextbookSentencePopupShowsNoFixedTranslation() {
        login(USER);
        openTextbookSentencePopup();
        await(() -> find(decor(), v -> v.getId() == R.id.text_book_dialog_zh_title) != null);
        // The translation view is present but stays empty for a textbook sentence.
        assertEquals("", text(decor(), R.id.text_book_dialog_zh_title));
    }

    @Test
    public void aTextbookSentenceCollectedInItsPopupIsSavedForTheUser() {
        login(newUser());
        openTextbookSentencePopup();
        await(() -> find(decor(), v -> v.getId() == R.id.text_book_collect_btn) != null);
        ImageView icon = decor().findViewById(R.id.text_book_collect_icon);
        run(500);
        tap(decor().findViewById(R.id.text_book_collect_btn));
        // The icon switches to the drawable made from shoucang_pop_on; the server's ImageVttResApi
        // answer for 30101 must then report is_collect 1 for this user.
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.shoucang_pop_on);
        assertEquals(1, send(new ImageVttResApi().setData(30101), TextBookVttBean.class).getIs_collect());
    }

    /** Opens textbook chapter 301 and taps a sentence and then its parse button, which opens the sentence popup. */
    private void openTextbookSentencePopup() {
        openTabs(3, 301);
        View book = activity.getSupportFragmentManager().findFragmentByTag("课本").getView();
        // Waits for the sentence rectangle to be added to the textbook view before tapping it.
        await(() -> book.findViewById(R.id.rect_parse_view) != null);
        tap(book.findViewById(R.id.rect_parse_view));
        tap(book.findViewById(R.id.rect_parse_btn));
    }

    @Test
    public void chapterWordOpensItsDetailWithTheChapterAndPage() {
        login(USER);
        open(1, 101);
        RecyclerView words = tab("词汇").findViewById(R.id.recycler_view);
        await(() -> words.getAdapter().getItemCount() == 3);
        // Position 1 is the second of the three words; the detail intent must carry jumpType 2 and
        // the chapterId 101 that open was given.
        tap(holder(words, 1).itemView.findViewById(R.id.words_list_item_content_btn));
        Intent detail = next(activity);
        assertEquals(WordsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("jumpType", 0));
        assertEquals(101, detail.getIntExtra("chapterId", 0));
    }

    @Test
    public void chapterWordsAreListedUnderTheirWordBookTabs() {
        login(USER);
        openTabs(3, 302);
        View words = tab("词汇");
        // A one-element array lets the await lambda keep the tab it finds, since a lambda may only
        // read effectively final locals.
        View[] junior = new View[1];
        await(() -> (junior[0] = find(words.findViewById(R.id.chapter_words_tab_layout),
                v -> v instanceof TextView && "初中".contentEquals(((TextView) v).getText()))) != null);
        tap(junior[0]);
        ViewPager pages = words.findViewById(R.id.chapter_words_pager);
        // Each check lets 100 ms of looper time pass, then reads the pager's shown fragment, whose
        // view stays null until it is created; the 初中 list counts one word, shown as 1个单词.
        await(() -> {
            run(100);
            View page = ((FragmentStatePagerAdapter<?>) pages.getAdapter()).getShowFragment().getView();
            return page != null && "1个单词".equals(text(page, R.id.word_total_count_tv));
        });
    }

    @Test
    public void chapterWordDetailAddsTheWordToTheVocabularyAndTakesItOut() {
        login(USER);
        open(1, 101);
        RecyclerView words = tab("词汇").findViewById(R.id.recycler_view);
        await(() -> words.getAdapter().getItemCount() == 3);
        Intent intent = new Intent(activity, ChapterWordsDetailsActivity.class)  // the extra the list's detail jump sends
                .putExtra("wordData", ((WordsSearchListAdapter) words.getAdapter()).getItem(1));
        // The first screen toasts 收藏成功. A second screen built from the same intent toasts 取消收藏 on
        // its tap, so it sees the word as already collected.
        tap(start(ChapterWordsDetailsActivity.class, intent).findViewById(R.id.iv_collect));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        ChapterWordsDetailsActivity again = start(ChapterWordsDetailsActivity.class, intent);
        settle();
        tap(again.findViewById(R.id.iv_collect));
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void landscapeWordsTabListsTheChapterWordsByCategory() {
        login(USER);
        // as the catalog opens a chapter in landscape
        EventBus.getDefault().postSticky(new EventVideoStickyBean(1, 1, 101, 0f, 1.0f, "[{\"id\":101,\"book_id\":1}]"));
        ActivityController<VideoLandscapeActivity> landscape = Robolectric.buildActivity(VideoLandscapeActivity.class).setup();
        RecyclerView tabs = landscape.get().findViewById(R.id.video_details_tab);
        // The landscape tab bar holds five tabs; tapping position 2 shows the fragment tagged 词汇.
        await(() -> tabs.getAdapter().getItemCount() == 5);
        tap(holder(tabs, 2).itemView);
        View words = landscape.get().getSupportFragmentManager().findFragmentByTag("词汇").getView();
        RecyclerView categories = words.findViewById(R.id.tab_rv);
        // Three category rows, the second titled 核心词汇.
        await(() -> categories.getAdapter().getItemCount() == 3);
        assertTrue(find(holder(categories, 1).itemView, v -> v instanceof TextView && "核心词汇".contentEquals(((TextView) v).getText())) != null);
        await(() -> {  // the first page (全部) lists every word of the chapter
            run(100);
            RecyclerView all = words.findViewById(R.id.rv);
            return all != null && all.getAdapter() != null && all.getAdapter().getItemCount() == 3;
        });
        // This activity is built here rather than by open, so the test pauses, stops and destroys
        // it itself.
        landscape.pause().stop().destroy();
    }

    @Test
    public void answersAreMarkedAndTheAnswerCardShowsRightAndWrong() {
        login(USER);
        open(1, 101);
        View quiz = tab("答题");
        await(() -> ((ViewPager) quiz.findViewById(R.id.questions_pager)).getAdapter() != null);
        // The first tap picks B, which is the correct answer, as the answer line then shows.
        tap("B.Muddy puddles");
        tap("A.The river");  // an answered question keeps its first answer
        assertEquals("答案：B     您选择：B", text(quiz, R.id.chapter_question_list_answer));
        tap(quiz.findViewById(R.id.questions_next_btn));
        tap("B.Hats");
        tap(quiz.findViewById(R.id.questions_all_page_btn));
        run(500);
        RecyclerView card = decor().findViewById(R.id.questions_all_recycler_view);
        // In the answer card the first question, answered correctly, is green #00C364, and the
        // second, answered with B.Hats, is red #FF2900 as a wrong answer.
        assertEquals(Color.parseColor("#00C364"), ((TextView) holder(card, 0).itemView).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF2900"), ((TextView) holder(card, 1).itemView).getCurrentTextColor());
    }

    @Test
    public void teachingMaterialImageIsSavedToThePhone() {
        login(USER);
        openTabs(3, 301);
        View material = tab("教材");
        // Storage permission is granted before the save is tapped.
        shadowOf(AppApplication.getInstance()).grantPermissions(Permission.Group.STORAGE);
        // Registering Gallery under MediaStore.AUTHORITY routes the app's image insert and file
        // write into it.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ImageView picture = material.findViewById(R.id.iv_jiaocai);
        // Drawables made from image_loading_ic share this ConstantState, so a different state
        // means the real picture has loaded.
        Drawable.ConstantState loading = picture.getResources().getDrawable(R.drawable.image_loading_ic, null).getConstantState();
        await(() -> picture.getDrawable() != null && picture.getDrawable().getConstantState() != loading);  // the page shows its picture, not the layout's
        tap(material.findViewById(R.id.tv_text));
        await(() -> ShadowToast.showedToast("图片保存成功！"));  // a later toast may cover it
        // The first inserted row has id 1, so openFile wrote the picture to the cache file
        // gallery1, which must not be empty; the display name matches the script PDF's name in the
        // later test.
        assertEquals("Lesson 1 Excuse me!.jpg", gallery.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(new File(activity.getCacheDir(), "gallery1").length() > 0);
    }

    @Test
    public void explanationVideoPlaysOnTapAndPausesWhenAnotherTabIsChosen() {
        login(USER);
        openTabs(3, 301);
        View explain = tab("精讲");
        tap(explain.findViewById(R.id.iv_video_bofang));
        SuperPlayerView player = explain.findViewById(R.id.superVodPlayerView);
        run(1000);
        // The explanation video is played from the test server's files/video.mp4.
        assertEquals(server.url() + "files/video.mp4", player.getCurrentSuperPlayerModel().url);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.mSuperPlayer.getPlayerState());
        // Selecting the 教材 tab pauses the explanation player.
        tab("教材");
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.mSuperPlayer.getPlayerState());
    }

    @Test
    public void scriptPdfFromThePageIsUploadedAndKeptForTheChapter() {
        login(USER);
        openTabs(3, 301);
        WebView page = tab("台词本").findViewById(R.id.web_view);
        shadowOf(AppApplication.getInstance()).grantPermissions(Permission.Group.STORAGE);
        // The interface is the one registered as AndroidInterface; the test calls ShareBtnClick on
        // it directly, with a base64 data URL holding a small PDF body.
        VideoSpeechFragment.JavaScriptInterface js = (VideoSpeechFragment.JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidInterface");
        js.ShareBtnClick("data:application/pdf;base64," + Base64.encodeToString("%PDF-1.4 script".getBytes(), Base64.NO_WRAP));
        // The PDF is written to the paper directory under the chapter title.
        assertTrue(new File(FileUtils.getSdCardPaperDir(activity) + "/Lesson 1 Excuse me!.pdf").exists());
        settle();
        openTabs(3, 301);
        // Reopening the tabs hands the 台词本 fragment a pdfPath argument ending in .pdf.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("台词本").getArguments().getString("pdfPath").endsWith(".pdf"));
    }

    @Test
    public void collectedSentenceIsListedUnderFavouritesAndCanBeRemoved() {
        login(USER);
        open(1, 101);
        // Popup 1 is the second sentence, the one the favourites list must then show.
        tap(sentencePopup(1).findViewById(R.id.tv_pop_shoucang));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the chapter again reloads the 收藏 tab with the new favourite.
        open(1, 101);
        RecyclerView list = tab("收藏").findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Put on your boots first.", text(holder(list, 0).itemView, R.id.tv_sentence));
        tap(holder(list, 0).itemView.findViewById(R.id.iv_collect));
        // Removing it toasts 取消成功 and leaves the list empty.
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void noteWrittenOnASentenceIsListedEditedAndDeleted() {
        login(USER);
        open(1, 101);
        // The note goes on sentence 0, whose English the 笔记 list then shows.
        tap(sentencePopup(0).findViewById(R.id.tv_pop_biji));
        await(() -> find(decor(), v -> v.getId() == R.id.set_biji) != null);
        ((EditText) decor().findViewById(R.id.set_biji)).setText("puddle = 泥坑");
        tap(decor().findViewById(R.id.stv_note_add));
        await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));

        open(1, 101);
        RecyclerView list = tab("笔记").findViewById(R.id.rcv_my_gendu_peiyin);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Let's jump in the muddy puddles!", text(holder(list, 0).itemView, R.id.tv_content));
        // A note of a single space is rejected with 请输入内容 before the real edit.
        edit(list, " ");
        await(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        edit(list, "puddles = 泥坑");
        await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("puddles = 泥坑", text(holder(list, 0).itemView, R.id.tv_note_content));
        tap(holder(list, 0).itemView.findViewById(R.id.tv_delete));
        // Deleting asks for confirmation in a dialog first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void sentenceAnalysisStreamsTheAnswerOfTheChatService() {
        login(USER);
        open(1, 101);
        View chat = analysis();
        tap(chat.findViewById(R.id.tv_seek_tip));
        RecyclerView answers = chat.findViewById(R.id.recyclerView);
        // The wait ends when the list holds two rows and the send button is enabled; row 1 holds
        // the answer, beginning 译文：.
        await(() -> answers.getAdapter().getItemCount() == 2 && chat.findViewById(R.id.seek_send_btn).isEnabled());
        assertTrue(text(holder(answers, 1).itemView, R.id.tv_content).startsWith("译文："));
    }

    @Test
    public void analysisNeedsAQuestionAndShowsWhyTheServiceFailed() {
        login(USER);
        open(1, 101);
        // Pointing the chat URL at port 1 of the loopback address makes the request fail; the
        // finally block clears the property so it does not reach other tests.
        System.setProperty("app.chat.url", "http://127.0.0.1:1/");
        try {
            View chat = analysis();
            tap(chat.findViewById(R.id.seek_send_btn));
            // An empty query is refused at once with a toast, before any request is made.
            assertEquals("请输入要解析的内容", ShadowToast.getTextOfLatestToast());
            ((EditText) chat.findViewById(R.id.et_query)).setText("puddles?");
            tap(chat.findViewById(R.id.seek_send_btn));
            await(() -> ShadowToast.getTextOfLatestToast().startsWith("请求失败："));
        } finally {
            System.clearProperty("app.chat.url");
        }
    }

    /** The analysis page of the popup that the sentence's "[解析]" entry opens. */
    private View analysis() {
        tap(sentencePopup(0).findViewById(R.id.tv_pop_jiexi));
        // Waits until the analysis fragment exists and has a view.
        await(() -> fragment(VideoJieXiFragment.class) != null && fragment(VideoJieXiFragment.class).getView() != null);
        // the chat key comes with the app's settings: a user asks once they are loaded
        await(() -> !"".equals(com.belbedor.learn.utils.MMKVUtils.INSTANCE.getString("doubao_key")));
        return fragment(VideoJieXiFragment.class).getView();
    }

    private Fragment fragment(Class<?> type) {
        // Searches only the fragments added to the activity's own manager and returns the first
        // instance of the type, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /** Edits the first note in the edit dialog of its row. */
    private static void edit(RecyclerView list, String note) {
        tap(holder(list, 0).itemView.findViewById(R.id.tv_bianji));
        // The dialog opened by the edit tap is taken as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_input_message)).setText(note);
        tap(dialog.findViewById(R.id.tv_ui_confirm));
    }

    /** The phone's gallery: a row for each picture saved to it, the picture in a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Rows are kept in insert order, and a row's id is its 1-based position.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copies the values, so later changes by the caller don't alter the stored row.
            rows.add(new ContentValues(values));
            // The first insert returns the uri with id 1, the second with id 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each id maps to its own cache file; for example, id 1 maps to gallery1.
            File file = new File(getContext().getCacheDir(), "gallery" + ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Update stores nothing and reports one row changed.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete reports no rows removed; query and getType return null.
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
