/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 passes the value to the
 * receiver's onDocumentUploaded as a Document. Any other kind treats the value as a tier number
 * and selects that tier's loyalty reward on the receiver.
 */
package document.overview.callbacks

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.Document
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ib.loyalty.SolvoViaProgramViewModel

class DocumentOverviewCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as DocumentUploadViewModel).onDocumentUploaded(value as Document)
            }

            else -> {
                val tierId = (value as Number).toInt()
                val vm = receiver as SolvoViaProgramViewModel
                // Nothing happens when userIbInfo or loyaltyRewards is null or when no reward
                // matches, and find picks the first reward with this tierId.
                vm.userIbInfo?.loyaltyRewards?.find { it.tierId == tierId }?.let { reward ->
                    val id = reward.id
                    vm.viewModelScope.launch {
                        vm.selectLoyaltyReward(id)
                    }
                }
            }
        }
        return Unit
    }
}
