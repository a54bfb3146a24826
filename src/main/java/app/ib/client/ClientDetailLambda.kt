@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ib.client

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bravenor.domain.model.ib.IbClient
import kotlin.jvm.internal.Lambda

class ClientDetailLambda(
    private val client: IbClient,
    private val changed: Int,
) : Lambda(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // OR-ing 1 sets the lowest changed bit before the flags are updated and passed on.
        val changedFlags = updateChangedFlags(changed or 1)
        // The Int argument of invoke is not forwarded to ClientHeader.
        ClientHeader(client, composer, changedFlags)
    }
}
