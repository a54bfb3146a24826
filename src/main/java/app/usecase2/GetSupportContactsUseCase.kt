/*
 * Loads support phone and email for a legal entity from the remote API, stores them in the
 * holder's wallet property and returns them. An unsuccessful response, an empty body or a thrown
 * exception is logged as non-fatal, and the contacts carried on the legal entity itself are used
 * instead. The result is therefore always Success, and the holder always ends up with the value
 * that was returned.
 */
package app.usecase2

import app.account.state.WalletHolder
import app.model.SupportContacts
import app.remote.MapiApi
import app.util2.TaskAwait
import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.SupportContactsResponse

class GetSupportContactsUseCase(
    private val apiService: MapiApi,
    private val supportContactsContainer: WalletHolder
) : UseCase<Any, SupportContacts> {

    override suspend fun invoke(params: Any): UseCase.Result<SupportContacts> {
        // Params must be a LegalEntity; any other type fails this cast with a ClassCastException
        // before any request is made.
        return getSupportContactsRemotely(params as LegalEntity)
    }

    suspend fun getSupportContactsRemotely(legalEntity: LegalEntity): UseCase.Result.Success<SupportContacts> {
        try {
            val result = apiService.getSupportContacts(legalEntity.id.toString())
            val data = result.body()
            if (result.isSuccessful && data != null) {
                val uiModel = SupportContacts(data.supportPhoneNumber, data.supportEmail)
                supportContactsContainer.wallet = uiModel
                return UseCase.Result.Success(uiModel)
            }
            // Reached on an unsuccessful status or an empty body; after logging, control falls
            // through to the fallback below.
            TaskAwait.logNonFatal(simpleNameOf(), ApiErrorException(simpleNameOf(), result))
        } catch (e: Exception) {
            TaskAwait.logNonFatal(simpleNameOf(), e)
        }
        // Fall back to the contacts bundled with the legal entity
        val uiModel = SupportContacts(legalEntity.phoneNumber, legalEntity.supportEmail)
        supportContactsContainer.wallet = uiModel
        return UseCase.Result.Success(uiModel)
    }
}
