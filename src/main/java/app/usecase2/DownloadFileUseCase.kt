/*
 * Downloads a URL into a named file in the app cache directory and reports the saved path or
 * NotFound. The name is first checked to resolve inside the cache directory. The body is then
 * streamed on the IO dispatcher in 4096-byte chunks. The result depends only on whether the file
 * exists afterwards.
 */
package app.usecase2

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

public class DownloadFileUseCase(
  private val context: Context,
) {
  public suspend operator fun invoke(param: Params): DownloadResult {
    val file = File(context.cacheDir, param.fileName)
    // Canonical paths resolve ".." segments, so a name such as ../x that escapes the cache is
    // rejected before any request is made.
    if (!isInsideDirectory(context.cacheDir, file)) {
      return DownloadResult.NotFound
    }
    val client = OkHttpClient()
    val request = Request.Builder().url(param.url).build()

    // Writes the body into the cache file; any failure removes the file.
    withContext(Dispatchers.IO) {
      val call = client.newCall(request)
      var outputStream: FileOutputStream? = null
      try {
        call.execute().use { response ->
        if (response.isSuccessful) {
          outputStream = FileOutputStream(file)
          val inputStream = response.body!!.source().inputStream()
          val buffer = ByteArray(4096)
          while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) break
            outputStream.write(buffer, 0, read)
          }
          outputStream.flush()
        } else {
          // A non-successful status removes the file, including one left by an earlier download.
          file.delete()
        }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
      } finally {
        // Runs on success and on exception, so the output stream is always released once opened.
        outputStream?.close()
      }
    }

    // Failures delete the file, so its existence stands for success.
    return if (file.exists()) {
      DownloadResult.Success(file.path)
    } else {
      DownloadResult.NotFound
    }
  }

  private fun isInsideDirectory(directory: File, file: File): Boolean {
    val directoryPath = directory.canonicalPath
    val filePath = file.canonicalPath
    // The appended separator stops a sibling such as cache2 from matching cache. The directory
    // itself also fails, since its own path lacks the trailing separator.
    return filePath.startsWith(directoryPath + File.separator)
  }

  public data class Params(
    public val url: String,
    public val fileName: String,
  )

  public sealed class DownloadResult {
    public data class Success(
      public val path: String,
    ) : DownloadResult()

    public object NotFound : DownloadResult()
  }
}
