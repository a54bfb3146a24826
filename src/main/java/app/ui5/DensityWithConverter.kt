/*
 * Adapts a FontScaleConverter to the Density interface, so sp and px conversion goes through the
 * converter instead of a plain fontScale factor. toPx accepts only a packed text unit tagged as
 * Sp, unpacks its value through TextUnits and converts it. toSp converts back and packs the result
 * with the same Sp tag. Equality and hashing cover density, fontScale and converter together.
 */
package app.ui5

import app.util.units.FontScaleConverter
import network.interceptor.ExceptionToStringHelper
import unit.TextUnitFactory

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {
    override fun toPx(sp: Long): Float {
        // 4294967296L is the Sp unit type.
        check(DocumentOverviewPresenter.isSameType(TextUnits.rawType(sp), 4294967296L)) {
            "Only Sp can convert to Px"
        }
        return converter.convertSpToDp(TextUnits.value(sp))
    }

    override fun toSp(px: Float): Long = TextUnitFactory.create(converter.convertDpToSp(px), 4294967296L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo is used instead of == so that NaN matches NaN and 0f differs from -0f.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode() * 31
        result = ExceptionToStringHelper.combineHash(fontScale, result, 31)
        result = converter.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
