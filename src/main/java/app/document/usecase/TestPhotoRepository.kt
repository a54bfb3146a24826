/*
 * Imports a content Uri into the cache on the IO dispatcher. The MIME type picks PDF or IMAGE and
 * the matching extension. The name comes from the provider's display name, then the Uri's last
 * path segment, then an empty string. The stream is copied into a UUID-named file, and any
 * exception is logged as non-fatal and returned as Error.
 */
package app.document.usecase

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.util2.logNonFatal
import com.bravenor.domain.model.document.DocumentPhoto
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies a picked photo or PDF into the app's cache, so it can be shown and uploaded later; the
 * PDF MIME type gives a PDF document, everything else an image.
 */
class TestPhotoRepository(
    private val context: Context,
    private val contentResolver: ContentResolver,
) {

    /**
     * invoke simply delegates, so both entry points behave the same.
     */
    suspend operator fun invoke(uri: Uri): Result = copyPhotoToCache(uri)

    suspend fun copyPhotoToCache(uri: Uri): Result = withContext(Dispatchers.IO) {
        try {
            // Only an exact application/pdf type gives PDF; a null or any other type gives IMAGE.
            val type = if (contentResolver.getType(uri) == PDF_MIME_TYPE) {
                DocumentPhoto.Type.PDF
            } else {
                DocumentPhoto.Type.IMAGE
            }
            val name = displayName(uri) ?: uri.lastPathSegment.orEmpty()
            val extension = if (type == DocumentPhoto.Type.PDF) ".pdf" else ".jpg"
            val file = File(context.cacheDir, UUID.randomUUID().toString() + extension)
            // A null stream becomes an exception, so it ends up in the catch as Error.
            val input = contentResolver.openInputStream(uri)
                ?: throw IllegalStateException("Cannot open $uri")
            // use closes both streams even when the copy fails partway.
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            Result.Success(DocumentPhoto(name = name, path = file, type = type))
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    /**
     * Returns null when the query gives no cursor or no first row, which triggers the fallback to
     * the path segment.
     */
    private fun displayName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    sealed class Result {
        data class Success(val photo: DocumentPhoto) : Result()
        data class Error(val error: Exception) : Result()
    }

    companion object {
        private const val TAG = "TestPhotoRepository"
        private const val PDF_MIME_TYPE = "application/pdf"
    }
}
