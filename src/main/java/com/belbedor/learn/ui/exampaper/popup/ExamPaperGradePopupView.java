/*
 * Bottom sheet for picking a grade: one request loads the semester list, and each semester entry
 * carries its grades as children. The top row lists semesters horizontally, and mCheckIndex tracks
 * which semester's children fill the grid below. Choosing a grade reports both the semester and
 * the grade to the listener and then dismisses. It reuses the book popup layout and only changes
 * its title. The hosting context must be an AppActivity, since the request casts it to one.
 */
package com.belbedor.learn.ui.exampaper.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperBookPopupViewBinding;
import com.belbedor.learn.http.api.ExamPaperSemesterListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperScreenAdapter;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperScreenTopAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterChildBean;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamPaperGradePopupView extends BottomPopupView {


    private Context mContext;
    private List<ExamPaperSemesterBean> mTopList = new ArrayList<>();
    private List<ExamPaperSemesterChildBean> mList = new ArrayList<>();
    private ExamPaperBookPopupViewBinding mBinding;
    private ExamPaperScreenTopAdapter mExamPaperScreenTopAdapter;
    private ExamPaperScreenAdapter mExamPaperScreenAdapter;
    private ExamPaperGradeClickListener popClickListener;
    /**
     * Index into mTopList of the semester whose grades are in mList; it starts at 0, so the first
     * semester stands as selected until the response matches mCheckName.
     */
    private int mCheckIndex = 0;

    /**
     * Id of the grade marked as checked when the grid first appears; mCheckName is the semester
     * name to preselect.
     */
    private int mCheckId;
    private String mCheckName;

    public void setExamPaperGradeClickListener(ExamPaperGradeClickListener popClickListener) {
        this.popClickListener = popClickListener;
    }

    /**
     * checkName must not be null once a non-empty list arrives, because the response handler calls
     * equals on it.
     */
    public ExamPaperGradePopupView(Context context, int checkId, String checkName) {
        super(context);
        mContext = context;
        mCheckId = checkId;
        mCheckName = checkName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = ExamPaperBookPopupViewBinding.bind(getPopupImplView());

        mBinding.examPaperBookPopupTitle.setText("选择年级");

        mBinding.examPaperPopupTopRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mExamPaperScreenTopAdapter = new ExamPaperScreenTopAdapter(mContext, mTopList);
        mBinding.examPaperPopupTopRv.setAdapter(mExamPaperScreenTopAdapter);
        mExamPaperScreenTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Tapping the semester that is already active does nothing, so the grid is not
                // rebuilt for no change.
                if (i == mCheckIndex) {
                    return;
                }
                // mList is refilled in place because the grid adapter holds this same list
                // instance.
                mList.clear();
                mList.addAll(mTopList.get(i).getChildren());
                mCheckIndex = i;
                mExamPaperScreenTopAdapter.setCheckItem(i);
                mExamPaperScreenTopAdapter.notifyDataSetChanged();

                mExamPaperScreenAdapter.notifyDataSetChanged();
            }
        });

        mBinding.examPaperBookPopupRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mExamPaperScreenAdapter = new ExamPaperScreenAdapter(mContext, mList);
        mExamPaperScreenAdapter.setCheckItem(mCheckId);
        mBinding.examPaperBookPopupRv.setAdapter(mExamPaperScreenAdapter);
        mExamPaperScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                mExamPaperScreenAdapter.setCheckItem(i);
                mExamPaperScreenAdapter.notifyDataSetChanged();

                if (popClickListener != null) {
                    // The semester id is derived from the semester's name through
                    // StringUtil.getSemesterId rather than read from the entry, and the grade
                    // comes from the tapped position in mList.
                    popClickListener.onExamPaperGrade(StringUtil.getSemesterId(mTopList.get(mCheckIndex).getName()), mTopList.get(mCheckIndex).getName(), mList.get(i).getId(), mList.get(i).getName());
                }

                dismiss();
            }
        });
        mBinding.examPaperBookPopupCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        getDataList();
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new ExamPaperSemesterListApi())
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterBean>>>((AppActivity) mContext) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterBean>> result) {
                        mList.clear();
                        // Results are appended to mTopList without clearing it first, so this
                        // relies on the request being made only once, from onCreate.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            mTopList.addAll(result.getData());
                        }
                        if (mTopList != null && mTopList.size() > 0) {
                            for (int i = 0; i < mTopList.size(); i++) {
                                // Preselects the first semester whose name equals mCheckName and
                                // loads its grades into the grid.
                                if (mCheckName.equals(mTopList.get(i).getName())) {
                                    mCheckIndex = i;
                                    mExamPaperScreenTopAdapter.setCheckItem(i);
                                    mList.addAll(mTopList.get(i).getChildren());
                                    break;
                                }
                            }
                            // When no name matches, mCheckIndex keeps its initial 0 and the grid
                            // shows entry 0's grades; this also runs when the matched semester has
                            // no grades.
                            if (mList == null || mList.size() == 0) {
                                mList.addAll(mTopList.get(0).getChildren());
                            }
                        }
                        mExamPaperScreenTopAdapter.notifyDataSetChanged();
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.exam_paper_book_popup_view;
    }

    @Override
    protected int getMaxHeight() {
        // Height is 70% of the screen when the appPortrait flag is set, otherwise 80%, the same
        // rule as the book popup.
        boolean appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        return (int) (ScreenUtil.getScreenHeight(mContext) * (appPortrait ? 0.7 : 0.8));
    }

    public interface ExamPaperGradeClickListener {

        /**
         * semesterId and semesterName describe the semester tab that was active, and gradeId and
         * gradeName describe the tapped grade.
         */
        void onExamPaperGrade(int semesterId, String semesterName, int gradeId, String gradeName);

    }
}
