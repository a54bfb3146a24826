/*
 * Holds the wallet currency and a payment provider's currency and amount limits, and fills those
 * values into a terms text template. It can be built directly from a provider target and its
 * provider. It passes between Android components as a Parcelable, so its write and read sides must
 * keep the same field order.
 */
package com.bravenor.domain.model.wallet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import ui.util.formatAmount
import java.math.BigDecimal
import java.util.Currency

@Keep
data class TermsAndConditionsData(
    val walletCurrency: Currency,
    val paymentProviderCurrency: Currency,
    val paymentProviderMinAmount: BigDecimal,
    val paymentProviderMaxAmount: BigDecimal,
) : Parcelable {

    /**
     * Takes the wallet currency from the target, and the currency and both limits from the
     * provider.
     */
    constructor(providerTarget: PaymentProviderTarget, provider: PaymentProvider) : this(
        walletCurrency = providerTarget.currency,
        paymentProviderCurrency = provider.currency,
        paymentProviderMinAmount = provider.minAmount,
        paymentProviderMaxAmount = provider.maxAmount,
    )

    override fun describeContents(): Int = 0

    /**
     * Each field is written as a Serializable in declaration order. createFromParcel reads them
     * back in exactly this order, so adding or reordering a field means changing both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(walletCurrency)
        out.writeSerializable(paymentProviderCurrency)
        out.writeSerializable(paymentProviderMinAmount)
        out.writeSerializable(paymentProviderMaxAmount)
    }

    /**
     * Every occurrence of each placeholder is replaced by plain text substitution, and any other
     * braces stay as they are. Currencies appear as their ISO 4217 codes, so {payment_currency}
     * becomes EUR for a euro provider. Amounts go through formatAmount with 2 as its second
     * argument.
     */
    fun replacePlaceholders(input: String): CharSequence = input
        .replace("{currency}", walletCurrency.currencyCode)
        .replace("{payment_currency}", paymentProviderCurrency.currencyCode)
        .replace("{minimum_amount}", formatAmount(paymentProviderMinAmount, 2))
        .replace("{maximum_amount}", formatAmount(paymentProviderMaxAmount, 2))

    companion object CREATOR : Parcelable.Creator<TermsAndConditionsData> {
        // The casts assume the parcel was written by writeToParcel above. Any other order makes a
        // cast throw ClassCastException.
        override fun createFromParcel(parcel: Parcel): TermsAndConditionsData = TermsAndConditionsData(
            walletCurrency = parcel.readSerializable() as Currency,
            paymentProviderCurrency = parcel.readSerializable() as Currency,
            paymentProviderMinAmount = parcel.readSerializable() as BigDecimal,
            paymentProviderMaxAmount = parcel.readSerializable() as BigDecimal,
        )

        override fun newArray(size: Int): Array<TermsAndConditionsData?> = arrayOfNulls(size)
    }
}
