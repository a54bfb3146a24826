/*
 * Serves as a three-argument function whose meaning depends on kind. Kind 0 resolves a Typeface
 * from span style values using the four-argument font factory, and sets it over a character range
 * of the target Spannable. Any other kind runs inside a composer group, creating an instance from
 * the factory and input source and caching it as a remembered EffectElement.
 */
package text.spans

import android.graphics.Typeface
import android.text.Spannable
import composition.SlotComposer
import effects.EffectElement
import effects.InstanceFactory
import font.StyleSpec
import font.SynthesisSpec
import font.WeightSpec
import input.InputSource
import span.CustomTypefaceSpan
import textspan.SpanStyleValues

// Kind 0 resolves a typeface and applies it as a span; any other kind builds a remembered element.
class FontSpanFunction(
    val kind: Int,
    val target: Any,
    val fontFactory: Any
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must carry the span style, and p2 and p3 the start and end offsets as
                // numbers.
                val spanDetails = p1 as SpanStyleValues
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val family = spanDetails.fontFamily
                // Missing weight, style or synthesis values fall back to defaults, so the factory
                // always receives four arguments, even when the family itself is null.
                val weight = spanDetails.fontWeight ?: WeightSpec.DEFAULT
                val style = StyleSpec(spanDetails.fontStyle?.value ?: 0)
                val synthesis = SynthesisSpec(spanDetails.fontSynthesis?.value ?: 1)
                @Suppress("UNCHECKED_CAST")
                val resolvedTypeface =
                    (fontFactory as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(family, weight, style, synthesis)
                            as Typeface
                val span = CustomTypefaceSpan(resolvedTypeface)
                (target as Spannable).setSpan(span, start, end, 33)
                return Unit
            }
            else -> {
                val composer = p2 as SlotComposer
                composer.startGroup(-353972293)
                val instance = (target as InstanceFactory)
                    .create(fontFactory as InputSource, composer)
                val changed = composer.changed(instance)
                var remembered = composer.rememberedValue()
                // A new EffectElement is built only when the instance differs from the last
                // recorded one or the slot is still empty; otherwise the remembered element is
                // reused.
                if (changed || remembered === SlotComposer.Sentinels.EMPTY) {
                    remembered = EffectElement(instance)
                    composer.updateRememberedValue(remembered)
                }
                val element = remembered as EffectElement
                // endGroup must pair with the startGroup above, so that the composer's group
                // structure stays balanced.
                composer.endGroup()
                return element
            }
        }
    }
}
