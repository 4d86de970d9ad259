/*
 * Immutable event holding a question id plus its checked and correct flags.
 */
package com.belbedor.learn.databean

class ChapterQuestionEvent(
    val id: Int? = 0,
    val isCheck: Boolean? = false,
    val isCorrect: Boolean? = false

)
