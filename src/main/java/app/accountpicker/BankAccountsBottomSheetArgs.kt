/*
 * Carries the arguments for the bank account bottom sheet and rebuilds them from a navigation
 * Bundle. fromBundle reads each key by name. It throws IllegalArgumentException when a required
 * key is missing or holds null. It falls back to -1 for selectedIndex and null for agent when
 * their keys are absent. The two string arrays are paired by position, and selectedIndex picks one
 * position among them. hashCode and toString are written out so the arrays' contents, not their
 * identities, feed the hash and the text.
 */
package app.accountpicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import java.io.Serializable

/**
 * accountNames and bankAccounts are zipped by position when listed, so entry i of one belongs with
 * entry i of the other; selectedIndex defaults to -1 and agent to null, the same values fromBundle
 * uses when those keys are absent.
 */
data class BankAccountsBottomSheetArgs(
    val accountNames: Array<String>,
    val bankAccounts: Array<String>,
    val providerTarget: PaymentProviderTarget,
    val provider: PaymentProvider,
    val walletFlow: Int,
    val selectedIndex: Int = -1,
    val agent: PaymentAgent? = null,
) : NavArgs {

    /**
     * The untyped Bundle.get calls below are deprecated in newer Android releases; this
     * suppression covers them.
     */
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAccountsBottomSheetArgs {
            // Set before any read so that Parcelable or Serializable values of app types such as
            // PaymentProvider can be rebuilt; without it, unmarshalling may not find those
            // classes.
            bundle.setClassLoader(BankAccountsBottomSheetArgs::class.java.classLoader)

            val __accountNames: Array<String>?
            if (bundle.containsKey("accountNames")) {
                __accountNames = bundle.getStringArray("accountNames")
                // A key that is present but mapped to null is rejected just like a missing key, so
                // accountNames is non-null after this block.
                if (__accountNames == null) {
                    throw IllegalArgumentException("Argument \"accountNames\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNames\" is missing and does not have an android:defaultValue")
            }

            val __bankAccounts: Array<String>?
            if (bundle.containsKey("bankAccounts")) {
                __bankAccounts = bundle.getStringArray("bankAccounts")
                if (__bankAccounts == null) {
                    throw IllegalArgumentException("Argument \"bankAccounts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankAccounts\" is missing and does not have an android:defaultValue")
            }

            // Optional: an absent key gives -1. A present key is read as an Int with no range
            // check, so a value of 5 with 3 rows matches no row and nothing is shown as selected.
            val __selectedIndex = if (bundle.containsKey("selectedIndex")) {
                bundle.getInt("selectedIndex")
            } else {
                -1
            }

            val __providerTarget: PaymentProviderTarget?
            if (bundle.containsKey("providerTarget")) {
                // Checked at run time on each call: if the type is neither Parcelable nor
                // Serializable, UnsupportedOperationException is thrown before the key is read.
                if (!Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast accepts null so the explicit check below can report it as
                // IllegalArgumentException rather than as a cast failure.
                __providerTarget = bundle.get("providerTarget") as PaymentProviderTarget?
                if (__providerTarget == null) {
                    throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
            }

            val __provider: PaymentProvider?
            if (bundle.containsKey("provider")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PaymentProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same nullable cast and null check as providerTarget.
                __provider = bundle.get("provider") as PaymentProvider?
                if (__provider == null) {
                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }

            // Unlike the other object arguments, agent may be absent or present with a null value;
            // both cases give null.
            val __agent: PaymentAgent? = if (bundle.containsKey("agent")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PaymentAgent::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("agent") as PaymentAgent?
            } else {
                null
            }

            // walletFlow has no default: a missing key throws, while a present key is read with
            // getInt.
            val __walletFlow =
                if (bundle.containsKey("walletFlow")) {
                    bundle.getInt("walletFlow")
                } else {
                    throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
                }

            // Named arguments let the read order above differ from the constructor's parameter
            // order.
            return BankAccountsBottomSheetArgs(
                accountNames = __accountNames,
                bankAccounts = __bankAccounts,
                providerTarget = __providerTarget,
                provider = __provider,
                selectedIndex = __selectedIndex,
                agent = __agent,
                walletFlow = __walletFlow,
            )
        }
    }

    /**
     * Returns true at once for the same instance and false for any other type. It then compares
     * the seven properties in declaration order, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountsBottomSheetArgs) return false
        if (accountNames != other.accountNames) return false
        if (bankAccounts != other.bankAccounts) return false
        if (providerTarget != other.providerTarget) return false
        if (provider != other.provider) return false
        if (walletFlow != other.walletFlow) return false
        if (selectedIndex != other.selectedIndex) return false
        if (agent != other.agent) return false
        return true
    }

    /**
     * Folds the fields together with the usual 31 multiplier. Arrays add their contentHashCode, so
     * two arrays with equal elements hash the same, and a null agent adds 0. For example,
     * selectedIndex -1 adds -1 after the running result is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = accountNames.contentHashCode()
        result = 31 * result + bankAccounts.contentHashCode()
        result = 31 * result + providerTarget.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + walletFlow.hashCode()
        result = 31 * result + selectedIndex
        result = 31 * result + (agent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Arrays go through contentToString so their elements appear, for example [A, B], rather
        // than an array identity.
        return StringBuilder()
            .append("BankAccountsBottomSheetFragmentArgs(")
            .append("accountNames=")
            .append(accountNames.contentToString())
            .append(", ")
            .append("bankAccounts=")
            .append(bankAccounts.contentToString())
            .append(", ")
            .append("providerTarget=")
            .append(providerTarget)
            .append(", ")
            .append("provider=")
            .append(provider)
            .append(", ")
            .append("walletFlow=")
            .append(walletFlow)
            .append(", ")
            .append("selectedIndex=")
            .append(selectedIndex)
            .append(", ")
            .append("agent=")
            .append(agent)
            .append(")")
            .toString()
    }
}
