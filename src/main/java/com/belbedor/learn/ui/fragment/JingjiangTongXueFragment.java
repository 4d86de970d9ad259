/*
 * Fetches the details of one chapter and shows its textbook image in the jingjiang_fragment
 * layout. getDetail keeps the returned video and subtitle URLs in fields and loads the image
 * through Glide. As in JingjiangFragment, the chapter id is a static field set by newInstance, so
 * every instance of this class uses the last id given.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;

import java.util.List;

public final class JingjiangTongXueFragment extends TitleBarFragment<AppActivity> implements View.OnClickListener {
    /**
     * Static, so a later newInstance call changes the id for every instance of this class.
     */
    private static int book_chapter_id;
    private Context mContext;
    private ImageView iv_jiaocai;
    private String m3u8_url = "";
    private String zh_vtt_url = "";
    private String en_vtt_url = "";
    private String zh_en_vtt_url = "";
    private List<VideoYuanwenApi.ZhVttUrlJson> zimu_list;

    public static JingjiangTongXueFragment newInstance(Context context, int id) {
        // The context argument is not stored; only the id is kept.
        book_chapter_id = id;
        return new JingjiangTongXueFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jingjiang_fragment;
    }

    @Override
    protected void initView() {
        iv_jiaocai = findViewById(R.id.iv_jiaocai);
    }

    @Override
    protected void initData() {
        getDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text:
        }

    }

    /*获取章节视频、字幕与教材图片*/
    public void getDetail() {
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(book_chapter_id))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        // A null response or null data returns without a message and leaves the
                        // fields unchanged.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        VideoYuanwenApi.Data detail = result.getData();
                        // The video and subtitle URLs are kept from the last successful response.
                        m3u8_url = detail.getM3u8_url();
                        zh_vtt_url = detail.getZh_vtt_url();
                        en_vtt_url = detail.getEn_vtt_url();
                        zh_en_vtt_url = detail.getZh_en_vtt_url();
                        String textbook_image = detail.getTextbook_image();
                        // The image path goes through StringUtil.getHttpImage before Glide loads
                        // it.
                        GlideApp.with(requireContext())
                                .load(StringUtil.getHttpImage(textbook_image))
                                .into(iv_jiaocai);
                    }
                });
    }

}
