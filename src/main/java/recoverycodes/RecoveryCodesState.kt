/*
 * Screen state for recovery codes. The three nullable fields each have a Clear reducer that sets
 * them back to null.
 */
package recoverycodes

import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesSaveResult
import auth.twofactor.RecoveryCode

data class RecoveryCodesState(
    val isInProgress: Boolean = false,
    val recoveryCodes: List<RecoveryCode> = emptyList(),
    val textToCopy: String? = null,
    val fileSaveResult: RecoveryCodesSaveResult? = null,
    val apiRequestError: Exception? = null
)
