/*
 * Immutable screen snapshot that is changed via copy, as IbProgramSelectionHandler does for
 * selectedIbProgram, and read one field at a time by the getter objects. Defaults: loading, every
 * flag off, nothing selected, zero points.
 */
package app.fentefen

import com.bravenor.domain.model.ib.UserIbProgram

data class FenteFenState(
    val isInProgress: Boolean = true,
    val isIbProgramSelectionEnabled: Boolean = false,
    val selectedIbProgram: UserIbProgram? = null,
    val referralUrl: String? = null,
    val loyaltyTier: String? = null,
    val loyaltyPoints: Int = 0,
    val isLoyaltyProgramEnabled: Boolean = false,
    val isDralaTorEnabled: Boolean = false,
    val isPromoMaterialsVisible: Boolean = false,
    val isLinkVisible: Boolean = false,
    val isMultiTierEnabled: Boolean = false,
    val isMultiTierRegistered: Boolean = false,
    val isMultiTierRegistrationAllowed: Boolean = false
)
