/*
 * Clears cached data when the user confirms a message dialog shown from MeFragment. Glide's memory
 * cache is cleared on the calling thread. The app cache data and Glide's disk cache are then wiped
 * in a coroutine on the IO dispatcher, tied to the fragment's lifecycle.
 */
package com.belbedor.learn.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.belbedor.base.BaseDialog
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.manager.CacheDataManager
import com.belbedor.learn.ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CacheClearDialogListener(private val fragment: MeFragment): MessageDialog.OnListener {
    override fun onConfirm(dialog: BaseDialog) {
        // Glide clears its memory cache on the main thread, so this runs before the switch to IO.
        // The !! throws if the fragment has no activity attached.
        GlideApp.get(fragment.attachActivity!!).clearMemory()//先清除内存缓存
        // Glide's disk cache must not be cleared on the main thread, hence Dispatchers.IO.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            CacheDataManager.clearAllCache(fragment.attachActivity!!)
            // 清除磁盘缓存，包括所有 Glide 缓存图片
            GlideApp.get(fragment.attachActivity!!).clearDiskCache()
            // 切回主线程
            withContext(Dispatchers.Main) {
            }
        }
    }

    override fun onCancel(dialog: BaseDialog) {

    }
}
