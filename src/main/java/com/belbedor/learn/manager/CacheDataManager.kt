/*
 * Recursively deletes every file and folder inside the cache folders, keeping the folders
 * themselves.
 */
package com.belbedor.learn.manager

import android.content.Context
import java.io.File

/**
 * The app's cache: clearing it empties the internal and external cache folders.
 */
object CacheDataManager {

    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    private fun deleteContents(dir: File) {
        dir.listFiles()?.forEach {
            // Children go first, as a folder is deleted only when it is empty.
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }
}
