/*
 * Converts default-wallet responses into DefaultWallet items, resolving each currency id through
 * Currency.getInstance and keeping isDefault. An id that is not a known currency code makes
 * getInstance throw.
 */
package registration

import com.bravenor.data.remote.entity.response.register.DefaultWalletResponse
import java.util.Currency
import app.register.DefaultWallet

fun ArrayList<DefaultWalletResponse>.toCurrencyWallets(): ArrayList<DefaultWallet> = map { response ->
    DefaultWallet(currency = Currency.getInstance(response.currency.id), isDefault = response.isDefault)
} as ArrayList<DefaultWallet>
