/*
 * Maps each legal entity to the string resource shown as its protection service value in settings;
 * the when must cover every entity.
 */
package ui.util

import androidx.annotation.StringRes
import com.bravenor.R
import com.bravenor.common.LegalEntity

@StringRes
fun LegalEntity.legalEntityTitleRes() :Int {
    return when (this) {
        LegalEntity.UK ->  R.string.settings_protection_service_value_uk
        LegalEntity.AS ->  R.string.settings_protection_service_value_as
        LegalEntity.SC ->  R.string.settings_protection_service_value_sc
        LegalEntity.EU ->  R.string.settings_protection_service_value_eu
        LegalEntity.Partners ->  R.string.settings_protection_service_value_sc
    }
}
