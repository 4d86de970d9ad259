/*
 * Fragment counterpart of the binding base class. getContentView resolves the binding class from
 * the second type argument of the generic superclass, inflates it reflectively, keeps it in
 * mBinding and returns its root. onDestroyView clears mBinding, so it is non-null only between
 * those two calls.
 */
package com.belbedor.learn.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseViewBindFragment<A : AppActivity, VB : ViewBinding> : TitleBarFragment<A>() {
    var mBinding: VB? = null

    /** The binding as a call, for Kotlin subclasses that read it with getMBinding(). */
    @JvmName("binding")
    fun getMBinding(): VB? = mBinding

    /**
     * Index 1 skips the activity type, e.g. Foo : BaseViewBindFragment<MainActivity, FooBinding>
     * resolves FooBinding. The container is not passed, so the root is inflated without a parent.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val superClass = this.javaClass.genericSuperclass
        val bindingClass =
            (superClass as ParameterizedType).actualTypeArguments[1] as Class<*>
        val inflateMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(this, layoutInflater) as ViewBinding?
        mBinding = if (binding != null) binding.saveAsUnChecked<ViewBinding>() as VB else null
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; later reads get null.
        mBinding = null
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
