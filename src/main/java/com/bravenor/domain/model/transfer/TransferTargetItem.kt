/*
 * Models what a transfer can target as one sealed, parcelable type: a wallet or a trading account,
 * each wrapped together with selection flags. Each subclass reads its id, title, currency and
 * balance from the wrapped object, while the enabled, checked and restricted flags are stored in
 * the item itself. Flags change only through with, which returns a copy, so items are never
 * mutated in place. isSameItem compares items by type and id only, ignoring flags and balance.
 */
package com.bravenor.domain.model.transfer

import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.wallet.Wallet
import kotlinx.parcelize.Parcelize
import trading.product.TradingAccount
import java.math.BigDecimal
import java.util.Currency

sealed class TransferTargetItem : Parcelable {

    abstract val type: Type

    abstract val id: String

    abstract val title: String

    abstract val currency: Currency

    abstract val balance: BigDecimal

    abstract val isEnabled: Boolean

    abstract val isChecked: Boolean

    abstract val isTransferRestricted: Boolean

    abstract val isCampaignRestriction: Boolean

    /**
     * Each default keeps the current value, so a caller can change one flag. For example,
     * with(isChecked = true) leaves isEnabled and isTransferRestricted as they were.
     */
    abstract fun with(
        isEnabled: Boolean = this.isEnabled,
        isChecked: Boolean = this.isChecked,
        isTransferRestricted: Boolean = this.isTransferRestricted,
    ): TransferTargetItem

    /**
     * A WALLET and an IB_WALLET, or a wallet and a trading account, that share an id do not match,
     * because type must also be equal.
     */
    fun isSameItem(another: TransferTargetItem): Boolean {
        return this.type == another.type && this.id == another.id
    }

    @Keep
    enum class Type {
        WALLET,
        IB_WALLET,
        TRADING_ACCOUNT,
    }

    @Keep
    @Parcelize
    data class WalletItem(
        val wallet: Wallet,
        override val isEnabled: Boolean = true,
        override val isChecked: Boolean = false,
        override val isTransferRestricted: Boolean = false,
    ) : TransferTargetItem() {

        // Wallet type 10 marks an IB wallet
        override val type: Type
            get() = if (wallet.walletType == 10) Type.IB_WALLET else Type.WALLET

        override val id: String
            get() = wallet.id

        override val title: String
            get() = wallet.name

        override val currency: Currency
            get() = wallet.currency

        override val balance: BigDecimal
            get() = wallet.balance

        /**
         * Wallet items never report a campaign restriction. Only trading account items derive this
         * flag.
         */
        override val isCampaignRestriction: Boolean
            get() = false

        override fun with(isEnabled: Boolean, isChecked: Boolean, isTransferRestricted: Boolean): WalletItem {
            return copy(
                isEnabled = isEnabled,
                isChecked = isChecked,
                isTransferRestricted = isTransferRestricted,
            )
        }
    }

    @Keep
    @Parcelize
    data class TradingAccountItem(
        val tradingAccount: TradingAccount,
        override val isEnabled: Boolean = true,
        override val isChecked: Boolean = false,
        override val isTransferRestricted: Boolean = false,
    ) : TransferTargetItem() {
        override val type: Type
            get() = Type.TRADING_ACCOUNT

        override val id: String
            get() = tradingAccount.id

        override val title: String
            get() = tradingAccount.name

        override val currency: Currency
            get() = tradingAccount.currency

        override val balance: BigDecimal
            get() = tradingAccount.balance

        /**
         * A single attached campaign is enough to mark the item as campaign-restricted.
         */
        override val isCampaignRestriction: Boolean
            get() = tradingAccount.campaigns.isNotEmpty()

        override fun with(isEnabled: Boolean, isChecked: Boolean, isTransferRestricted: Boolean): TradingAccountItem {
            return copy(
                isEnabled = isEnabled,
                isChecked = isChecked,
                isTransferRestricted = isTransferRestricted,
            )
        }
    }
}
