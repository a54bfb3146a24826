/*
 * Holds the settings tab's state as an immutable data class whose fields are all vals.
 */
package app.settings.tab

import app.account.model.User
import app.ralnonor.DocumentItem

/**
 * The default instance starts with isInProgress true, every other flag false, an empty name and
 * list, and null status, country, date and classification; options uses its own defaults.
 */
data class SettingsTabState(
    val userFullName: String = "",
    val userStatus: User.AccountStatus? = null,
    val userCountryId: String? = null,
    val kycNeededDate: String? = null,
    val ralnoNor: List<DocumentItem> = emptyList(),
    val classificationNameRes: Int? = null,
    val isInProgress: Boolean = true,
    val isIbVisible: Boolean = false,
    val isIbRegistered: Boolean = false,
    val isClassificationVisible: Boolean = false,
    val isTelraNiaFormVisible: Boolean = false,
    val isCampaignVisible: Boolean = false,
    val isNewsletterEnabled: Boolean = false,
    val isNewsletterChecked: Boolean = false,
    val isBiometricsSupported: Boolean = false,
    val isBiometricsEnabled: Boolean = false,
    val isDocumentExpirationViewVisible: Boolean = false,
    val isKycRequired: Boolean = false,
    val options: MyProfileOptions = MyProfileOptions()
)
