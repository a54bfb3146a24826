package app.request

import com.bravenor.data.remote.entity.FieldNameValue
import com.bravenor.data.remote.entity.request.CreateWithdrawTransactionRequest
import payment.InProgressPayment
import java.util.Locale

/**
 * The withdraw request mirrors the deposit one: bank statements go as details, with the same
 * caller and client address that CreateDepositTransactionRequest sends.
 */
fun InProgressPayment.toRequest(): CreateWithdrawTransactionRequest = CreateWithdrawTransactionRequest(
    fromWalletId = providerTarget.walletId,
    toPspId = provider.methodId,
    pspCurrencyId = currencyCode,
    amount = amount.toDouble(),
    comment = additionalComment,
    details = bankStatements?.map { FieldNameValue(value = it.value, name = it.name) },
    caller = "ca",
    languageId = Locale.getDefault().language,
    clientIpAddress = "127.0.0.1",
)
