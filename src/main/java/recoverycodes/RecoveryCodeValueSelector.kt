/*
 * Maps a recovery code to its code string; the copy-text join uses it as the transform.
 */
package recoverycodes

import auth.twofactor.RecoveryCode

val RecoveryCodeValueSelector: (RecoveryCode) -> String = { it.code }
