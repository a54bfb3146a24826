/*
 * Builds navigation directions for adding a bank account. AddBankAccount holds an optional
 * provider target, provider, agent and bank details, plus an integer walletFlow that defaults to
 * 1. Its arguments getter packs these values into a new Bundle on every read.
 */
package com.bravenor.ui.settings.mybankaccounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import java.io.Serializable

/**
 * The private constructor blocks instances; callers use the nested AddBankAccount class.
 */
class MyBankAccountsDirections private constructor() {
  /**
   * All parameters have defaults, so AddBankAccount() sends null objects and walletFlow 1.
   */
  public data class AddBankAccount(
    public val providerTarget: PaymentProviderTarget? = null,
    public val provider: PaymentProvider? = null,
    public val agent: PaymentAgent? = null,
    public val walletFlow: Int = 1,
    public val bankDetails: BankDetails? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.add_bank_account_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each object argument is stored as Parcelable if its declared class implements
        // Parcelable, and otherwise as Serializable. If the class implements neither, the key is
        // left out. The check is on the class, not the value, so a null still gets its key written
        // with null.
        if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
          result.putParcelable("providerTarget", this.providerTarget as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java))
            {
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
        // Always written, so the destination gets 1 when no wallet flow was given.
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
  }
}
