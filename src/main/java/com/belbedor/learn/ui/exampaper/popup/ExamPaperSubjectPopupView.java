/*
 * A bottom popup for picking either a subject (type 0) or a version (type 1) to filter exam
 * papers. onCreate binds the layout, sets the title, tells the adapter which previously chosen id
 * to mark, and then loads the list. Subjects are requested by semester id. Versions are requested
 * by semester and subject id, and they follow a fixed first entry with id 0. The list is shared by
 * reference with the grid adapter, and the network callbacks fill it. Tapping an item passes that
 * item's id and name to the registered listener and then dismisses the popup.
 */
package com.belbedor.learn.ui.exampaper.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databinding.ExamPaperBookPopupViewBinding;
import com.belbedor.learn.http.api.ExamPaperSubjectListApi;
import com.belbedor.learn.http.api.ExamPaperVersionListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperScreenAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterChildBean;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：试卷页面的筛选弹窗
 **/

public class ExamPaperSubjectPopupView extends BottomPopupView {
    /**
     * This is the same list object the adapter displays, so callbacks change it in place and then
     * call notifyDataSetChanged instead of replacing it.
     */
    private List<ExamPaperSemesterChildBean> mList = new ArrayList<>();
    private ExamPaperScreenAdapter mExamPaperScreenAdapter;
    private ExamPaperBookPopupViewBinding mBinding;

    /**
     * mOneId is sent in both requests. mTwoId is the marked item in subject mode and a request
     * parameter in version mode. mThreeId is used only as the marked item in version mode.
     */
    private int mOneId;//学期的id
    private int mTwoId;//科目的id
    private int mThreeId;//版本的id
    /**
     * Only 0 and 1 are handled. Any other value leaves the title unset, marks nothing and sends no
     * request.
     */
    private int mJumpType; //跳转的类型
    private Context mContext;
    private ExamPaperSubjectClickListener popClickListener;

    public ExamPaperSubjectPopupView(@NonNull Context context,int type,int oneId,int twoId,int threeId) {
        super(context);
        mContext = context;
        mJumpType = type;
        mOneId = oneId;
        mTwoId = twoId;
        mThreeId = threeId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding wraps the view inflated from getImplLayoutId and must exist before the title
        // and RecyclerView are touched below.
        mBinding = ExamPaperBookPopupViewBinding.bind(getPopupImplView());
        mExamPaperScreenAdapter = new ExamPaperScreenAdapter(mContext,mList);
        switch (mJumpType){
            case 0://科目
                mBinding.examPaperBookPopupTitle.setText("选择科目");
                mExamPaperScreenAdapter.setCheckItem(mTwoId);
                break;
            case 1://版本
                mBinding.examPaperBookPopupTitle.setText("选择版本");
                mExamPaperScreenAdapter.setCheckItem(mThreeId);
                break;
        }

        //隐藏区域切换学期
        mBinding.examPaperPopupTopRv.setVisibility(View.GONE);

        mBinding.examPaperBookPopupRv.setLayoutManager(new GridLayoutManager(mContext,2));
        mBinding.examPaperBookPopupRv.setAdapter(mExamPaperScreenAdapter);
        // The adapter position indexes mList directly. In version mode, position 0 is the id-0
        // entry added in getVersionList.
        mExamPaperScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (popClickListener != null){
                    popClickListener.onExamPaperSubject(mList.get(position).getId(),
                            mList.get(position).getName());
                }
                // The popup dismisses on every tap, even when no listener is set.
                dismiss();
            }
        });

        // The fetch runs last, so the adapter is already attached when results arrive.
        getDataList();
    }

    /**
     * 思路：
     * 1、科目列表：根据学期id获取、
     * 2、版本列表：根据学期id、科目id获取
     */

    /**
     * 获取科目或者版本列表
      */
    private void getDataList(){
        switch (mJumpType){
            case 0://科目
                getSubjectList();//根据学期id获取科目列表
                break;
            case 1://版本
                getVersionList();//根据学期和科目id获取版本列表
                break;
        }
    }

    /**
     * 根据学期id获取科目列表
     */
    private void getSubjectList() {
        // The callback casts mContext to AppActivity, so the popup must be built with an
        // AppActivity context or this throws ClassCastException.
        EasyHttp.post(this)
                .api(new ExamPaperSubjectListApi()
                        .setItemId(mOneId))
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterChildBean>>>((AppActivity)mContext) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterChildBean>> result) {
                        // The list is cleared first, so a null or empty result leaves an empty
                        // grid rather than stale subjects.
                        mList.clear();
                        if (result != null && result.getData() != null && result.getData().size() > 0){
                            mList.addAll(result.getData());
                        }
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * 通过科目Id和学期Id获取版本列表
     */
    private void getVersionList() {
        // The fixed entry is added before the request, so it appears even if the request fails.
        // That is also why onFail still notifies the adapter.
        mList.clear();
        ExamPaperSemesterChildBean bean = new ExamPaperSemesterChildBean();
        bean.setId(0);
        bean.setName("全部");
        mList.add(bean);
        EasyHttp.post(this)
                .api(new ExamPaperVersionListApi()
                        .setSemesterId(mOneId)
                        .setSubjectId(mTwoId))
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterChildBean>>>((AppActivity)mContext) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterChildBean>> result) {
                        // Server versions are appended after the fixed entry. For example, 3
                        // returned versions give 4 items, with the id-0 entry at position 0.
                        if (result != null && result.getData() != null && result.getData().size() > 0){
                            mList.addAll(result.getData());
                        }
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**科目&版本的点击监听事件*/
    public void setExamPaperSubjectClickListener(ExamPaperSubjectClickListener listener){
        popClickListener = listener;
    }

    public interface ExamPaperSubjectClickListener{
        void onExamPaperSubject(int id,String nameValue);
    }


    @Override
    protected int getMaxHeight() {
        //从缓存的mmkv中获取屏幕的模式
        boolean appPortrait = MMKV.mmkvWithID("first")
                .getBoolean("appPortrait", false);
        // The popup height is capped at 70% of the screen when the "appPortrait" flag in the
        // "first" MMKV store is true, and at 80% otherwise. On a 2000 px screen that gives 1400 or
        // 1600 px.
        return (int) (ScreenUtil.getScreenHeight(mContext) * (appPortrait ? 0.7 : 0.8));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.exam_paper_book_popup_view;
    }
}
