/*
 * Builds the navigation directions that lead out of the transfer screen. Each nested class pairs a
 * fixed action id with a Bundle of its arguments, and that bundle is rebuilt on every read of
 * arguments. The target view carries an int direction and an array of target items. The overview
 * carries the transaction item and the wallet flow. The companion builds alert dialog directions
 * with default button texts.
 */
package com.bravenor.ui.payment.transfer

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTransactionItem
import java.io.Serializable

/**
 * The private constructor leaves the class as a holder for the nested directions and the companion
 * builder only.
 */
class TransferFragmentDirections private constructor() {
  data class TransactionTransferTargetView(
    public val target: Int,
    public val items: Array<TransferTargetItem>,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_transaction_transfer_target_view

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("target", this.target)
      // Arrays are invariant in Kotlin, so the compiler flags this cast, and its warning is
      // suppressed above; at runtime it relies on the element type being Parcelable.
      result.putParcelableArray("items", this.items as Array<Parcelable>)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as TransactionTransferTargetView

      if (target != other.target) return false
      if (items != other.items) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = target
      // Hashes the array by content rather than identity, starting from target and using the usual
      // 31 multiplier.
      result = 31 * result + items.contentHashCode()
      return result
    }

    public override fun toString(): String {
      // contentToString lists the items; a plain array toString would show only its type and
      // identity hash.
      return "TransactionTransferTargetView(target=$target, items=${items.contentToString()})"
    }
  }

  data class TransactionTransferOverview(
    public val transferItem: TransferTransactionItem,
    public val walletFlow: Int,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_transaction_transfer_overview

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The test looks only at the declared class, so every call takes the same branch, and
      // Parcelable wins when the type is both Parcelable and Serializable.
      if (Parcelable::class.java.isAssignableFrom(TransferTransactionItem::class.java)) {
        result.putParcelable("transferItem", this.transferItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TransferTransactionItem::class.java)) {
        result.putSerializable("transferItem", this.transferItem as Serializable)
      } else {
        // This is thrown from the arguments getter, so it surfaces on the first read of arguments,
        // not when the object is built.
        throw UnsupportedOperationException(TransferTransactionItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("walletFlow", this.walletFlow)
      return result
    }
  }

  public companion object {
    /**
     * By default the dialog has no message, OK as the positive button and 0 as the negative button
     * text id; the remaining arguments to alertDialog are fixed here.
     */
    public fun buildDialog(
      requestCode: String,
      title: String,
      message: String? = null,
      @StringRes positiveButtonTextResId: Int = android.R.string.ok,
      @StringRes negativeButtonTextResId: Int = 0,
    ): DialogDirections.AlertDialog = DialogDirections.alertDialog(requestCode,
        title, message, null, positiveButtonTextResId, negativeButtonTextResId, true, null)
  }
}
