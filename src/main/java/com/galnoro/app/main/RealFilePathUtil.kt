/*
 * Finds a local file path for a picked Uri. A file Uri gives its own path; a content Uri gives the
 * provider's file path when it has one, else its content is copied into the app's cache under the
 * name the provider shows, and that copy's path is returned. Null when the content cannot be read.
 */
package com.galnoro.app.main

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object RealFilePathUtil {
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val resolver = context.contentResolver
        query(resolver, uri, MediaStore.MediaColumns.DATA)?.let { if (File(it).exists()) return it }
        val name = query(resolver, uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment ?: return null
        val input = resolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, File(name).name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }

    private fun query(resolver: ContentResolver, uri: Uri, column: String): String? =
        runCatching {
            resolver.query(uri, arrayOf(column), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
}
