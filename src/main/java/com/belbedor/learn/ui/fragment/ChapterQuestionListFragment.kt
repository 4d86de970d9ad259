/*
 * Shows one chapter quiz question, taken from a parcelable entity passed in the fragment
 * arguments, with its non-empty options A to D as rows, and reveals the result after the first
 * tap. initView must register the item binding before initData supplies the models. A tap calls
 * setOptionView, which sets isAnswer, records the outcome on the shared entity, posts it on the
 * EventBus, fills in the answer and analysis texts, and forces a rebind so that onBind restyles
 * every row. Any later tap is ignored.
 */
package com.belbedor.learn.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.ChapterQuestionEvent
import com.belbedor.learn.databean.QuestionOption
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.ChapterQuestionListFragmentBinding
import com.belbedor.learn.databinding.ChapterQuestionListItemBinding
import com.belbedor.learn.http.api.ChapterQuestionApi
import com.belbedor.learn.http.glide.GlideApp
import org.greenrobot.eventbus.EventBus

class ChapterQuestionListFragment :
    BaseViewBindFragment<AppActivity, ChapterQuestionListFragmentBinding>() {

    companion object {
        /**
         * The entity may be null. It is stored under the same "QuestionData" key that
         * mQuestionData reads back.
         */
        fun newInstance(data: ChapterQuestionApi.Entity?): ChapterQuestionListFragment =
            ChapterQuestionListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("QuestionData", data)
                }
            }
    }

    /**
     * Rows for the options, cleared and rebuilt on each initData call.
     */
    private val mList = ArrayList<QuestionOption>()
    /**
     * Switches onBind from neutral to graded styling and blocks further option taps. It is public,
     * so a value set from outside changes rendering on the next rebind.
     */
    var isAnswer = false

    /**
     * Lazy, so the arguments are read on first access. The same instance is returned by
     * getPageItemBean, so the correct and isCheck values written here are visible to whoever holds
     * it.
     */
    private val mQuestionData: ChapterQuestionApi.Entity? by lazy {
        arguments?.getParcelable("QuestionData")
    }

    override fun initView() {
        getMBinding()?.chapterQuestionListRecycler?.linear()?.setup {
            addType<QuestionOption>(R.layout.chapter_question_list_item)
            onBind {
                val binding = getBinding<ChapterQuestionListItemBinding>()
                val model = getModel<QuestionOption>()

                // Example: option "B" with content "4" shows "B.4".
                binding.chapterQuestionListItemTitle.text = "${model.option}.${model.content}"

                // Every branch sets visibility, background and text color explicitly, because
                // recycled rows would otherwise keep the previous row's styling.
                if (isAnswer) {
                    if (model.isCheck) {
                        // A checked row is graded against is_ok, and the result is also written
                        // back to the entity and the model. Example: if is_ok is "B" and the user
                        // tapped "C", this row gets the error style.
                        if (model.option == mQuestionData?.is_ok) {
                            mQuestionData?.correct = true
                            model.correct = true
                            binding.chapterQuestionListItemTitle.setBackgroundResource(R.drawable.shape_question_correct_stroke5_bg)
                            binding.chapterQuestionListItemTitle.setTextColor(Color.parseColor("#52BF6E"))
                            binding.chapterQuestionListItemImg.setImageResource(R.drawable.question_correct_nol_icon)
                            binding.chapterQuestionListItemImg.visibility = View.VISIBLE
                        } else {
                            mQuestionData?.correct = false
                            model.correct = false
                            binding.chapterQuestionListItemTitle.setBackgroundResource(R.drawable.shape_question_error_stroke5_bg)
                            binding.chapterQuestionListItemTitle.setTextColor(Color.parseColor("#FF2900"))
                            binding.chapterQuestionListItemImg.setImageResource(R.drawable.question_correct_sel_icon)
                            binding.chapterQuestionListItemImg.visibility = View.VISIBLE
                        }
                    } else {
                        // Unchecked rows still highlight the right answer. In the example above,
                        // the "B" row shows the correct style while A and D stay neutral.
                        if (model.option == mQuestionData?.is_ok) {
                            binding.chapterQuestionListItemImg.setImageResource(R.drawable.question_correct_nol_icon)
                            binding.chapterQuestionListItemImg.visibility = View.VISIBLE
                            binding.chapterQuestionListItemTitle.setBackgroundResource(R.drawable.shape_question_correct_stroke5_bg)
                            binding.chapterQuestionListItemTitle.setTextColor(Color.parseColor("#52BF6E"))
                        } else {
                            binding.chapterQuestionListItemImg.visibility = View.GONE
                            binding.chapterQuestionListItemTitle.setBackgroundResource(R.drawable.shape_question_default_stroke5_bg)
                            binding.chapterQuestionListItemTitle.setTextColor(Color.parseColor("#333333"))
                        }
                    }
                } else {
                    binding.chapterQuestionListItemImg.visibility = View.GONE
                    binding.chapterQuestionListItemTitle.setBackgroundResource(R.drawable.shape_question_default_stroke5_bg)
                    binding.chapterQuestionListItemTitle.setTextColor(Color.parseColor("#333333"))
                }
            }
            onClick(R.id.chapter_question_list_item_view) {
                // Only the first tap counts, because setOptionView sets isAnswer.
                if (isAnswer) return@onClick
                val model = getModel<QuestionOption>()
                model.isCheck = true
                model.option?.let { setOptionView(it) }
            }
        }
    }

    override fun initData() {
        mList.clear()
        // A null entity leaves mList empty and skips setModels, so the rows, title and image are
        // not touched.
        if (mQuestionData == null) return
        mBinding?.chapterQuestionListTitle?.text = mQuestionData?.title

        // A letter is added only when its text is non-empty, so a question with only A and B
        // yields two rows in letter order.
        if (mQuestionData?.answer != null) {
            if (mQuestionData?.answer?.A?.isNotEmpty() == true) {
                val option = QuestionOption()
                option.option = "A"
                option.content = mQuestionData?.answer?.A
                mList.add(option)
            }
            if (mQuestionData?.answer?.B?.isNotEmpty() == true) {
                val option = QuestionOption()
                option.option = "B"
                option.content = mQuestionData?.answer?.B
                mList.add(option)
            }
            if (mQuestionData?.answer?.C?.isNotEmpty() == true) {
                val option = QuestionOption()
                option.option = "C"
                option.content = mQuestionData?.answer?.C
                mList.add(option)
            }
            if (mQuestionData?.answer?.D?.isNotEmpty() == true) {
                val option = QuestionOption()
                option.option = "D"
                option.content = mQuestionData?.answer?.D
                mList.add(option)
            }
        }
        // Models are pushed only into the adapter that initView already set up.
        setRecyclerViewData()

        val imgUrl = mQuestionData?.image
        // A null or empty image hides the view instead of loading anything.
        if (imgUrl.isNullOrEmpty()) {
            getMBinding()?.chapterQuestionListImage?.visibility = View.GONE
        } else {
            getMBinding()?.chapterQuestionListImage?.visibility = View.VISIBLE
            val image = StringUtil.getHttpImage(imgUrl)
            mBinding?.chapterQuestionListImage?.let { it1 ->
                GlideApp.with(this)
                    .load(image)
                    .into(it1)
            }
        }
    }

    private fun setRecyclerViewData() {
        // An empty list does not replace the models, so the recycler keeps its previous contents.
        if (mList.size != 0) {
            getMBinding()?.chapterQuestionListRecycler?.setModels(mList)
        }
    }

    private fun setOptionView(option: String) {
        isAnswer = true
        mQuestionData?.isCheck = true
        // Compares the tapped letter to is_ok as strings; equal letters give correct = true.
        if (mQuestionData != null) mQuestionData?.correct = mQuestionData?.is_ok == option
        // Posted before the texts are filled in, carrying the id, the checked flag and the result.
        EventBus.getDefault().post(
            ChapterQuestionEvent(
                mQuestionData?.id,
                mQuestionData?.isCheck,
                mQuestionData?.correct
            )
        )
        //设置答案与解析内容
        val answer = "答案：" + mQuestionData?.is_ok + "     " + "您选择：" + option
        val answerSpan = SpannableStringBuilder(answer)
        answerSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            answer.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // "答案：" has three characters, so indices 3 to 4 cover the first character of is_ok, e.g.
        // "B" in "答案：B     您选择：C". This later span is drawn over the base color.
        answerSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#00C364")),
            3,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getMBinding()?.chapterQuestionListAnswer?.text = answerSpan
        val analysis = "解析：" + mQuestionData?.content
        val analysisSpan = SpannableStringBuilder(analysis)
        analysisSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            analysis.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colors only the three-character "解析：" label, over the whole-text color.
        analysisSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF2900")),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getMBinding()?.chapterQuestionListAnalysis?.text = analysisSpan
        // A full rebind makes onBind apply the graded styles now that isAnswer is true.
        getMBinding()?.chapterQuestionListRecycler?.bindingAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the same lazily read entity, or null when none was passed.
     */
    fun getPageItemBean(): ChapterQuestionApi.Entity? {
        return mQuestionData
    }

}
