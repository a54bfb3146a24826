/*
 * Turns packed text-unit sizes and colours into Android span values, and sets the spans over a
 * range.
 */
package text.spans

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import graphics.ColorConversions
import app.base.DimenUtils
import units.DensityScale
import units.TextUnitBits
import units.TextUnitKind

fun resolveFontSize(
    size: Long,
    fontScale: Float,
    density: DensityScale
): Float {
    var r2: Float
    val unitType: Long = TextUnitBits.unitType(size)
    // Sizes of the kind tested here go through the density conversion below. The second kind is
    // scaled by fontScale, so a value of 12 with fontScale 2 gives 24. Any other kind yields NaN.
    if (!TextUnitKind.matches(unitType, 4294967296L)) {
        if (TextUnitKind.matches(unitType, 8589934592L)) {
            r2 = TextUnitBits.value(size)
            return r2 * fontScale
        } else {
            return Float.NaN
        }
    }
    // At a density font scale of 1.05 or less, toPx converts the size directly. Above that, the
    // size is taken as a ratio to the value of toSp(fontScale).
    if (!(density.fontScale() > 1.05)) {
        return density.toPx(size)
    }
    val sizeSp = density.toSp(fontScale)
    r2 = TextUnitBits.value(size) / TextUnitBits.value(sizeSp)
    return r2 * fontScale
}

fun applyColorSpan(
    spannable: Spannable,
    color: Long,
    start: Int,
    end: Int
) {
    // 16L marks a colour that is not set
    if (color != 16L) {
        spannable.setSpan(
            ForegroundColorSpan(ColorConversions.toArgb(color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun applySizeSpan(
    spannable: Spannable,
    size: Long,
    density: DensityScale,
    start: Int,
    end: Int
) {
    val unitType: Long = TextUnitBits.unitType(size)
    // The first unit kind becomes an absolute pixel span, rounded to an int. The second becomes a
    // relative span using the raw value, and any other kind adds no span.
    if (TextUnitKind.matches(unitType, 4294967296L)) {
        spannable.setSpan(
            AbsoluteSizeSpan(DimenUtils.roundToInt(density.toPx(size)), false),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (TextUnitKind.matches(unitType, 8589934592L)) {
        spannable.setSpan(
            RelativeSizeSpan(TextUnitBits.value(size)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
