/*
 * Describes the navigation actions leaving the payment details screen as NavDirections objects,
 * each pairing a fixed destination id with a Bundle of arguments. The three data classes turn
 * their constructor values into a new Bundle each time arguments is read. Object types are written
 * as Parcelable or Serializable, depending on which interface the declared class implements. The
 * companion has factories for two dialogs, which delegate to DialogDirections with some positions
 * fixed, and one for the redirect flow; the other actions are built through their constructors.
 */
package com.bravenor.ui.payment.paymentdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.domain.model.wallet.Transaction
import app.ui.directions.DialogDirections
import java.io.Serializable

internal class PaymentDetailsFragmentDirections private constructor() {
    /**
     * Action to the redirect flow. url and form default to null but are still written, so the
     * resulting Bundle always holds both keys, possibly with null values.
     */
    public data class RedirectFlow(
        public val `transaction`: Transaction,
        public val `providerTarget`: PaymentProviderTarget,
        public val `walletFlow`: Int,
        public val `url`: String? = null,
        public val `form`: String? = null
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.redirect_flow

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("form", this.form)
                // The test is on the declared class Transaction, not on the runtime object, so the
                // same branch is taken on every call. Parcelable wins when a type implements both
                // interfaces. An enum class reaches the Serializable branch because Java enums are
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    // Reached only when Transaction implements neither interface. The failure then
                    // happens when arguments is read during navigation, not when the action is
                    // constructed.
                    throw UnsupportedOperationException(Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("walletFlow", this.walletFlow)
                return result
            }
    }

    /**
     * Action to the success screen. A null paymentProviderDescription is stored as a null string
     * under its key, not left out.
     */
    public data class Success(
        public val `transaction`: Transaction,
        public val `walletFlow`: Int,
        public val `paymentProviderDescription`: String?
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.success

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("walletFlow", this.walletFlow)
                result.putString("paymentProviderDescription", this.paymentProviderDescription)
                return result
            }
    }

    /**
     * Because this is a data class holding an Array, equals and hashCode compare items by
     * reference. Two actions with the same title, data and item contents but separate arrays are
     * therefore not equal.
     */
    public data class TermsAndConditions(
        public val `title`: String,
        public val `items`: Array<String>,
        public val `data`: TermsAndConditionsData
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.terms_and_conditions

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putStringArray("items", this.items)
                if (Parcelable::class.java.isAssignableFrom(TermsAndConditionsData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TermsAndConditionsData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(TermsAndConditionsData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * Builds an alert dialog action. With the defaults, the primary button uses the platform
         * OK string and secondaryButtonRes is 0. The null, true and null arguments in the
         * delegated call are fixed for every dialog made here, and callers cannot set them.
         */
        public fun simpleDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
        ): DialogDirections.AlertDialog = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButtonRes,
            secondaryButtonRes,
            true,
            null
        )

        /**
         * Builds a single-choice dialog action. The 0 and null after items and the trailing true
         * are fixed. selectedIndex and itemsKeys are passed straight through.
         */
        public fun listDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            selectedIndex: Int,
            itemsKeys: String? = null,
        ): DialogDirections.SingleChoiceDialog = DialogDirections.singleChoiceDialog(
            requestCode,
            title,
            items,
            0,
            null,
            selectedIndex,
            itemsKeys,
            true
        )

        /**
         * Equivalent to calling the RedirectFlow constructor, with url and form left null unless
         * given.
         */
        public fun redirectFlow(
            transaction: Transaction,
            providerTarget: PaymentProviderTarget,
            walletFlow: Int,
            url: String? = null,
            form: String? = null,
        ): RedirectFlow = RedirectFlow(transaction, providerTarget, walletFlow, url, form)
    }
}
