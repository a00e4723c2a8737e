/*
 * Measures and clears the app's cache directories and the disk cache of Coil's singleton image
 * loader. Each public method switches to the IO dispatcher, so callers may invoke it from the main
 * thread. A size is the sum of regular-file lengths beneath a directory's children. Clearing
 * deletes those children but keeps the directories themselves, and the external cache is cleared
 * only when external storage reports mounted.
 */
package app.utils

import android.content.Context
import android.os.Environment
import coil3.SingletonImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CacheCleaner(private val context: Context) {
    
    suspend fun getAppCacheSize(): Long = withContext(Dispatchers.IO) {
        val cacheSize = computeSize(context.cacheDir)
        // A null external cache directory, meaning storage is unavailable, counts as 0.
        val externalCacheSize = context.externalCacheDir?.let { computeSize(it) } ?: 0L
        cacheSize + externalCacheSize
    }
    
    suspend fun clearAppCache() = withContext(Dispatchers.IO) {
        deleteChildren(context.cacheDir)
        if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            context.externalCacheDir?.let { deleteChildren(it) }
    }
    
    suspend fun getCoilCacheSize(): Long = withContext(Dispatchers.IO) {
        val imageLoader = SingletonImageLoader.get(context)
        // A loader configured without a disk cache reports 0.
        imageLoader.diskCache?.size ?: 0L
    }
    
    suspend fun clearCoilCache() = withContext(Dispatchers.IO) {
        val imageLoader = SingletonImageLoader.get(context)
        imageLoader.diskCache?.clear()
    }

    private fun deleteChildren(file: File) {
        if(file.exists() && file.isDirectory)
            // Only the children are removed, so the cache directory itself remains for later
            // writes; each deletion is best-effort.
            file.list()?.forEach { File(file, it).deleteRecursively() }
    }
    
    private fun computeSize(file: File): Long {
        var size = 0L
        if(file.exists() && file.isDirectory)
            // Only file lengths count: a child directory holding a 1000-byte file and a 500-byte
            // file adds 1500.
            file.list()?.forEach { name -> size += File(file, name).walkTopDown().filter { f -> f.isFile }.sumOf { f -> f.length() } }
        return size
    }
}
