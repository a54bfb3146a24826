/*
 * Describes the single route out of the bank-account success screen, to withdrawal, as the
 * Withdraw data class tied to a fixed destination id. Its arguments getter writes each field into
 * a new Bundle under its property name, choosing Parcelable or Serializable by the field's
 * declared class. The companion object is empty, so callers build Withdraw directly, as the
 * success fragment does.
 */
package com.bravenor.ui.settings.mybankaccounts.addaccount.success

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import java.io.Serializable

public class AddBankAccountSuccessDirections private constructor() {
  /**
   * providerTarget, provider and bankDetails are non-null, so a caller must have all three before
   * it can build this route; only agent may be null.
   */
  public data class Withdraw(
    public val providerTarget: PaymentProviderTarget,
    public val provider: PaymentProvider,
    public val walletFlow: Int,
    public val bankDetails: BankDetails,
    public val agent: PaymentAgent?,
  ) : NavDirections {
    public override val actionId: Int = R.id.banks_success_global_withdraw

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each required field throws UnsupportedOperationException when its class is neither
        // Parcelable nor Serializable. The throw happens when arguments is read, not when Withdraw
        // is constructed.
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
        // agent is optional: a null value is stored as a null entry, and an unsupported class is
        // skipped without throwing.
        if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
          result.putParcelable("agent", this.agent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
          result.putSerializable("agent", this.agent as Serializable?)
        }
        // walletFlow is a plain Int taken straight from the success screen's own arguments.
        result.putInt("walletFlow", this.walletFlow)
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

  public companion object {}
}
