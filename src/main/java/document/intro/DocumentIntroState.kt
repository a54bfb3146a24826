/*
 * Defaults keep buttons disabled until required documents load; upload label, secondary visible.
 */
package document.intro

import com.bravenor.R

internal data class DocumentIntroState(
    val areButtonsEnabled: Boolean = false,
    val primaryButtonResId: Int = R.string.button_upload,
    val isSecondaryButtonVisible: Boolean = true
)
