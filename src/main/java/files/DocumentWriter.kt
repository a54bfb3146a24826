/*
 * Writes a string to a content URI through the resolver and reports only Success or Failure,
 * logging any exception instead of throwing it.
 */
package files

import android.content.ContentResolver
import android.net.Uri
import app.util2.logNonFatal

/**
 * Writes text into a document the user picked, replacing what it held.
 */
class DocumentWriter(private val contentResolver: ContentResolver) {

    sealed class Result {
        data object Success : Result()
        data object Failure : Result()
    }

    fun write(uri: Uri, text: String): Result = try {
        // Mode wt truncates the document first, so shorter text leaves no old bytes behind.
        val stream = contentResolver.openOutputStream(uri, "wt") ?: throw IllegalStateException("No stream for $uri")
        stream.bufferedWriter().use { it.write(text) }
        Result.Success
    } catch (e: Exception) {
        logNonFatal(TAG, e)
        Result.Failure
    }

    companion object {
        private const val TAG = "DocumentWriter"
    }
}
