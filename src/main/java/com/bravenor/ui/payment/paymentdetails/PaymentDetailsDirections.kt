/*
 * Builds the navigation requests for the payment details flow: a pop-back action, alert and
 * single-choice dialog requests, and four destination classes whose arguments travel in a Bundle.
 * Callers get an instance from a factory or constructor and pass it to the navigation component,
 * which reads actionId and arguments. Each arguments getter builds a fresh Bundle under fixed
 * string keys, so the receiving screen must read those same keys. Object values go in as
 * Parcelable when their declared type implements it, else as Serializable, else the getter throws.
 * equals, hashCode and toString cover every constructor value.
 */
package com.bravenor.ui.payment.paymentdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.domain.model.wallet.Transaction
import app.ui.directions.DialogDirections
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated; it only groups the companion
 * factories and the direction classes.
 */
class PaymentDetailsDirections private constructor() {
    /**
     * Factories are called on the class name, for example
     * PaymentDetailsDirections.createOkDialog(...), with no instance needed.
     */
    public companion object {
        /**
         * Pops every screen above the payment details, so the details show again while loading.
         */
        fun actionLoadingPopBack(): NavDirections = ActionOnlyNavDirections(R.id.action_loading_pop_back)

        /**
         * A thin wrapper over the RedirectFlowDirections constructor; url and form default to
         * null, and those nulls are still written into the Bundle under their keys.
         */
        fun redirectFlowAction(
            transaction: Transaction,
            providerTarget: PaymentProviderTarget,
            walletFlow: Int,
            url: String? = null,
            form: String? = null,
            paymentProviderDescription: String?
        ): RedirectFlowDirections =
            RedirectFlowDirections(
                transaction = transaction,
                providerTarget = providerTarget,
                walletFlow = walletFlow,
                url = url,
                form = form,
                paymentProviderDescription = paymentProviderDescription
            )

        /**
         * Forwards to DialogDirections.alertDialog by position; the null, true and null in the
         * fourth, seventh and eighth places are fixed here and callers cannot change them.
         * primaryButtonRes defaults to the platform OK string and secondaryButtonRes to 0.
         */
        public fun createOkDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0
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
         * Forwards to DialogDirections.singleChoiceDialog by position: requestCode, title, items,
         * selectedIndex and resultArgument pass through, while the 0, null and true placed between
         * them are fixed here.
         */
        public fun createListDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            selectedIndex: Int,
            resultArgument: String? = null
        ): DialogDirections.SingleChoiceDialog =
            DialogDirections.singleChoiceDialog(
                requestCode,
                title,
                items,
                0,
                null,
                selectedIndex,
                resultArgument,
                true
            )
    }

    /**
     * Targets R.id.overview with five values, all of non-null types, so its Bundle holds exactly
     * five entries: transaction, providerTarget, provider, walletFlow and providerType.
     */
    public class OverviewDirections(
        public val transaction: Transaction,
        public val providerTarget: PaymentProviderTarget,
        public val provider: PaymentProvider,
        public val walletFlow: Int,
        public val providerType: PaymentProviderType
    ) : NavDirections {
        /**
         * actionId is the same for every instance of a class, which is why equals compares only
         * the constructor values after checking the class.
         */
        override public val actionId: Int = R.id.overview

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the runtime object: if Transaction
                // implements Parcelable the value is cast and stored that way, and Serializable is
                // tried only otherwise, so a type implementing both goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    // Reached only when the declared type implements neither interface; the
                    // exception is thrown when arguments is read, not when the object is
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
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    result.putParcelable("provider", this.provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    result.putSerializable("provider", this.provider as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProvider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // walletFlow is a plain Int, so it goes in directly with no type check.
                result.putInt("walletFlow", this.walletFlow)
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderType::class.java)) {
                    result.putParcelable("providerType", this.providerType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderType::class.java)) {
                    result.putSerializable("providerType", this.providerType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equal only when both objects have the exact same class and all five values match by
         * their own equals.
         */
        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes rather than using an is-check means the cast below cannot
            // fail.
            if (other == null || other::class != this::class) return false

            other as OverviewDirections

            if (this.transaction != other.transaction) return false
            if (this.providerTarget != other.providerTarget) return false
            if (this.provider != other.provider) return false
            if (this.walletFlow != other.walletFlow) return false
            if (this.providerType != other.providerType) return false

            return true
        }

        /**
         * Combines the values in the same order equals checks them, multiplying the running result
         * by 31 at each step, so equal instances hash equally; for example hashes 1 and 2 for
         * transaction and providerTarget give 31 * 1 + 2 = 33 before provider is added. Int
         * overflow wraps without error.
         */
        override public fun hashCode(): Int {
            var result = this.transaction.hashCode()
            result = 31 * result + this.providerTarget.hashCode()
            result = 31 * result + this.provider.hashCode()
            // walletFlow adds its own value directly as its hash.
            result = 31 * result + this.walletFlow
            result = 31 * result + this.providerType.hashCode()
            return result
        }

        /**
         * Printed under the name Overview, without the Directions suffix, using each value's own
         * toString.
         */
        override public fun toString(): String =
            "Overview(transaction=${this.transaction}, providerTarget=${this.providerTarget}, provider=${this.provider}, walletFlow=${this.walletFlow}, providerType=${this.providerType})"
    }

    /**
     * Targets R.id.redirect_flow; url, form and paymentProviderDescription may be null, and unlike
     * OverviewDirections it carries no provider or providerType.
     */
    public class RedirectFlowDirections(
        public val transaction: Transaction,
        public val providerTarget: PaymentProviderTarget,
        public val walletFlow: Int,
        public val url: String?,
        public val form: String?,
        public val paymentProviderDescription: String?
    ) : NavDirections {
        override public val actionId: Int = R.id.redirect_flow

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // putString with a null value still stores the key, so the receiver finds url and
                // form present but null rather than missing.
                result.putString("url", this.url)
                result.putString("form", this.form)
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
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
                // Key order in the Bundle does not matter to the receiver, only the key names; the
                // description is stored even when null.
                result.putInt("walletFlow", this.walletFlow)
                result.putString("paymentProviderDescription", this.paymentProviderDescription)
                return result
            }

        /**
         * Compares all six values; the nullable strings use Kotlin's null-aware !=, so two null
         * urls count as equal.
         */
        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as RedirectFlowDirections

            if (this.transaction != other.transaction) return false
            if (this.providerTarget != other.providerTarget) return false
            if (this.walletFlow != other.walletFlow) return false
            if (this.url != other.url) return false
            if (this.form != other.form) return false
            if (this.paymentProviderDescription != other.paymentProviderDescription) return false

            return true
        }

        /**
         * Nullable strings contribute 0 when null, keeping hashCode consistent with equals
         * treating two nulls as equal; for example if everything before url gives h, a null url
         * yields 31 * h + 0.
         */
        override public fun hashCode(): Int {
            var result = this.transaction.hashCode()
            result = 31 * result + this.providerTarget.hashCode()
            result = 31 * result + this.walletFlow
            result = 31 * result + (this.url?.hashCode() ?: 0)
            result = 31 * result + (this.form?.hashCode() ?: 0)
            result = 31 * result + (this.paymentProviderDescription?.hashCode() ?: 0)
            return result
        }

        /**
         * Printed under the name RedirectFlow; null strings appear as the text null.
         */
        override public fun toString(): String =
            "RedirectFlow(transaction=${this.transaction}, providerTarget=${this.providerTarget}, walletFlow=${this.walletFlow}, url=${this.url}, form=${this.form}, paymentProviderDescription=${this.paymentProviderDescription})"
    }

    /**
     * items is an array, so equality, hashing and printing use its content rather than its
     * reference.
     */
    public class TermsAndConditionsDirections(
        public val title: String,
        public val items: Array<String>,
        public val `data`: TermsAndConditionsData
    ) : NavDirections {
        override public val actionId: Int = R.id.terms_and_conditions

        /**
         * title and items go in as a String and a String array with no type check, while data
         * follows the same Parcelable-then-Serializable rule as the other classes.
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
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

        /**
         * title and data are compared with their own equals, and items element by element as noted
         * below.
         */
        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as TermsAndConditionsDirections

            if (this.title != other.title) return false
            // contentEquals compares the elements, so two arrays with the same strings are equal
            // here, matching contentHashCode.
            if (!this.items.contentEquals(other.items)) return false
            if (this.`data` != other.`data`) return false

            return true
        }

        override public fun hashCode(): Int {
            var result = this.title.hashCode()
            // Order matters: arrays holding the same strings in a different order generally hash
            // differently, and contentEquals treats them as not equal.
            result = 31 * result + items.contentHashCode()
            result = 31 * result + this.`data`.hashCode()
            return result
        }

        /**
         * contentToString prints the elements, for example [a, b], instead of the array's type and
         * identity.
         */
        override public fun toString(): String =
            "TermsAndConditions(title=${this.title}, items=${items.contentToString()}, data=${this.`data`})"
    }

    /**
     * Targets R.id.success with only the transaction, wallet flow and optional description; it
     * carries no provider target, so its Bundle holds three entries.
     */
    public class SuccessDirections(
        public val transaction: Transaction,
        public val walletFlow: Int,
        public val paymentProviderDescription: String?
    ) : NavDirections {
        override public val actionId: Int = R.id.success

        override public val arguments: Bundle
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
                // The description is written with putString even when null, so its key is present
                // either way.
                result.putInt("walletFlow", this.walletFlow)
                result.putString("paymentProviderDescription", this.paymentProviderDescription)
                return result
            }

        /**
         * Equal only when the exact class matches and the transaction, walletFlow and description
         * all match.
         */
        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as SuccessDirections

            if (this.transaction != other.transaction) return false
            if (this.walletFlow != other.walletFlow) return false
            if (this.paymentProviderDescription != other.paymentProviderDescription) return false

            return true
        }

        /**
         * Same 31-based chain over three values; a null description adds 0, so transaction hash 2
         * and walletFlow 5 with a null description give 31 * (31 * 2 + 5) + 0 = 2077.
         */
        override public fun hashCode(): Int {
            var result = this.transaction.hashCode()
            result = 31 * result + this.walletFlow
            result = 31 * result + (this.paymentProviderDescription?.hashCode() ?: 0)
            return result
        }

        /**
         * Printed under the name Success, with a null description shown as the text null.
         */
        override public fun toString(): String =
            "Success(transaction=${this.transaction}, walletFlow=${this.walletFlow}, paymentProviderDescription=${this.paymentProviderDescription})"
    }
}
