/*
 * Builds NavDirections for the three routes out of the confirmation screen: deposit details,
 * withdraw details and the terms dialog. The companion's factories are the only way in, because
 * the class has a private constructor and its route types are private. Each route reports its
 * action id and packs its fields into a Bundle under fixed keys. Object fields go in as Parcelable
 * or Serializable, chosen at runtime from the declared class, while ints, booleans and strings go
 * in directly.
 */
package com.bravenor.ui.payment.paymentagentconfirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import java.io.Serializable

class PaymentAgentConfirmationDirections private constructor() {
  /**
   * Reached only through depositDetails, which always passes walletFlow, so the factory's default
   * of 3 is the one that takes effect.
   */
  private data class DepositDetails(
    public val providerTarget: PaymentProviderTarget,
    public val provider: PaymentProvider,
    public val walletFlow: Int = 3,
    public val agent: PaymentAgent?,
    public val navigateToAccounts: Boolean,
  ) : NavDirections {
    override val actionId: Int get() = R.id.depositDetails

    /**
     * A new Bundle is built on every read of arguments, and its keys must match the names the
     * destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a class that is both goes in as Parcelable. A class that
      // is neither makes reading arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
        result.putParcelable("providerTarget", this.providerTarget as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
        result.putSerializable("providerTarget", this.providerTarget as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentProviderTarget::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
        result.putParcelable("provider", this.provider as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
        result.putSerializable("provider", this.provider as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentProvider::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Agent is nullable, so the casts are to nullable types and a null agent is written as a
      // null value under agent.
      if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
        result.putParcelable("agent", this.agent as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
        result.putSerializable("agent", this.agent as Serializable?)
      }
      // walletFlow and navigateToAccounts are primitives and need no type check.
      result.putInt("walletFlow", this.walletFlow)
      result.putBoolean("navigateToAccounts", this.navigateToAccounts)
      return result
    }
  }

  /**
   * As with any array property of a data class, equals and hashCode compare items by identity, not
   * by content.
   */
  private data class TermsAndConditions(
    public val title: String,
    public val items: Array<String>,
    public val `data`: TermsAndConditionsData,
  ) : NavDirections {
    override val actionId: Int get() = R.id.termsAndConditions

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Title and items are stored as plain strings; only data needs the Parcelable or
      // Serializable choice.
      result.putStringArray("items", this.items)
      if (Parcelable::class.java.isAssignableFrom(TermsAndConditionsData::class.java)) {
        result.putParcelable("data", this.`data` as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TermsAndConditionsData::class.java)) {
        result.putSerializable("data", this.`data` as Serializable)
      } else {
        throw UnsupportedOperationException(TermsAndConditionsData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Mirrors DepositDetails but swaps navigateToAccounts for a required bankDetails field.
   */
  private data class WithdrawDetails(
    public val providerTarget: PaymentProviderTarget,
    public val provider: PaymentProvider,
    public val walletFlow: Int = 3,
    public val bankDetails: BankDetails,
    public val agent: PaymentAgent?,
  ) : NavDirections {
    override val actionId: Int get() = R.id.withdrawDetails

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
        result.putParcelable("providerTarget", this.providerTarget as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
        result.putSerializable("providerTarget", this.providerTarget as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentProviderTarget::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
        result.putParcelable("provider", this.provider as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
        result.putSerializable("provider", this.provider as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentProvider::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
        result.putParcelable("agent", this.agent as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
        result.putSerializable("agent", this.agent as Serializable?)
      }
      result.putInt("walletFlow", this.walletFlow)
      // Unlike deposit, withdraw always carries bankDetails, and the same rule applies: if it is
      // neither Parcelable nor Serializable, building the Bundle throws.
      if (Parcelable::class.java.isAssignableFrom(BankDetails::class.java)) {
        result.putParcelable("bankDetails", this.bankDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BankDetails::class.java)) {
        result.putSerializable("bankDetails", this.bankDetails as Serializable)
      } else {
        throw UnsupportedOperationException(BankDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * Parameters come in a different order from the constructor, so agent and navigateToAccounts
     * are passed by name; omitting walletFlow gives 3.
     */
    public fun depositDetails(
      providerTarget: PaymentProviderTarget,
      provider: PaymentProvider,
      agent: PaymentAgent?,
      navigateToAccounts: Boolean,
      walletFlow: Int = 3,
    ): NavDirections = DepositDetails(providerTarget, provider, walletFlow, agent = agent,
        navigateToAccounts = navigateToAccounts)

    public fun termsAndConditions(
      title: String,
      items: Array<String>,
      `data`: TermsAndConditionsData,
    ): NavDirections = TermsAndConditions(title, items, `data`)

    /**
     * Same pattern as depositDetails: bankDetails and agent go by name, and walletFlow falls back
     * to 3 when left out.
     */
    public fun withdrawDetails(
      providerTarget: PaymentProviderTarget,
      provider: PaymentProvider,
      bankDetails: BankDetails,
      agent: PaymentAgent?,
      walletFlow: Int = 3,
    ): NavDirections = WithdrawDetails(providerTarget, provider, walletFlow, bankDetails = bankDetails,
        agent = agent)
  }
}
