/*
 * Builds the navigation actions that leave the payment provider screen. The companion's two
 * factory methods wrap their arguments in AgentConfirmation or Details, and each of these pairs a
 * fixed action id with a Bundle of those arguments. The Bundle is rebuilt on every read of
 * arguments, and each value goes in under the exact key the destination reads. For each object
 * argument, its declared class, not the runtime value, chooses between putParcelable and
 * putSerializable, so every instance takes the same branch and the cast that follows cannot fail.
 */
package com.bravenor.ui.payment.paymentprovider

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

import java.io.Serializable

class PaymentProviderFragmentDirections {
    companion object {
        /**
         * The returned object only holds the four arguments; they are not written anywhere until
         * its arguments Bundle is read.
         */
        fun agentConfirmation(
            typeId: Int,
            providerTarget: PaymentProviderTarget,
            provider: PaymentProvider,
            agent: PaymentAgent,
        ): NavDirections = AgentConfirmation(typeId, providerTarget, provider, agent)

        /**
         * agent defaults to null, and Details carries it through as an optional argument.
         */
        fun details(
            providerTarget: PaymentProviderTarget,
            provider: PaymentProvider,
            walletFlow: Int,
            bankDetails: BankDetails,
            agent: PaymentAgent? = null,
        ): NavDirections = Details(providerTarget, provider, walletFlow, bankDetails, agent)
    }

    data class AgentConfirmation(
        val typeId: Int,
        val providerTarget: PaymentProviderTarget,
        val provider: PaymentProvider,
        val agent: PaymentAgent
    ) : NavDirections {
        /**
         * The controller follows this action when the object is passed to navigate; it is the same
         * for every instance.
         */
        override val actionId = R.id.action_agentConfirmation
        /**
         * For example, AgentConfirmation(typeId = 3, ...) gives a Bundle with "typeId" = 3, plus
         * "providerTarget", "provider" and "agent", each stored by the branch its declared type
         * selects.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("typeId", this.typeId)
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    it.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    // Kotlin enum classes are Serializable, so an enum type lands in this branch;
                    // that is why the error message also allows an Enum.
                    it.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    // Reading arguments throws here when a required argument type is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    it.putParcelable("provider", this.provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    it.putSerializable("provider", this.provider as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    it.putParcelable("agent", this.agent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    it.putSerializable("agent", this.agent as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentAgent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class Details(
        val providerTarget: PaymentProviderTarget,
        val provider: PaymentProvider,
        val walletFlow: Int,
        val bankDetails: BankDetails,
        val agent: PaymentAgent? = null
    ) : NavDirections {
        override val actionId = R.id.action_details_to_bankDetails
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    it.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    it.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    it.putParcelable("provider", this.provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    it.putSerializable("provider", this.provider as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // agent is nullable, so the casts are to nullable types and a null agent is stored
                // under "agent" as a null value. With no else branch, a PaymentAgent that is
                // neither Parcelable nor Serializable leaves "agent" out rather than throwing.
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    it.putParcelable("agent", this.agent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    it.putSerializable("agent", this.agent as Serializable?)
                }
                // Bundle lookups are by key, so writing walletFlow after agent has no effect on
                // the destination.
                it.putInt("walletFlow", this.walletFlow)
                if (Parcelable::class.java.isAssignableFrom(BankDetails::class.java)) {
                    it.putParcelable("bankDetails", this.bankDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BankDetails::class.java)) {
                    it.putSerializable("bankDetails", this.bankDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(BankDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
