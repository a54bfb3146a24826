package app.paymentprovider

import com.bravenor.data.remote.entity.response.paymentprovider.AllPaymentProviderResponse
import com.bravenor.data.remote.entity.response.paymentprovider.PaymentProviderResponse
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import java.math.BigDecimal
import java.util.Currency

fun AllPaymentProviderResponse.toPaymentProviders(): ArrayList<PaymentProvider> =
    providers.map { provider -> provider.toPaymentProvider() } as ArrayList<PaymentProvider>

private fun PaymentProviderResponse.toPaymentProvider(): PaymentProvider {
    return PaymentProvider(
        id = methodId,
        categoryId = categoryId,
        title = name,
        methodTitle = methodName,
        regulator = regulator,
        description = description,
        thumbnailSvg = logoBody,
        thumbnailUrl = logoUrl,
        processingTime = fundingTime,
        currency = Currency.getInstance(ccy),
        fee = BigDecimal(fee),
        minimum = BigDecimal(minAmount),
        maximum = BigDecimal(maxAmount)
    )
}
