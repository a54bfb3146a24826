package app.document.usecase

import app.usecase2.UseCase
import java.io.File
import kotlin.Unit

/**
 * Deletes the given file.
 */
class FileDeleter : UseCase<File, Unit> {
    /**
     * Always returns Success when delete() returns normally, even if it reports false because
     * nothing was deleted.
     */
    override fun invoke(input: File): Result<Unit> {
        return try {
            input.delete()
            Result.Success(Unit)
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
