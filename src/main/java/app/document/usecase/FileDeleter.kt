/*
 * Deletes one file as a UseCase. Success is returned whenever File.delete() returns without
 * throwing, whatever it returns. A thrown exception is logged under the class's simple name and
 * wrapped in an Error.
 */
package app.document.usecase

import app.usecase2.UseCase
import app.util2.logNonFatal
import java.io.File
import kotlin.Unit

/**
 * Deletes the given file.
 */
class FileDeleter : UseCase<File, Unit> {
    override suspend fun invoke(params: File): UseCase.Result<Unit> {
        return try {
            params.delete()
            UseCase.Result.Success(Unit)
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }
}
