/*
 * Builds the navigation actions that leave the promo intro screen: one carries a legal entity and
 * a material category to the image materials screen, the other just closes. The data class
 * rebuilds its argument Bundle each time arguments is read, picking the put method by the declared
 * type of each value. The companion functions are the entry points callers use to create these
 * actions.
 */
package com.bravenor.ui.settings.ib.materials.promo.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import java.io.Serializable

class FenteFenPromoIntroDirections private constructor() {
  public data class PromoImageMaterials(
    public val legalEntity: LegalEntity,
    public val promoMaterialCategory: IbPromoMaterialCategory,
  ) : NavDirections {
    /**
     * Destination action the navigation graph resolves; the two argument keys below must match
     * what the receiving screen reads.
     */
    public override val actionId: Int = R.id.action_promoImageMaterials

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime instance, so the branch taken is the
        // same for every call; Kotlin enums land in the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java)) {
          result.putParcelable("legalEntity", this.legalEntity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalEntity::class.java)) {
          result.putSerializable("legalEntity", this.legalEntity as Serializable)
        } else {
          // Reached only if the type is neither Parcelable nor Serializable, so reading arguments
          // throws rather than sending an incomplete Bundle.
          throw UnsupportedOperationException(LegalEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same Parcelable-then-Serializable order as for legalEntity.
        if (Parcelable::class.java.isAssignableFrom(IbPromoMaterialCategory::class.java)) {
          result.putParcelable("promoMaterialCategory",
              this.promoMaterialCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IbPromoMaterialCategory::class.java)) {
          result.putSerializable("promoMaterialCategory",
              this.promoMaterialCategory as Serializable)
        } else {
          throw UnsupportedOperationException(IbPromoMaterialCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPromoImageMaterials(legalEntity: LegalEntity,
        promoMaterialCategory: IbPromoMaterialCategory): NavDirections =
        PromoImageMaterials(legalEntity, promoMaterialCategory)

    /**
     * Carries no arguments, so the target needs nothing from this screen.
     */
    public fun actionClose(): NavDirections = ActionOnlyNavDirections(R.id.action_close)
  }
}
