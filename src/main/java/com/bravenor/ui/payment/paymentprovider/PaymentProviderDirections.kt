/*
 * Builds the NavDirections for the two actions that leave the payment provider screen: agent
 * confirmation and payment details. Callers use the companion factory functions. These return only
 * the NavDirections interface, so the private data classes stay hidden, and the private
 * constructor stops the class itself being created. Each data class supplies its action id. Every
 * time arguments is read, it packs its fields into a new Bundle, choosing putParcelable or
 * putSerializable for each field by its declared type.
 */
package com.bravenor.ui.payment.paymentprovider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import java.io.Serializable

class PaymentProviderDirections private constructor() {
    companion object {
        /**
         * agent is required here, unlike paymentDetails, where it may be null.
         */
        fun agentConfirmation(
            typeId: Int,
            providerTarget: PaymentProviderTarget,
            provider: PaymentProvider,
            agent: PaymentAgent,
        ): NavDirections = AgentConfirmation(typeId, providerTarget, provider, agent)

        fun paymentDetails(
          providerTarget: PaymentProviderTarget,
          provider: PaymentProvider,
          walletFlow: Int,
          agent: PaymentAgent?,
          navigateToAccounts: Boolean,
        ): NavDirections = Details(providerTarget, provider, walletFlow, agent, navigateToAccounts)
    }

    /**
     * As a data class, two instances with equal fields compare equal and share a hash code.
     */
    private data class AgentConfirmation(
      val typeId: Int,
      val providerTarget: PaymentProviderTarget,
      val provider: PaymentProvider,
      val agent: PaymentAgent,
    ) : NavDirections {
        /**
         * The action id that NavController.navigate resolves from the current destination.
         */
        override val actionId: Int
            get() = R.id.action_agentConfirmation

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Keys must match the argument names declared for the action's destination, since
                // the receiving side reads them by key.
                bundle.putInt("typeId", typeId)
                // The check is on the declared class, not the runtime object, so the same branch
                // runs on every call, and Parcelable wins when a type is both. Every Java enum is
                // Serializable, so an enum takes the Serializable branch, and the exception is
                // thrown only for a type that is neither.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    bundle.putParcelable("providerTarget", providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    bundle.putSerializable("providerTarget", providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same rule as for providerTarget; a provider type that is neither Parcelable nor
                // Serializable makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    bundle.putParcelable("provider", provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    bundle.putSerializable("provider", provider as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Because the agent is mandatory for this action, an unsupported PaymentAgent type
                // throws here instead of being skipped as in Details.
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    bundle.putParcelable("agent", agent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    bundle.putSerializable("agent", agent as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentAgent::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    /**
     * Unlike AgentConfirmation, this carries no typeId; the agent is nullable, and walletFlow and
     * navigateToAccounts travel as primitives.
     */
    private data class Details(
      val providerTarget: PaymentProviderTarget,
      val provider: PaymentProvider,
      val walletFlow: Int,
      val agent: PaymentAgent?,
      val navigateToAccounts: Boolean,
    ) : NavDirections {
        /**
         * The action id that NavController.navigate resolves for the payment details step.
         */
        override val actionId: Int
            get() = R.id.action_paymentDetails

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    bundle.putParcelable("providerTarget", providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    bundle.putSerializable("providerTarget", providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    bundle.putParcelable("provider", provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    bundle.putSerializable("provider", provider as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The agent is optional, so an unsupported type is simply left out
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    // The nullable cast lets a null agent be stored under "agent" as an explicit
                    // null mapping instead of failing the cast.
                    bundle.putParcelable("agent", agent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    bundle.putSerializable("agent", agent as Serializable?)
                }
                // The primitives are written last; their position does not matter, because the
                // bundle is read by key.
                bundle.putInt("walletFlow", walletFlow)
                bundle.putBoolean("navigateToAccounts", navigateToAccounts)
                return bundle
            }
    }
}
