/*
 * Rebuilds the deposit screen's five navigation arguments from a Bundle and holds them as one
 * immutable value. fromBundle walks the keys in a fixed order: transaction, providerTarget,
 * provider, walletFlow, providerType. Each step is nested inside the one before it, so the first
 * key that is missing or holds null stops the walk with an IllegalArgumentException naming that
 * key. Before reading an object key, it checks that the declared class is Parcelable or
 * Serializable and throws UnsupportedOperationException if it is neither.
 */
package app.pellatra

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.Transaction
import androidx.navigation.NavArgs
import org.jetbrains.annotations.NotNull
import java.io.Serializable

/**
 * The four object arguments are marked non-null, and fromBundle refuses null for each of them;
 * walletFlow is a plain Int, so it has no null state.
 */
data class DepositPellaTraFragmentArgs(
    @NotNull
    val transaction: Transaction,
    @NotNull
    val providerTarget: PaymentProviderTarget,
    @NotNull
    val provider: PaymentProvider,
    val walletFlow: Int,
    @NotNull
    val providerType: PaymentProviderType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositPellaTraFragmentArgs {
            val classLoader: ClassLoader? = DepositPellaTraFragmentArgs::class.java.classLoader
            // The Bundle gets this class's loader before any get call, so Parcelable and
            // Serializable values of the app's own types can be unmarshalled.
            bundle.setClassLoader(classLoader)
            // containsKey tells an absent key apart from a key stored with a null value, and the
            // two cases throw different messages further down.
            val missingTransaction = !bundle.containsKey("transaction")
            if (!missingTransaction) {
                // This checks the declared class, not the stored value, so for a given build it
                // either always passes or always throws; enums are Serializable and pass as well.
                if (!Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    val isSerializableNavType: Boolean =
                        Serializable::class.java.isAssignableFrom(Transaction::class.java)
                    if (!isSerializableNavType) {
                        throw UnsupportedOperationException(
                            "${Transaction::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                // The nullable cast lets a stored null through to the explicit null check below,
                // while a value of an unrelated type throws ClassCastException here.
                val transaction = bundle.get("transaction") as Transaction?
                if (transaction != null) {
                    val missingProviderTarget = !bundle.containsKey("providerTarget")
                    if (!missingProviderTarget) {
                        if (!Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                            val isSerializableNavType: Boolean =
                                Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)
                            if (!isSerializableNavType) {
                                throw UnsupportedOperationException(
                                    "${PaymentProviderTarget::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                        }

                        val providerTarget = bundle.get("providerTarget") as PaymentProviderTarget?
                        if (providerTarget != null) {
                            val missingProvider = !bundle.containsKey("provider")
                            if (!missingProvider) {
                                if (!Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                                    val isSerializableNavType: Boolean =
                                        Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)
                                    if (!isSerializableNavType) {
                                        throw UnsupportedOperationException(
                                            "${PaymentProvider::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                                        )
                                    }
                                }

                                val provider = bundle.get("provider") as PaymentProvider?
                                if (provider != null) {
                                    // walletFlow needs no class check because it is stored as a
                                    // primitive Int.
                                    val missingWalletFlow = !bundle.containsKey("walletFlow")
                                    if (!missingWalletFlow) {
                                        // getInt is called only after containsKey has confirmed
                                        // the key, because getInt returns 0 for a missing key and
                                        // would hide its absence.
                                        val walletFlowInt = bundle.getInt("walletFlow")
                                        val missingProviderType = !bundle.containsKey("providerType")
                                        if (!missingProviderType) {
                                            if (!Parcelable::class.java.isAssignableFrom(PaymentProviderType::class.java)) {
                                                val isSerializableNavType: Boolean =
                                                    Serializable::class.java.isAssignableFrom(PaymentProviderType::class.java)
                                                if (!isSerializableNavType) {
                                                    throw UnsupportedOperationException(
                                                        "${PaymentProviderType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum."
                                                    )
                                                }
                                            }

                                            val providerType = bundle.get("providerType") as PaymentProviderType?
                                            return if (providerType != null) {
                                                // Every check has passed at this point, and the
                                                // constructor receives the values in the same order
                                                // they were read.
                                                DepositPellaTraFragmentArgs(
                                                    transaction,
                                                    providerTarget,
                                                    provider,
                                                    walletFlowInt,
                                                    providerType
                                                )
                                            } else {
                                                throw IllegalArgumentException("Argument \"providerType\" is marked as non-null but was passed a null value.")
                                            }
                                        } else {
                                            throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
                                        }
                                    } else {
                                        throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
                                    }
                                } else {
                                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Argument \"providerTarget\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"providerTarget\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached when the bundle has no transaction key at all; no other key is read in
                // that case.
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
