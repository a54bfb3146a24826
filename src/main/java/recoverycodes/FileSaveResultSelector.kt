/*
 * Reads the pending recovery codes file save result from state, or null.
 */
package recoverycodes

import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesSaveResult

val FileSaveResultSelector: (RecoveryCodesState) -> RecoveryCodesSaveResult? =
    { it.fileSaveResult }
