/*
 * Immutable event carrying a single nullable type code that defaults to zero.
 */
package com.belbedor.learn.databean

class FollowAlongEditEvent(
    val type: Int? = 0

)
