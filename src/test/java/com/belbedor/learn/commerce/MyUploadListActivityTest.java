/*
 * Covers the creator's upload list end to end. It creates two books with a unique tag and adds two
 * chapters to one of them. It then searches by the tag, switches the sort twice, and opens the
 * first book's details. A chapter drag is simulated, and the details are reopened to see whether
 * the new order held. Tapping the first chapter must open the video screen with a sticky event.
 * The helpers title and chapterList poll the views, so they can be used inside await while rows
 * and fragments are still being created.
 */
package com.belbedor.learn.commerce;

import static com.belbedor.learn.commerce.CreatorCenterActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.http.api.CreationAddChapterApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.mine.creation.CreationBookDetailsActivity;
import com.belbedor.learn.ui.mine.creation.MyUploadListActivity;
import com.belbedor.learn.ui.mine.creation.adapter.CreationBookChapterAdapter;
import com.belbedor.learn.ui.mine.creation.fragment.CreationBookChapterListFragment;
import com.belbedor.learn.utils.DragItemTouchHelperCallback;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My uploads: search and sort the creator's books, open one, reorder its chapters and preview a chapter. */
@RunWith(RobolectricTestRunner.class)
public class MyUploadListActivityTest extends CommerceTestBase {

    @Test
    public void searchSortAndOpenABookThenReorderAndPreviewItsChapters() {
        // The nanoTime tag makes both titles unique, so searching for it returns exactly these two
        // books whatever else the shared server holds.
        String tag = String.valueOf(System.nanoTime());
        CreationBookBean alpha = newBook("Alpha " + tag, "0");
        newBook("Beta " + tag, "0");
        login(CREATOR);
        // Chapters go through the same add-chapter request the upload screen sends, with a
        // fabricated file path.
        chapter(alpha.getId(), "Lesson A");
        chapter(alpha.getId(), "Lesson B");

        MyUploadListActivity list = start(MyUploadListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyUploadListActivity.class));
        // Waiting for the first load before searching makes the later check of exactly two rows
        // reflect the search rather than the initial list.
        await(() -> count(list, R.id.recycler_view) >= 2);
        ((EditText) list.findViewById(R.id.my_upload_search_et)).setText(tag);
        tap(list.findViewById(R.id.my_upload_search_btn));
        await(() -> count(list, R.id.recycler_view) == 2);
        // The test expects sort row ll_4 to put Beta first and ll_3 to put Alpha first. The row is
        // read through title, which returns an empty string until it is laid out.
        sortBy(list, R.id.ll_4);
        await(() -> title(list, 0).startsWith("Beta"));
        sortBy(list, R.id.ll_3);
        await(() -> title(list, 0).startsWith("Alpha"));

        tap(shownRow(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.my_upload_item_edit_btn));
        Intent open = next(list);
        // The edit button must pass the book's id as itemId; this intent is reused below to reopen
        // the details.
        assertEquals(alpha.getId(), open.getIntExtra("itemId", 0));
        CreationBookDetailsActivity details = start(CreationBookDetailsActivity.class, open);
        await(() -> text(details, R.id.creation_book_details_book_name).equals("Alpha " + tag));
        RecyclerView chapters = chapterList(details);
        await(() -> chapters.getAdapter().getItemCount() == 2);

        // Laying out the second row makes findViewHolderForAdapterPosition return holders for both
        // positions, which the drag needs.
        shownRow(chapters, 1);
        // The drag is simulated by calling the callback directly in the order ItemTouchHelper
        // calls it: select for dragging, move the first onto the second, then clear the view. The
        // reopened screen below shows whether the new order was stored.
        DragItemTouchHelperCallback drag = new DragItemTouchHelperCallback((CreationBookChapterAdapter) chapters.getAdapter());
        RecyclerView.ViewHolder first = chapters.findViewHolderForAdapterPosition(0), second = chapters.findViewHolderForAdapterPosition(1);
        drag.onSelectedChanged(first, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(chapters, first, second);
        drag.clearView(chapters, first);
        // Lets pending work from the drag finish before the details are opened again.
        settle();
        CreationBookDetailsActivity reopened = start(CreationBookDetailsActivity.class, open);
        RecyclerView reordered = chapterList(reopened);
        await(() -> reordered.getAdapter().getItemCount() == 2);
        assertEquals("Lesson B", text(shownRow(reordered, 0), R.id.creation_book_chapter_item_title));

        tap(shownRow(reordered, 0));
        assertEquals(VideoDetailsActivity.class.getName(), next(reopened).getComponent().getClassName());
        // Removing the sticky event both checks that it was posted and keeps it from reaching
        // subscribers in later tests.
        EventVideoStickyBean play = EventBus.getDefault().removeStickyEvent(EventVideoStickyBean.class);
        assertTrue(play != null);
    }

    private static void sortBy(MyUploadListActivity list, int row) {
        tap(list.findViewById(R.id.my_upload_sort_btn));
        tap(list.getWindow().getDecorView().findViewById(row));
    }

    private static String title(MyUploadListActivity list, int position) {
        RecyclerView.ViewHolder row = ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
        // An empty string while the row is not laid out keeps the await predicates from throwing
        // before the list is bound.
        return row == null ? "" : text(row.itemView, R.id.my_upload_item_title);
    }

    private static RecyclerView chapterList(CreationBookDetailsActivity details) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments())
                if (f instanceof CreationBookChapterListFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view);
            return list[0] != null;
        });
        return list[0];
    }

    /** A chapter added as the upload screen adds it once the file is uploaded. */
    private static void chapter(int bookId, String name) {
        // Set only by onSucceed; onFail does nothing, so a failed request leaves it false and the
        // await below never passes.
        boolean[] added = new boolean[1];
        // The file id is built from the name's hashCode, so the two chapter names give two
        // different ids.
        EasyHttp.post(new ApplicationLifecycle()).api(new CreationAddChapterApi().setData(bookId, name, "f" + name.hashCode(), "1", "30", "/files/audio.mp3"))
                .request(new OnHttpListener<HttpData<CreationBookBean>>() {
                    @Override
                    public void onSucceed(HttpData<CreationBookBean> result) {
                        added[0] = true;
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        await(() -> added[0]);
    }
}
