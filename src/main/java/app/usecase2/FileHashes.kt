/*
 * Computes SHA-256 digests of files with Okio and compares two files by digest.
 */
package app.usecase2

import okio.Buffer
import okio.ByteString
import okio.source
import java.io.File

object FileHashes {

    @JvmStatic
    fun computeSha256(file: File): ByteString {
        // The whole file is copied into memory before hashing.
        val buffer = file.source().use { source ->
            Buffer().apply { writeAll(source) }
        }
        return buffer.sha256()
    }

    @JvmStatic
    fun filesHaveSameHash(file1: File?, file2: File?): Boolean {
        // Two nulls compare equal; a null against an existing file gives false.
        return file1?.let { computeSha256(it) } == file2?.let { computeSha256(it) }
    }
}
