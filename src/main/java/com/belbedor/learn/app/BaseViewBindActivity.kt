/*
 * Inflates a ViewBinding for an activity by reflection: it reads the binding class from the first
 * type argument of the subclass's generic superclass, calls that class's static
 * inflate(LayoutInflater), stores the result in mBinding and returns its root view. mBinding stays
 * uninitialized until initDataBind has run.
 */
package com.belbedor.learn.app

import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseViewBindActivity<DB : ViewBinding> : AppActivity() {
    lateinit var mBinding: DB

    /** The binding, for subclasses that read it through a call. */
    fun getVB(): DB = mBinding

    /**
     * Assumes the concrete activity directly extends BaseViewBindActivity<SomeBinding>; otherwise
     * the ParameterizedType or Class cast throws. inflate is static on generated bindings, so the
     * receiver given to invoke is ignored.
     */
    override fun initDataBind(): View? {
        val superClass = this.javaClass.genericSuperclass

        val bindingClass =
            (superClass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflateMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(this, layoutInflater) as ViewBinding
        val bind = binding.saveAsUnChecked<ViewBinding>()
        mBinding = bind as DB
        return mBinding!!.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
