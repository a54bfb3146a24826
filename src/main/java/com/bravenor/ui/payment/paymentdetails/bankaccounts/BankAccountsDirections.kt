/*
 * Describes the navigation action to the add bank account screen, whose arguments are all
 * optional. AddBankAccount holds the payment context and writes it into a new Bundle whenever
 * arguments is read. addBankAccount in the companion builds it while exposing only the
 * NavDirections type to callers.
 */
package com.bravenor.ui.payment.paymentdetails.bankaccounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import java.io.Serializable

internal class BankAccountsDirections private constructor() {
    /**
     * Every field has a default, so addBankAccount() with no arguments gives walletFlow 1 and null
     * for the four object fields.
     */
    public data class AddBankAccount(
        public val `providerTarget`: PaymentProviderTarget? = null,
        public val `provider`: PaymentProvider? = null,
        public val `agent`: PaymentAgent? = null,
        public val `walletFlow`: Int = 1,
        public val `bankDetails`: BankDetails? = null
    ) : NavDirections {
        /**
         * Stored once per instance rather than computed by a getter; the value is the same
         * constant for every instance.
         */
        public override val actionId: Int = R.id.add_bank_account

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each object field is written only if its declared class is Parcelable or
                // Serializable. Unlike the payment details actions, there is no error branch, so a
                // type implementing neither is left out of the Bundle without notice. The nullable
                // casts let a null field be stored as a key with a null value.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    result.putParcelable("provider", this.provider as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    result.putSerializable("provider", this.provider as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    result.putParcelable("agent", this.agent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    result.putSerializable("agent", this.agent as Serializable?)
                }
                // Written unconditionally, so the Bundle holds walletFlow even when the caller
                // relied on the default of 1.
                result.putInt("walletFlow", this.walletFlow)
                if (Parcelable::class.java.isAssignableFrom(BankDetails::class.java)) {
                    result.putParcelable("bankDetails", this.bankDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BankDetails::class.java)) {
                    result.putSerializable("bankDetails", this.bankDetails as Serializable?)
                }
                return result
            }
    }

    public companion object {
        /**
         * Returns NavDirections rather than AddBankAccount, so callers cannot read the fields back
         * without a cast.
         */
        public fun addBankAccount(
            providerTarget: PaymentProviderTarget? = null,
            provider: PaymentProvider? = null,
            agent: PaymentAgent? = null,
            walletFlow: Int = 1,
            bankDetails: BankDetails? = null,
        ): NavDirections = AddBankAccount(providerTarget, provider, agent, walletFlow, bankDetails)
    }
}
