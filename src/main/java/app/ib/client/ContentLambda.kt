/*
 * A composable two-argument lambda that chooses ClientDetails or DocumentExpirationCard by kind
 * and casts its two captured values to that callee's parameter types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ib.client

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.document.ui.DocumentExpirationCard
import app.time.DateSpan
import com.bravenor.domain.model.ib.IbClient
import java.time.Instant
import kotlin.jvm.internal.Lambda

class ContentLambda(
    private val changed: Int,
    private val kind: Int,
    private val value: Any?,
    private val extra: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // Sets bit 0 of the stored flags before updating them, so a changed value of 4 becomes 5.
        val changedFlags = updateChangedFlags(changed or 1)
        when (kind) {
            // A wrong capture type for either kind throws ClassCastException here.
            0 -> ClientDetails(value as IbClient, extra as (() -> Unit), composer, changedFlags)
            else -> DocumentExpirationCard(value as Instant, extra as DateSpan, composer, changedFlags)
        }
    }
}
