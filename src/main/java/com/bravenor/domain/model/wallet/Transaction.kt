package com.bravenor.domain.model.wallet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.common.AppConstants
import com.bravenor.common.LegalEntity
import payment.TransactionGroup
import ui.util.isZero
import java.math.BigDecimal
import java.math.MathContext
import java.time.Instant
import java.util.Currency
import java.util.LinkedHashMap

@Keep
data class Transaction(
    val id: String,
    val referenceId: String,
    val companyId: String,
    val type: TransactionType,
    val transactionTypeName: String,
    val state: TransactionState,
    val comment: String,
    val createdDate: Instant,
    val updatedDate: Instant?,
    val fromWalletName: String,
    val fromWalletAmount: BigDecimal?,
    val fromWalletCurrency: Currency?,
    val fromWalletCurrencyRate: BigDecimal?,
    val fromWalletDirectionType: DirectionType?,
    val fromWalletPaymentAgentName: String,
    val fromWalletPaymentProviderName: String,
    val fromWalletPaymentProviderId: String,
    val fromWalletPaymentProviderCurrency: String?,
    val fromWalletPaymentProviderData: Map<String, String>? = null,
    val fromWalletTradingAccountName: String,
    val fromWalletType: Int?,
    val toWalletName: String,
    val toWalletAmount: BigDecimal?,
    val toWalletCurrency: Currency?,
    val toWalletPaymentAgentName: String,
    val toWalletType: Int?,
    val tradingAccountPlatformId: Int? = null,
    val tradingAccountPlatformName: String? = null,
    val isExpanded: Boolean = false
) : Parcelable {

    /**
     * Set once when the instance is built. As a body property it is left out of equals, hashCode,
     * toString and copy, and it is not parcelled; it is recomputed when createFromParcel builds
     * the new instance.
     */
    val isCancelable: Boolean =
        state == TransactionState.AWAITING && type == TransactionType.WALLET_WITHDRAW

    /**
     * Re-evaluated on each access. A deposit counts when its type is in
     * TransactionGroup.DEPOSIT.transactionTypes.
     */
    private val isCompletedDeposit: Boolean
        get() = state == TransactionState.COMPLETED &&
                TransactionGroup.DEPOSIT.transactionTypes.contains(type)

    /**
     * Non-null only when all three checks pass. The provider currency it returns may itself still
     * be null.
     */
    val cryptoCurrencyName: String?
        get() {
            // A companyId that is not numeric gives null from toIntOrNull, so it never matches
            // LegalEntity.SC.id.
            val isSecondaryLegalEntity =
                companyId.toIntOrNull() == LegalEntity.SC.id
            // Membership is tested on the raw provider id string, so any difference in case or
            // whitespace misses.
            val isCrypto =
                AppConstants.KNOWN_ALTERNATE_IDS.contains(fromWalletPaymentProviderId)

            return if (
                isSecondaryLegalEntity && isCrypto && isCompletedDeposit
            ) fromWalletPaymentProviderCurrency else null
        }

    /**
     * For a payment-agent debit the agent is on the sending side; every other transaction takes
     * the receiving side's agent name.
     */
    val paymentAgentName: String
        get() = if (isPaDebit()) {
            fromWalletPaymentAgentName
        } else {
            toWalletPaymentAgentName
        }

    /**
     * For a debit, the receiving wallet's name is shown alongside paymentAgentName.
     */
    val paymentAgentText: String
        get() = if (isPaDebit()) {
            toWalletName
        } else {
            toWalletPaymentAgentName
        }

    fun isPaDebit(): Boolean {
        // Compares ids rather than enum identity, so any type sharing PAYMENT_AGENT_DEPOSIT's id
        // qualifies. A null direction type gives false.
        return type.id == TransactionType.PAYMENT_AGENT_DEPOSIT.id &&
                fromWalletDirectionType?.id == DirectionType.DEBIT.id
    }

    fun shouldNotShowDirection(): Boolean {
        // Types outside transactionsWithComment return false even when the comment is empty.
        return type in TransactionType.transactionsWithComment && comment.isEmpty()
    }

    /**
     * Returns null when the rate is absent, zero or exactly one. compareTo is used because equals
     * would treat 1.00 and 1 as different.
     */
    val rate: String?
        get() {
            val currencyRate = fromWalletCurrencyRate
            return if (currencyRate != null && !currencyRate.isZero() && currencyRate.compareTo(BigDecimal.ONE) != 0) {
                // Five significant digits with HALF_UP rounding: 1.234567 gives "1.2346", and
                // 0.000123456 gives "0.00012346". toPlainString keeps the latter from printing as
                // 1.2346E-4.
                currencyRate.round(MathContext(5)).toPlainString()
            } else {
                null
            }
        }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(referenceId)
        out.writeString(companyId)
        // Enums are written by name and restored with valueOf, so renaming a constant makes
        // existing parcels fail with IllegalArgumentException.
        out.writeString(type.name)
        out.writeString(transactionTypeName)
        out.writeString(state.name)
        out.writeString(comment)
        // writeSerializable also accepts null, which the nullable reads restore as null.
        out.writeSerializable(createdDate)
        out.writeSerializable(updatedDate)
        out.writeString(fromWalletName)
        out.writeSerializable(fromWalletAmount)
        out.writeSerializable(fromWalletCurrency)
        out.writeSerializable(fromWalletCurrencyRate)
        // The value is copied to a local so the smart cast holds. The flag written first tells the
        // reader whether a name follows.
        val safeFromWalletDirectionType = fromWalletDirectionType
        if (safeFromWalletDirectionType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(safeFromWalletDirectionType.name)
        }
        out.writeString(fromWalletPaymentAgentName)
        out.writeString(fromWalletPaymentProviderName)
        out.writeString(fromWalletPaymentProviderId)
        out.writeString(fromWalletPaymentProviderCurrency)
        val safeFromWalletPaymentProviderData = fromWalletPaymentProviderData
        if (safeFromWalletPaymentProviderData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The map is flattened as a count followed by alternating key and value strings, in
            // iteration order.
            out.writeInt(safeFromWalletPaymentProviderData.size)
            for ((key, value) in safeFromWalletPaymentProviderData) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        out.writeString(fromWalletTradingAccountName)
        val safeFromWalletType = fromWalletType
        if (safeFromWalletType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(safeFromWalletType)
        }
        out.writeString(toWalletName)
        out.writeSerializable(toWalletAmount)
        out.writeSerializable(toWalletCurrency)
        out.writeString(toWalletPaymentAgentName)
        val safeToWalletType = toWalletType
        if (safeToWalletType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(safeToWalletType)
        }
        val safeTradingAccountPlatformId = tradingAccountPlatformId
        if (safeTradingAccountPlatformId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(safeTradingAccountPlatformId)
        }
        out.writeString(tradingAccountPlatformName)
        // Stored as 1 or 0 and read back with readInt() != 0.
        out.writeInt(if (isExpanded) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Transaction, which
     * the Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Transaction> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Transaction = with(parcel) {
            // Reads must follow writeToParcel step for step, because reordering either side shifts
            // every later field. Non-null strings use !!, so a null written in their place throws
            // NullPointerException.
            Transaction(
                id = readString()!!,
                referenceId = readString()!!,
                companyId = readString()!!,
                type = TransactionType.valueOf(readString()!!),
                transactionTypeName = readString()!!,
                state = TransactionState.valueOf(readString()!!),
                comment = readString()!!,
                createdDate = readSerializable() as Instant,
                updatedDate = readSerializable() as Instant?,
                fromWalletName = readString()!!,
                fromWalletAmount = readSerializable() as BigDecimal?,
                fromWalletCurrency = readSerializable() as Currency?,
                fromWalletCurrencyRate = readSerializable() as BigDecimal?,
                fromWalletDirectionType = if (readInt() == 0) {
                    null
                } else {
                    DirectionType.valueOf(readString()!!)
                },
                fromWalletPaymentAgentName = readString()!!,
                fromWalletPaymentProviderName = readString()!!,
                fromWalletPaymentProviderId = readString()!!,
                fromWalletPaymentProviderCurrency = readString(),
                fromWalletPaymentProviderData = if (readInt() == 0) {
                    null
                } else {
                    // This count sets both the initial capacity and how many key/value pairs are
                    // read. LinkedHashMap keeps them in the order they were written.
                    val size = readInt()
                    // Entries are stored as read, without null checks
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            put(readString(), readString())
                        }
                    } as Map<String, String>
                },
                fromWalletTradingAccountName = readString()!!,
                fromWalletType = if (readInt() == 0) {
                    null
                } else {
                    // Read only after a nonzero flag, matching the 1 followed by the value in
                    // writeToParcel.
                    readInt()
                },
                toWalletName = readString()!!,
                toWalletAmount = readSerializable() as BigDecimal?,
                toWalletCurrency = readSerializable() as Currency?,
                toWalletPaymentAgentName = readString()!!,
                toWalletType = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                },
                tradingAccountPlatformId = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                },
                tradingAccountPlatformName = readString(),
                isExpanded = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Transaction?> {
            // Slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
