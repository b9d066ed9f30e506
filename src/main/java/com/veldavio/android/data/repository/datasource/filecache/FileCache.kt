/*
 * Implements CacheRepository over the app's cache directory, measuring it by a recursive walk and
 * clearing it by a recursive delete.
 */
package com.veldavio.android.data.repository.datasource.filecache

import android.content.Context
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.repository.CacheRepository
import java.io.File
import javax.inject.Inject

class FileCache
@Inject constructor(
        private val context: Context
) : CacheRepository {

    // Sums file lengths across the whole tree, and the !! on listFiles makes a directory that
    // cannot be listed throw a NullPointerException.
    private fun calculateCacheSize(fileOrDirectory: File): Long {
        var size: Long = 0
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()!!) {
                size += calculateCacheSize(child)
            }
        }
        if (fileOrDirectory.isFile) {
            size += fileOrDirectory.length()
        }
        return size
    }

    override fun clearCache(): Either<Exception, Long> {
        // The returned size is measured after deleting, so it counts only what could not be
        // removed.
        clearCache(context.applicationContext.cacheDir)
        val size = calculateCacheSize(context.cacheDir)
        return Either.Value(size)
    }

    override fun getCacheSize(): Either.Value<Long> {
        val size = calculateCacheSize(context.cacheDir)
        return Either.Value(size)
    }

    private fun clearCache(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles()!!)
                clearCache(child)
        // Children are deleted first because File.delete fails on a non-empty directory.
        fileOrDirectory.delete()
    }

}
