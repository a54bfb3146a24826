package app.cybero

import beldevan.BeldeVanFragment
import kotlin.jvm.internal.Lambda
import ui.util.copyResourceToClipboard

/**
 * Kind 4 of MultiCaseHandlerFunction (copy to clipboard on the BeldeVan screen), moved here
 * unchanged: nothing constructs this kind and it names BeldeVanFragment, of another version of that
 * screen that the tree lacks, so this file stays out of the build.
 */
class MultiCaseHandlerFunctionLeftOut(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    constructor() : this(10, null)

    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> {
            val text = p1 as String
            val fragment = target as BeldeVanFragment
            fragment.copyResourceToClipboard(text, 2131952207, 2131952302)
            Unit
        }
        else -> throw IllegalArgumentException("Unsupported kind: $kind")
    }
}
