/*
 * Holds the ETD-activated flag and derives which futures info message string to show.
 */
package ui.futuresinfo

import com.bravenor.R

data class FuturesInfoState(
    val isETDActivated: Boolean = false,
) {
    val messageRes: Int
        get() = if (isETDActivated) R.string.futures_info_message_etd_active else R.string.futures_info_message_etd_pending
}
