/*
 * Refreshes wallet data with two requests in order: wallets first, then open wallet currencies.
 * Each result is stored in the shared WalletsTransactionsHolder when its request succeeds. invoke
 * wraps the chain so any failure returns as Result.Error, and success returns the wallet ids.
 */
package wallet

import app.account.state.WalletsTransactionsHolder
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.flow.updateAndGet
import kotlin.coroutines.cancellation.CancellationException

class RefreshWalletsUseCase(
    private val apiService: MobileApi,
    private val walletContainer: WalletsTransactionsHolder
): UseCase<Unit, List<String>> {

    /**
     * Any exception from either request is logged as non-fatal and returned as an error, so
     * callers never receive a throw except a cancellation.
     */
    override suspend fun invoke(input: Unit): Result<List<String>> {
        return try {
            fetchCurrencies()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    private suspend fun fetchCurrencies(): Result<List<String>> {
        val bravenorApiResponse = apiService.getWallets()
        val data = bravenorApiResponse.body()
        val meta = bravenorApiResponse.raw()

        // Needs both a successful response and a non-null body; otherwise the response is wrapped
        // in an error.
        return if (meta.isSuccessful && data != null) {
            // Wallets are stored before the currency request, so they stay updated even if the
            // second request fails.
            walletContainer.setWallets(data)
            updateCurrencies(walletContainer.walletsWithTransactionsState.value.map { it.wallet.id })
        } else {
            Result.Error(ApiErrorException(simpleNameOf(), bravenorApiResponse), false)
        }
    }

    private suspend fun updateCurrencies(wallets: List<String>): Result<List<String>> {
        val bravenorApiResponse = apiService.getOpenWalletCurrencies(1)
        val data = bravenorApiResponse.body()
        val meta = bravenorApiResponse.raw()

        return if (meta.isSuccessful && data != null) {
            // Replaces the whole currencies state with the response body, discarding the previous
            // value.
            walletContainer.walletsState.updateAndGet { data }
            Result.Success(wallets)
        } else {
            Result.Error(ApiErrorException(simpleNameOf(), bravenorApiResponse), false)
        }
    }
}
