/*
 * Defers rendering of one PercentageRow, capturing its arguments so a later invoke with a composer
 * can draw it.
 */
package app.ui.contest

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContestPageWrapper(
    val modifier: Modifier,
    val index: Int,
    val title: String,
    val amount: Double,
    val enabled: Boolean,
    val startIndex: Int,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; the captured changed flags, with the lowest bit forced on,
     * are passed instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PercentageRow(
            modifier,
            index,
            title,
            amount,
            enabled,
            startIndex,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
