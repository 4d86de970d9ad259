/*
 * Shows every chapter question as a numbered cell in a five-column bottom popup grid, styled by
 * whether it was checked and answered correctly. onCreate first wires the close button and grid
 * adapter, then hands the list to the adapter as models. Tapping a cell passes its zero-based
 * position to the caller and then closes the popup.
 */
package com.belbedor.learn.ui.dialog

import android.content.Context
import android.graphics.Color
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.belbedor.learn.R
import com.belbedor.learn.databinding.ChapterQuestionAllDialogBinding
import com.belbedor.learn.databinding.ChapterQuestionAllDialogItemBinding
import com.belbedor.learn.http.api.ChapterQuestionApi
import com.lxj.xpopup.core.BottomPopupView

class ChapterQuestionAllDialog(
    context: Context,
    var list: List<ChapterQuestionApi.Entity>,
    val onQuestionItemClick: (position: Int) -> Unit
) : BottomPopupView(context) {
    /**
     * Bound lazily to popupImplView, the view inflated from getImplLayoutId, so the first access
     * happens in onCreate.
     */
    private val mBinding: ChapterQuestionAllDialogBinding by lazy {
        ChapterQuestionAllDialogBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.chapter_question_all_dialog

    override fun onCreate() {
        super.onCreate()
        initView()
        // Assigned after initView because the models setter relies on the adapter that setup
        // creates there.
        mBinding.questionsAllRecyclerView.models = list
    }

    private fun initView() {
        mBinding.questionsAllCloseBtn.setOnClickListener {
            dismiss()
        }
        mBinding.questionsAllRecyclerView.grid(5).setup {
            addType<ChapterQuestionApi.Entity>(R.layout.chapter_question_all_dialog_item)
            onBind {
                val model = getModel<ChapterQuestionApi.Entity>()
                val binding = getBinding<ChapterQuestionAllDialogItemBinding>()
                // Labels are one-based: the model at position 0 shows "1".
                binding.chapterQuestionAllDialogItemTv.text = "${modelPosition + 1}"
                // Both flags are compared with true, so a null isCheck gets the default style and
                // a checked question with null correct gets the error style.
                if (model.isCheck == true) {
                    if (model.correct == true) {
                        binding.chapterQuestionAllDialogItemTv.setBackgroundResource(R.drawable.shape_question_correct_line_stroke40_bg)
                        binding.chapterQuestionAllDialogItemTv.setTextColor(Color.parseColor("#00C364"))
                    } else {
                        binding.chapterQuestionAllDialogItemTv.setBackgroundResource(R.drawable.shape_question_error_line_stroke40_bg)
                        binding.chapterQuestionAllDialogItemTv.setTextColor(Color.parseColor("#FF2900"))
                    }
                } else {
                    binding.chapterQuestionAllDialogItemTv.setBackgroundResource(R.drawable.shape_question_default_line_stroke40_bg)
                    binding.chapterQuestionAllDialogItemTv.setTextColor(Color.parseColor("#333333"))
                }
            }
            onClick(R.id.chapter_question_all_dialog_item_tv) {
                // The caller gets the zero-based position before the popup is dismissed.
                onQuestionItemClick.invoke(modelPosition)
                dismiss()
            }
        }
    }
}
