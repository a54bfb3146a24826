package com.bravenor.app.document.usecase

import app.util2.logNonFatal
import com.bravenor.domain.model.document.DocumentPhoto
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks a picked file before it is attached: it must not be larger than the upload limit and
 * must not have the same content as a document already attached.
 */
class CheckDocumentFileUseCase {

    suspend operator fun invoke(file: File, documents: List<DocumentPhoto>): Result = withContext(Dispatchers.IO) {
        try {
            when {
                file.length() > MAX_FILE_SIZE_BYTES -> Result.FileTooLarge
                documents.any { it.path != file && it.path.exists() && sameContent(it.path, file) } ->
                    Result.FileAlreadyExists
                else -> Result.Valid
            }
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    private fun sameContent(first: File, second: File): Boolean =
        first.length() == second.length() && first.readBytes().contentEquals(second.readBytes())

    sealed class Result {
        data object Valid : Result()
        data object FileTooLarge : Result()
        data object FileAlreadyExists : Result()
        data class Error(val exception: Exception) : Result()
    }

    companion object {
        private const val TAG = "CheckDocumentFileUseCase"
        private const val MAX_FILE_SIZE_BYTES = 4_194_304L
    }
}
