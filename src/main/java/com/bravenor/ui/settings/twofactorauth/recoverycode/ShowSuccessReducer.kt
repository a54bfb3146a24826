/*
 * Reducer that leaves every other state field unchanged, so progress, codes and errors survive the
 * update.
 */
package com.bravenor.ui.settings.twofactorauth.recoverycode

import recoverycodes.RecoveryCodesState

/**
 * Sets saving result to success.
 */
internal object ShowSuccessReducer : (RecoveryCodesState) -> RecoveryCodesState {
    override fun invoke(state: RecoveryCodesState): RecoveryCodesState =
        state.copy(fileSaveResult = RecoveryCodesSaveResult.Success)
}
