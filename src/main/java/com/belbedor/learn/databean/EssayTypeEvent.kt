/*
 * Immutable event pairing a nullable type code with an item id.
 */
package com.belbedor.learn.databean

class EssayTypeEvent(
    val type: Int? = 0,
    val itemId: Int? = 0

)
