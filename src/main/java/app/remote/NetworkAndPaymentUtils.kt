/*
 * Extension helpers that check internet capability and map payment provider types to path
 * segments.
 */
package app.remote

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bravenor.domain.model.paymentprovider.PaymentProviderType

/**
 * A missing active network or missing capabilities yields null, which `== true` turns into false.
 */
fun ConnectivityManager.isInternetConnected(): Boolean =
    activeNetwork?.let { network ->
        getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } == true

fun PaymentProviderType.getPaymentProviderPath(): String {
    return when (this) {
        PaymentProviderType.DEPOSIT -> "deposit-methods"
        PaymentProviderType.WITHDRAW -> "withdrawal-methods"
    }
}
