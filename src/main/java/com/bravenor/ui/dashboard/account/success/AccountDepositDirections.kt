/*
 * Builds the navigation action into the deposit destination, packing a payment provider target, a
 * wallet flow number and an accounts flag into a Bundle under fixed keys. Callers get it from the
 * companion factory as a NavDirections, which navigation reads through actionId and arguments.
 */
package com.bravenor.ui.dashboard.account.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import java.io.Serializable

class AccountDepositDirections private constructor() {
  /**
   * Defaults of 1 and true apply whenever the caller leaves them out, and the receiving side must
   * read the same three keys.
   */
  public data class AccountDeposit(
    public val providerTarget: PaymentProviderTarget,
    public val walletFlow: Int = 1,
    public val navigateToAccounts: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_deposit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins if the type implements both.
        if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
          result.putParcelable("providerTarget", this.providerTarget as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
          result.putSerializable("providerTarget", this.providerTarget as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentProviderTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("walletFlow", this.walletFlow)
        result.putBoolean("navigateToAccounts", this.navigateToAccounts)
        return result
      }
  }

  public companion object {
    public fun accountDeposit(providerTarget: PaymentProviderTarget, walletFlow: Int = 1,
        navigateToAccounts: Boolean = true): NavDirections = AccountDeposit(providerTarget,
        walletFlow, navigateToAccounts)
  }
}
