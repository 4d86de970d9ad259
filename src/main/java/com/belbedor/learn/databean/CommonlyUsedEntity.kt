package com.belbedor.learn.databean

/**
 * 常用功能入口: id picks the action, img is a drawable resource. Compared by value, so a freshly
 * built entry finds the one already in the list.
 */
data class CommonlyUsedEntity(
    val id: Int,
    val name: String?,
    val img: Int
)
