/*
 * Covers CourseDetailActivity opened with a courseId. It tests the shelf buttons and the catalog
 * on the first pager page. It checks what a chapter tap does with and without login and network,
 * the way to buying, and playing a downloaded chapter offline. The course helper starts the screen
 * and returns only once the pager adapter exists, and every later step reads through it. catalog
 * reaches the catalog RecyclerView through that adapter's first item. Network state is set through
 * the shadowed ConnectivityManager capabilities, so each test chooses whether the app sees
 * internet.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.databinding.CourseDetailActivityBinding;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.OfflineVideoPlayActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.fragment.CourseCatalogFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.hjq.permissions.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** A course's detail and catalog, the bookshelf and the way to buying it, as the course lists open it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends HomeTestBase {

    private static CourseDetailActivity course(long id) {
        // Returning only after vpPager has an adapter lets callers read the pager and the catalog
        // without waiting again.
        CourseDetailActivity detail = start(CourseDetailActivity.class, new Intent().putExtra("courseId", id));
        await(() -> detail.mBinding.vpPager.getAdapter() != null);
        return detail;
    }

    private static RecyclerView catalog(CourseDetailActivity detail) {
        // Item 0 of the pager adapter is cast to CourseCatalogFragment, so the cast throws if the
        // first page is anything else.
        return ((CourseCatalogFragment) ((FragmentPagerAdapter<?>) detail.mBinding.vpPager.getAdapter()).getItem(0)).getMBinding().catalogRv;
    }

    @Test
    public void aCourseGoesOnTheShelfAndAChapterOpensThePlayer() {
        login(USER);
        // An active network with NET_CAPABILITY_INTERNET is installed before the screen opens, so
        // the chapter tap later takes the online path.
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), internet);
        CourseDetailActivity detail = course(1);
        CourseDetailActivityBinding b = detail.mBinding;
        assertEquals("Puddle Pals 第一季", b.bookName.getText().toString());
        tap(b.addBookShelfBtn);
        // The cancel button turning visible is the sign that the add request went through.
        await(() -> b.cancelBookShelfBtn.getVisibility() == View.VISIBLE);
        // kept on the server: the next visit shows it on the shelf; taking it off again
        CourseDetailActivity again = course(1);
        assertEquals(View.VISIBLE, again.mBinding.cancelBookShelfBtn.getVisibility());
        tap(again.mBinding.cancelBookShelfBtn);
        await(() -> again.mBinding.addBookShelfBtn.getVisibility() == View.VISIBLE);

        // The chapter row comes from the first detail screen, which is still alive under the
        // second one.
        View chapter = row(catalog(detail), 0);
        assertEquals("第1集 Muddy Puddles", text(chapter, R.id.catalog_title));
        tap(chapter);
        Intent play = next(detail);
        assertEquals(VideoDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("bookId", 0));
        assertEquals(101, play.getIntExtra("chapterId", 0));
        // The first row is sent with pageIndex 1, not 0.
        assertEquals(1, play.getIntExtra("pageIndex", 0));
    }

    @Test
    public void theCatalogListsEachChapterOnce() {
        // Settling after the first rows appear lets any further load land, so a chapter listed
        // twice would push the count past 2.
        RecyclerView chapters = catalog(course(1));
        await(() -> chapters.getAdapter().getItemCount() > 0);
        settle();
        assertEquals(2, chapters.getAdapter().getItemCount());
    }

    @Test
    public void shelfAndChaptersNeedALoginOfflineChaptersNeedADownloadAndBuyOpensThePurchase() {
        // Course 3 is opened while logged out, so both the shelf tap and the chapter tap must lead
        // to LoginActivity.
        CourseDetailActivity detail = course(3);
        tap(detail.mBinding.addBookShelfBtn);
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        tap(row(catalog(detail), 0));
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        login(USER);
        tap(row(catalog(detail), 0)); // no network, nothing downloaded
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        // The network toast must replace the launch, so no activity is started after it.
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(detail.mBinding.buyBtn);
        Intent buy = next(detail);
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        // Buying passes a category as cat_id, 2 here, rather than the course id 3.
        assertEquals(2, buy.getIntExtra("cat_id", 0));
    }

    @Test
    public void loggingInFromTheDetailKeepsOneTabPerCategory() {
        CourseDetailActivity detail = course(1);
        tap(detail.mBinding.addBookShelfBtn);
        // The add tap must start LoginActivity for a result. After logging in, the test hands that
        // result back by hand, as a returning login screen would.
        ShadowActivity.IntentForResult toLogin = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        login(USER);
        shadowOf(detail).receiveResult(toLogin.intent, Activity.RESULT_OK, new Intent());
        settle();
        // After the result the screen reloads. Two tabs and two pages mean the reload replaced the
        // categories instead of appending a second set.
        assertEquals(2, detail.mBinding.tabRv.getAdapter().getItemCount());
        assertEquals(2, detail.mBinding.vpPager.getAdapter().getCount());
    }

    @Test
    public void aChapterDownloadedFromTheCatalogPlaysWithoutNetwork() {
        login(USER);
        // Storage permission is granted up front so the download is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), internet);
        CourseDetailActivity detail = course(1);
        tap(row(catalog(detail), 0).findViewById(R.id.iv_download));
        await(() -> "第1集 Muddy Puddles".equals(MMKVUtils.INSTANCE.getString("101Name")));  // the download has completed
        // Clearing the capabilities leaves the app without internet, so the next tap has to use
        // the downloaded file.
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), null);
        tap(row(catalog(detail), 0));
        Intent play = next(detail);
        assertEquals(OfflineVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives an OfflineMediaBean whose path ends in files/1-101.mp4, which joins
        // book 1 and chapter 101 with a dash, the same ids the online player gets.
        assertTrue(((OfflineMediaBean) play.getSerializableExtra("data")).getVideoPath().endsWith("files/1-101.mp4"));
    }
}
