package com.belbedor.learn.databean

/**
 * Nullable type code that defaults to 0 when no value is given.
 */
class VideoKeyEvent(
    val type: Int? = 0

)
