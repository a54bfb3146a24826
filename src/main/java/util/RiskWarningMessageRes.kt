package util

import androidx.annotation.StringRes
import com.bravenor.R
import com.bravenor.common.LegalEntity

/**
 * The risk warning text for a legal entity; its %1$s takes the loss percentage.
 */
@StringRes
fun getRiskWarningMessageRes(legalEntity: LegalEntity): Int = when (legalEntity) {
    LegalEntity.UK, LegalEntity.EU, LegalEntity.AS -> R.string.risk_warning_message_retail
    LegalEntity.SC, LegalEntity.Partners -> R.string.risk_warning_message_general
}
