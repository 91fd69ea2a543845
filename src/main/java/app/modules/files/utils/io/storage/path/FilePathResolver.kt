package app.modules.files.utils.io.storage.path

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked file's Uri into a path the app can read: a file Uri gives its own path, any other
 * is copied into the cache first.
 */
class FilePathResolver(private val context: Context) {

    fun getPath(uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            val name = displayName(uri)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            val file = File(context.cacheDir, name ?: "picked_file")
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
}
