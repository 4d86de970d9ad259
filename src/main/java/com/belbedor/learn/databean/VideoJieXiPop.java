/*
 * Bottom popup that pairs a RecyclerView tab strip with a ViewPager of up to three fragments, all
 * built from the constructor's type, vttId, content, book and chapter ids. onCreate adds each page
 * together with its tab label so pager and tab indices line up. onTabSelected and onPageSelected
 * then keep the two in step. The first page and its "解析" tab are left out when MMKV "first" holds
 * a nonzero "is_hidden_analysis", which shifts every later index down by one. The height cap
 * depends on the stored "appPortrait" flag.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppFragment;
import com.belbedor.learn.ui.adapter.TabJieXiAdapter;
import com.belbedor.learn.ui.fragment.VideoJieXiBijiFragment;
import com.belbedor.learn.ui.fragment.VideoJieXiBijiListFragment;
import com.belbedor.learn.ui.fragment.VideoJieXiFragment;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class VideoJieXiPop extends BottomPopupView implements TabJieXiAdapter.OnTabListener, ViewPager.OnPageChangeListener {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RecyclerView mTabView;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TabJieXiAdapter mTabAdapter;

    private VideoJieXiFragment fragment0;
    private VideoJieXiBijiFragment fragment1;
    private VideoJieXiBijiListFragment fragment2;
    private String content;

    public Context mContext;
    private FragmentManager mfragmentManager;
    private ImageView iv_back;

    /**
     * Initial tab and page index, counted in the list as built, so with the first page hidden
     * index 0 is the VideoJieXiBijiFragment page.
     */
    private int position;
    /**
     * Type 1 adds dp_50 of left and right padding to the header and pager; any other value leaves
     * none.
     */
    private int mType;
    private int vttId;
    private int mBookId;
    private int mChapterId;

    public VideoJieXiPop(Context context, FragmentManager fragmentManager,int type, int vttId, String content,int bookId,int chapterId,int position) {
        super(context);
        mContext = context;
        mfragmentManager = fragmentManager;
        this.position = position;
        this.mType = type;
        this.vttId = vttId;
        this.content = content;
        this.mBookId = bookId;
        this.mChapterId = chapterId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int padddings = 0;
        if (mType==1) {
            padddings = (int) getResources().getDimension(R.dimen.dp_50);
        }
        LinearLayout analysis_view = findViewById(R.id.analysis_view);
        RelativeLayout ll_all_video_top = findViewById(R.id.ll_all_video_top);
        ll_all_video_top.setPadding(padddings,0,padddings,0);
        mTabView = findViewById(R.id.rv_home_tab);
        mViewPager = findViewById(R.id.vp_home_pager_pop);
        mViewPager.setPadding(padddings,0,padddings,0);
        // Pages are managed by the FragmentManager passed to the constructor, not one owned by
        // this popup.
        mPagerAdapter = new FragmentPagerAdapter<>(mfragmentManager);
        mTabAdapter = new TabJieXiAdapter(getContext(),2,false);
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //Fragment
        fragment0 = VideoJieXiFragment.newInstance(content);
        fragment1 = VideoJieXiBijiFragment.newInstance(mBookId, mChapterId, vttId ,content);
        fragment2 = VideoJieXiBijiListFragment.newInstance(mBookId, mChapterId, vttId);

        // 0 表示不隐藏解析页
        if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
            mPagerAdapter.addFragment(fragment0);
            mTabAdapter.addItem("解析");
        }

        // Add order must stay the same as the tab labels below, or tabs would open the wrong page.
        mPagerAdapter.addFragment(fragment1);
        mPagerAdapter.addFragment(fragment2);
        mTabAdapter.addItem("记笔记");
        mTabAdapter.addItem("笔记列表");
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTabView.setAdapter(mTabAdapter);

        mTabAdapter.setOnTabListener(this);
        // The same starting index goes to the tab strip and the pager so both open on the same
        // page.
        mTabAdapter.setSelectedPosition(position);
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.jiexi_pop;
    }


    @Override
    protected int getMaxHeight() {
              // Cap is 0.7 of screen height in portrait and 0.8 otherwise: a 2000px screen gives
              // 1400 or 1600.
              boolean isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        double maxHeight;
        if (isPortrait){
            maxHeight = 0.7;
        }else {
            maxHeight = 0.8;
        }
        return (int) (ScreenUtil.getScreenHeight(mContext) * maxHeight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page callbacks arriving before onCreate built the tab adapter are ignored.
        if (mTabAdapter == null) {
            return;
        }
        mTabAdapter.setSelectedPosition(position);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // A tapped tab moves the pager; the pager's onPageSelected then updates the tab highlight.
        mViewPager.setCurrentItem(position);
        return true;
    }

    public void setContent(String json,int mSelectedTextBookId){
    }
}
