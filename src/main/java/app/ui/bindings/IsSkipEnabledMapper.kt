/*
 * Selects the isSkipEnabled flag from phone verification state, so observers receive only that
 * Boolean.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

/**
 * Extracts [PhoneVerifyState.isSkipEnabled] from the state.
 */
object IsSkipEnabledMapper : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState): Boolean = state.isSkipEnabled
}
