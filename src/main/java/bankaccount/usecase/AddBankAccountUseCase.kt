/*
 * Submits a new bank account to the mobile API and reports the outcome as a Result instead of
 * throwing. Params are copied field by field into an AddBankAccountRequest and sent through
 * MobileApi.addBankAccount. The response status then picks success or error, and the response body
 * is never read.
 */
package bankaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.common.remote.entity.request.bankaccount.AddBankAccountRequest

class AddBankAccountUseCase(
    private val apiService: MobileApi,
) : UseCase<AddBankAccountUseCase.Params, Unit> {

    data class Params(
        val accountName: String,
        val bankAccount: String,
        val bankAddress: String,
        val bankCode: String,
        val bankName: String,
        val codeSort: String?,
        val documentId: String
    )

    override suspend fun invoke(input: Params): Result<Unit> {
        return try {
            val requestModel = AddBankAccountRequest(
                accountName = input.accountName,
                bankAccount = input.bankAccount,
                bankAddress = input.bankAddress,
                bankCode = input.bankCode,
                bankName = input.bankName,
                codeSort = input.codeSort,
                documentId = input.documentId
            )

            val response = apiService.addBankAccount(requestModel)

            // Only the response status decides the outcome; a failing status is wrapped together
            // with the response in an ApiErrorException.
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (ex: Exception) {
            logNonFatal(simpleNameOf(), ex)
            Result.Error(ex, false)
        }
    }
}
