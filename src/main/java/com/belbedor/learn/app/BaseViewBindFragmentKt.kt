/*
 * Provides cast helpers and a reflective binding inflater for fragments. bindingClass walks up the
 * receiver's superclass chain and hands the second type argument of each generic superclass to a
 * block that builds the binding. inflateBinding supplies a block calling the static
 * inflate(LayoutInflater, ViewGroup, boolean), then ties data-binding results to the fragment's
 * view lifecycle.
 */
package com.belbedor.learn.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

inline fun <reified T> Any.saveAs(): T = this as T

fun <T> Any.saveAsUnChecked(): T = this as T


/**
 * ClassCastException,NoSuchMethodException
 */
private fun <VB : ViewBinding> Any.bindingClass(block: (Class<VB>) -> VB): VB {
    // Levels whose superclass is not parameterized, whose argument is not a Class, or whose class
    // lacks that inflate are skipped, moving one superclass up.
    var gType = this.javaClass.genericSuperclass
    var sClass: Class<*>? = this.javaClass.superclass
    while (sClass != null) {
        try {
            if (gType is ParameterizedType) {
                return block(gType.actualTypeArguments[1] as Class<VB>)
            }
        } catch (e: NoSuchMethodException) {
        } catch (e: ClassCastException) {
        } catch (e: InvocationTargetException) {
            // Exceptions thrown inside inflate itself are unwrapped and rethrown, not skipped.
            throw e.targetException
        }
        gType = sClass.genericSuperclass
        sClass = sClass.superclass
    }
    // Reached only when the superclass chain runs out without a usable binding class.
    throw IllegalArgumentException("没有找到ViewBinding泛型")
}

fun <VB : ViewBinding> Fragment.inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false,
): VB {
    val block = { clazz: Class<VB> ->
        clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, layoutInflater, parent, attachToParent) as VB
    }
    val binding = this.bindingClass(block)
    // viewLifecycleOwner throws if the fragment has no view yet, so this must run after the view
    // exists.
    if (binding is ViewDataBinding) {
        binding.lifecycleOwner = this.viewLifecycleOwner
    }
    return binding
}
