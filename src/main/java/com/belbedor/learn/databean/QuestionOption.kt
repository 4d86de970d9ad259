/*
 * Mutable answer choice holding its label, text, correctness and selected state.
 */
package com.belbedor.learn.databean

class QuestionOption {
    var correct = false
    var isCheck = false//是否选中
    var option: String? = ""
    var content: String? = ""//内容
}
