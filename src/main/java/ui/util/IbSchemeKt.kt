/*
 * Maps each IbScheme value to the string resource of its display title.
 */
package ui.util

import androidx.annotation.StringRes
import com.bravenor.R
import com.bravenor.domain.model.ib.IbScheme

@StringRes
fun IbScheme.schemeTitleRes(): Int {
    return when(this) {
        IbScheme.DEFAULT -> R.string.ib_scheme_default
        IbScheme.MULTI_TIER -> R.string.ib_scheme_multi_tier
    }
}
