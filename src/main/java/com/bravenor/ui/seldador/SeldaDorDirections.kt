/*
 * Holds the navigation actions that lead out of this screen, one data class per destination. Each
 * class implements NavDirections by pairing a fixed destination id with a Bundle built from its
 * constructor properties, using each property's name as its key. The Bundle is rebuilt on every
 * read of arguments, so it always reflects the current property values. Strings, ints and booleans
 * go in directly. Object arguments are stored according to whether their declared class is
 * Parcelable or Serializable, and Parcelable is preferred.
 */
package com.bravenor.ui.seldador

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.Wallet
import java.io.Serializable
import java.time.Instant

class SeldaDorDirections {

    /**
     * Carries a payment provider target and a wallet flow code to the withdraw destination;
     * walletFlow is 3 when the caller omits it.
     */
    data class WalletWithdraw(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int = 3
    ) : NavDirections {
        override val actionId: Int = R.id.walletWithdrawFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is made on each read, so changing a returned Bundle does not affect
                // later navigations.
                val result = Bundle()
                // This tests the declared class PaymentProviderTarget, not the runtime object, so
                // every call takes the same branch. A type that is both Parcelable and
                // Serializable is stored as Parcelable, because that check comes first.
                if (Parcelable::class.java.isAssignableFrom(
                        PaymentProviderTarget::class.java
                    )
                ) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        PaymentProviderTarget::class.java
                    )
                ) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    // Reached only when the declared type is neither Parcelable nor Serializable,
                    // so building the arguments throws instead of leaving the key out.
                    throw UnsupportedOperationException(
                        "${PaymentProviderTarget::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putInt("walletFlow", this.walletFlow)
                return result
            }
    }

    /**
     * Uses the same argument scheme as WalletWithdraw, plus a navigateToAccounts flag that is
     * false unless the caller sets it.
     */
    data class WalletDeposit(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int = 3,
        val navigateToAccounts: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.walletDepositFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        PaymentProviderTarget::class.java
                    )
                ) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        PaymentProviderTarget::class.java
                    )
                ) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${PaymentProviderTarget::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putInt("walletFlow", this.walletFlow)
                // The flag is written unconditionally, so the Bundle always has this key and holds
                // false when the default is used.
                result.putBoolean(
                    "navigateToAccounts",
                    this.navigateToAccounts
                )
                return result
            }
    }

    data class WalletTransactionHistory(
        val walletId: String,
        val walletFlow: Int = 3,
        val clientId: String,
        val tradingAccountId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.walletTransactionHistoryFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("walletId", this.walletId)
                result.putInt("walletFlow", this.walletFlow)
                result.putString("clientId", this.clientId)
                // putString accepts null, so a missing trading account still produces the key,
                // with a null value.
                result.putString("tradingAccountId", this.tradingAccountId)
                return result
            }
    }

    /**
     * Passes a whole Wallet under the key "wallet", chosen by the same
     * Parcelable-then-Serializable check; no other argument is sent.
     */
    data class PaWalletTransfer(val wallet: Wallet) : NavDirections {
        override val actionId: Int = R.id.paWalletTransferFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Wallet::class.java)) {
                    result.putParcelable("wallet", this.wallet as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Wallet::class.java)) {
                    result.putSerializable("wallet", this.wallet as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${Wallet::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Every argument defaults to null, so DocumentManagement() with no arguments yields a Bundle
     * whose three keys are all present and null.
     */
    data class DocumentManagement(
        val documentExpirationDate: Instant? = null,
        val documentTypeName: String? = null,
        val documentIdInternal: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.documentManagementFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Instant::class.java)) {
                    result.putParcelable(
                        "documentExpirationDate",
                        documentExpirationDate as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(Instant::class.java)) {
                    // java.time.Instant is Serializable but not Parcelable, so this is the branch
                    // taken. The nullable cast lets a null date through as a null entry.
                    result.putSerializable("documentExpirationDate", documentExpirationDate as Serializable?)
                }
                result.putString("documentTypeName", documentTypeName)
                result.putString("documentIdInternal", documentIdInternal)
                return result
            }
    }

    companion object {}
}
