/*
 * Sets up the purchased-courses screen and embeds PurchasedFragment in fl_content, passing it the
 * intent's "itemId". The "appPortrait" flag in the "first" MMKV store sets the title bar padding.
 * The intent's "type" extra decides whether the search button shows. The title bar's right action
 * and the search button share one rule: type 1 does nothing, logged-out users go to LoginActivity,
 * and everyone else goes to SearchActivity.
 */
package com.belbedor.learn.ui.purchased;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databinding.CourseListActivityBinding;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.SearchActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

public class PurchasedListActivity extends BaseViewBindActivity<CourseListActivityBinding> {

    @Override
    protected void initView(){
        MMKV mmkv = MMKV.mmkvWithID("first");
        int padding = 0;
        // When "appPortrait" is true, the title bar gets dp_45 of padding on both sides; otherwise
        // the padding stays 0.
        if (mmkv.getBoolean("appPortrait", false)){
            padding = (int) getResources().getDimension(R.dimen.dp_45);
        }
        mBinding.titleBar.setLineVisible(false);
        mBinding.titleBar.setPadding(padding,0,padding,0);
        // Missing extras default to 0, so an activity started without "type" shows the search
        // button.
        int type = getIntent().getIntExtra("type",0);
        int itemId = getIntent().getIntExtra("itemId",0);
        mBinding.titleBar.setTitle("已购课程");
        // Only type 0 shows the button; for example, type 1 or 2 hides it.
        mBinding.searchBtn.setVisibility(type != 0 ? View.GONE : View.VISIBLE);
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Only type 1 ignores the click; other non-zero types still reach the login check,
                // even though their search button is hidden.
                if (type == 1){
                    return;
                }
                // A user who is not logged in is sent to LoginActivity instead of SearchActivity.
                if (!MMKVUtils.INSTANCE.isLogin()){
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                UiManager.switcher(getContext(), SearchActivity.class);
            }
        });
        mBinding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same type and login rules as onRightClick.
                if (type == 1){
                    return;
                }
                if (!MMKVUtils.INSTANCE.isLogin()){
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                UiManager.switcher(getContext(), SearchActivity.class);
            }
        });
        // itemId defaults to 0 when absent and is passed to the fragment unchanged.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, PurchasedFragment.newInstance(itemId)).commit();
    }

    @Override
    protected void initData() {

    }
}
