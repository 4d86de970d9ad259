/*
 * Same as ItemLayoutType1: returns the constructor's layout, ignoring both arguments.
 */
package com.belbedor.learn.ui.fragment

class ItemLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int) = layout
}
