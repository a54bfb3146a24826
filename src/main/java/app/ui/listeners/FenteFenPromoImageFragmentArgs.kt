/*
 * Rebuilds the two required navigation arguments from a Bundle, checking each key in turn and
 * failing fast rather than returning a partial object. fromBundle reads legalEntity first and
 * promoMaterialCategory second, so when both are absent the reported error names legalEntity. As a
 * data class, the result compares equal to any other instance holding equal values.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import androidx.navigation.NavArgs
import java.io.Serializable

public data class FenteFenPromoImageFragmentArgs(
    @JvmField
    public val legalEntity: LegalEntity,
    @JvmField
    public val promoMaterialCategory: IbPromoMaterialCategory,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FenteFenPromoImageFragmentArgs {
            // The class loader is set before any get so that Parcelable or Serializable values of
            // app classes can be unmarshalled from the bundle.
            bundle.classLoader = FenteFenPromoImageFragmentArgs::class.java.getClassLoader()
            val legalEntity: LegalEntity?
            if (bundle.containsKey("legalEntity")) {
                // The type check runs only when the key is present, and a class that is neither
                // Parcelable nor Serializable is rejected with UnsupportedOperationException
                // before any value is returned.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LegalEntity::class.java)
                ) {
                    legalEntity = bundle.get("legalEntity") as LegalEntity?
                } else {
                    throw UnsupportedOperationException("${LegalEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is an error of its own, distinct from
                // the missing-key case below.
                if (legalEntity == null) {
                    throw IllegalArgumentException(
                        """Argument "legalEntity" is marked as non-null but was passed a null value."""
                    )
                }
            } else {
                // No default exists, so an absent key always throws.
                throw IllegalArgumentException(
                    """Required argument "legalEntity" is missing and does not have an android:defaultValue"""
                )
            }
            val promoMaterialCategory: IbPromoMaterialCategory?
            if (bundle.containsKey("promoMaterialCategory")) {
                if (Parcelable::class.java.isAssignableFrom(IbPromoMaterialCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(IbPromoMaterialCategory::class.java)
                ) {
                    promoMaterialCategory =
                        bundle.get("promoMaterialCategory") as IbPromoMaterialCategory?
                } else {
                    throw UnsupportedOperationException("${IbPromoMaterialCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (promoMaterialCategory == null) {
                    throw IllegalArgumentException(
                        """Argument "promoMaterialCategory" is marked as non-null but was passed a null value."""
                    )
                }
            } else {
                throw IllegalArgumentException(
                    """Required argument "promoMaterialCategory" is missing and does not have an android:defaultValue"""
                )
            }
            // Reached only when both values passed every check.
            return FenteFenPromoImageFragmentArgs(legalEntity, promoMaterialCategory)
        }
    }
}
