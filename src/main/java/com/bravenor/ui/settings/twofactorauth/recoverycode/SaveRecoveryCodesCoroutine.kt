/*
 * Joins the codes one per line; for example, codes a and b become "a\nb" with no trailing newline.
 * The writer's outcome is mapped into fileSaveResult, which the fragment shows and then consumes.
 */
package com.bravenor.ui.settings.twofactorauth.recoverycode

import android.net.Uri
import files.DocumentWriter
import recoverycodes.RecoveryCodesViewModel

/**
 * Handles actual process of saving recovery codes to the file.
 */
internal suspend fun RecoveryCodesViewModel.writeRecoveryCodes(uri: Uri) {
    val result = documentWriter.write(
        uri,
        recoveryCodes.joinToString("\n") { it.code }
    ).let { result ->
        when (result) {
            DocumentWriter.Result.Success -> RecoveryCodesSaveResult.Success
            DocumentWriter.Result.Failure -> RecoveryCodesSaveResult.Failure
        }
    }
    setState { copy(fileSaveResult = result) }
}
