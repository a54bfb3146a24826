package bankaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import bank.account.BankAccountDetails
import bankaccount.toDomainModels
import com.bravenor.common.exception.ApiErrorException

class GetBankAccountDetailsUseCase(
    private val apiService: MobileApi,
) : UseCase<Unit, List<BankAccountDetails>> {

    override suspend fun invoke(input: Unit): Result<List<BankAccountDetails>> {
        return try {
            val response = apiService.getBankAccountDetails()
            // A successful status with a null body still counts as an error, which also keeps the
            // !! below from failing.
            if (response.isSuccessful && response.body() != null) {
                val domainModels = response.body()!!.toDomainModels()
                Result.Success(domainModels)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (ex: Exception) {
            logNonFatal(simpleNameOf(), ex)
            Result.Error(ex, false)
        }
    }
}
