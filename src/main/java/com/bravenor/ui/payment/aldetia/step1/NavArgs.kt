/*
 * Builds a navigation action to the wallet-transfer destination that carries a wallet plus the
 * client's name, wallet name and wallet ID. The arguments Bundle is rebuilt on every read from the
 * stored properties.
 */
package com.bravenor.ui.payment.aldetia.step1

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.wallet.Wallet
import java.io.Serializable

class NavArgs {

    data class Step2(
        val wallet: Wallet,
        val clientName: String,
        val clientWalletName: String,
        val clientWalletId: String,
    ) : NavDirections {

        override val actionId: Int = R.id.dest_wallet_transfer_3

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The branch depends only on the Wallet class, so every call takes the same
                    // one. Parcelable is checked first and wins when the type implements both. If
                    // it implements neither, reading the arguments throws.
                    when {
                        Parcelable::class.java.isAssignableFrom(Wallet::class.java) ->
                            putParcelable("wallet", this@Step2.wallet as Parcelable)

                        Serializable::class.java.isAssignableFrom(Wallet::class.java) ->
                            putSerializable("wallet", this@Step2.wallet as Serializable)

                        else -> throw UnsupportedOperationException(
                            Wallet::class.java.name + " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                        )
                    }
                    // The receiving screen must read these values back under the same keys.
                    putString("clientName", this@Step2.clientName)
                    putString("clientWalletName", this@Step2.clientWalletName)
                    putString("clientWalletId", this@Step2.clientWalletId)
                }
            }
    }

    companion object {}
}
