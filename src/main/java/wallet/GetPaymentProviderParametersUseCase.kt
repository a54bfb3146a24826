/*
 * Fetches a payment provider's wallet payment parameters for an account and turns the JSON body
 * into BankStatements, returning a sealed Success or Error. invoke makes the request and handles
 * HTTP failures, and parseResponse decodes the typed part. parseBankStatements then walks the raw
 * reply.misc object to build per-wallet currency limits, which replace the decoded misc. Failures
 * are returned, not thrown.
 */
package wallet

import app.payment.forms.BankStatements
import app.payment.forms.CurrencyMisc
import app.payment.forms.WalletMisc
import app.payment.forms.toBankStatements
import app.remote.getPaymentProviderPath
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.paymentprovider.AllProviderBankStatementsResponse
import com.bravenor.data.remote.entity.response.paymentprovider.BankStatementsCurrencyMiscResponse
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import java.math.BigDecimal
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import app.contract.LocaleProvider
import app.util2.logNonFatal

class GetPaymentProviderParametersUseCase(
    private val localeProvider: LocaleProvider,
    private val json: Json,
    private val apiService: MobileApi,
) {
    suspend fun invoke(
        type: PaymentProviderType,
        accountId: String,
        paymentProviderId: String
    ): Result {
        return try {
            val locale = localeProvider.getLanguage()
            val path = type.getPaymentProviderPath()
            val response = apiService.getWalletPaymentParameters(accountId, locale, path, paymentProviderId)
            val result = response.body()
            // Both a successful status and a non-null body are required, so a successful empty
            // body also yields Error.
            if (response.isSuccessful && result != null) {
                parseResponse(result)
            } else {
                Result.Error(ApiErrorException("GetPaymentProviderParametersUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetPaymentProviderParametersUseCase", e)
            Result.Error(e)
        }
    }

    private fun parseResponse(responseBody: JsonObject): Result = try {
        val response = json.decodeFromJsonElement<AllProviderBankStatementsResponse>(responseBody)
        val result = response.toBankStatements()
        // Overwrites whatever misc toBankStatements produced with the list read from the raw JSON.
        result.misc = parseBankStatements(responseBody)
        Result.SuccessBankStatements(bankStatements = result)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * The parameter shadows the json field, so decoding goes through this.json. The expected shape
     * is reply.misc mapping wallet type to an object that maps currency type to limits. For
     * example, {"reply":{"misc":{"W":{"EUR":{...}}}}} yields one WalletMisc W with one
     * CurrencyMisc EUR.
     */
    private fun parseBankStatements(json: JsonObject): ArrayList<WalletMisc> {
        val wallets = ArrayList<WalletMisc>()
        val reply = json["reply"]?.jsonObject
        // A missing reply or misc yields an empty list; a present value that is not an object
        // throws from jsonObject.
        val misc = reply?.get("misc")?.jsonObject ?: return wallets
        for (walletType in misc.keys) {
            val wallet = misc[walletType]?.jsonObject ?: continue
            val currencies = mutableListOf<CurrencyMisc>()
            for (currencyType in wallet.keys) {
                val currency = wallet[currencyType] ?: continue
                val currencyMiscResponse = this.json.decodeFromJsonElement<BankStatementsCurrencyMiscResponse>(currency)
                // Limits become BigDecimal; a value BigDecimal rejects throws, and the whole
                // result becomes Error.
                currencies.add(
                    CurrencyMisc(
                        currencyType,
                        minAmount = BigDecimal(currencyMiscResponse.minAmount),
                        maxAmount = BigDecimal(currencyMiscResponse.maxAmount),
                        currencyMiscResponse.acceptedDecimals
                    )
                )
            }
            wallets.add(
                WalletMisc(
                    walletType = walletType,
                    currencies = currencies
                )
            )
        }
        return wallets
    }

    companion object {}

    sealed class Result {
        data class Error(
            val e: Exception
        ) : Result()

        data class SuccessBankStatements(
            val bankStatements: BankStatements
        ) : Result()
    }
}
