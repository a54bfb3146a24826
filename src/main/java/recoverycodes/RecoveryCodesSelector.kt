/*
 * Reads the recovery code list held in state.
 */
package recoverycodes

import auth.twofactor.RecoveryCode

val RecoveryCodesSelector: (RecoveryCodesState) -> List<RecoveryCode> = { it.recoveryCodes }
