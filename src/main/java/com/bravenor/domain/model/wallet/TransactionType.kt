/*
 * Lists wallet transaction types, each pairing the numeric id in transaction data with the string
 * resource used as its label. Several types share one label: the two deposit types, the two
 * withdrawal types and the three transfer types. The label alone therefore does not identify a
 * type. The companion turns ids back into types and marks which types belong to the comment group.
 */
package com.bravenor.domain.model.wallet

import com.bravenor.R

import androidx.annotation.Keep

@Keep
enum class TransactionType(
    val id: Int,
    val stringResourceName: Int
) {
    WALLET_TRANSFER(
        id = 100,
        stringResourceName = R.string.s_transfer
    ),
    PAYMENT_AGENT_DEPOSIT(
        id = 112,
        stringResourceName = R.string.s_deposit
    ),
    PAYMENT_AGENT_WITHDRAW(
        id = 114,
        stringResourceName = R.string.s_withdrawal
    ),
    WALLET_DEPOSIT(
        id = 200,
        stringResourceName = R.string.s_deposit
    ),
    WALLET_WITHDRAW(
        id = 300,
        stringResourceName = R.string.s_withdrawal
    ),
    TRANSFER_FROM_TA(
        id = 400,
        stringResourceName = R.string.s_transfer
    ),
    TRANSFER_TO_TA(
        id = 500,
        stringResourceName = R.string.s_transfer
    ),
    GENERAL_CORRECTIONS(
        id = 610,
        stringResourceName = R.string.s_general_correction
    ),
    REFUND(
        id = 630,
        stringResourceName = R.string.s_refund
    ),
    WELCOME_REWARD(
        id = 640,
        stringResourceName = R.string.s_welcome_reward
    ),
    COMPENSATION(
        id = 650,
        stringResourceName = R.string.s_compensation
    ),
    BONUS(
        id = 660,
        stringResourceName = R.string.s_bonus
    ),
    COMMISSION(
        id = 670,
        stringResourceName = R.string.s_commission
    ),
    REVERSE(
        id = 680,
        stringResourceName = R.string.s_reversal
    ),
    LOYALTY_REWARD(
        id = 695,
        stringResourceName = R.string.s_loyalty_reward
    ),
    NEGATIVE_REFUND(
        id = 710,
        stringResourceName = R.string.s_negative_refund
    ),
    TRADING_ACCOUNT_SOCIAL_TRADING_FEES(
        id = 775,
        stringResourceName = R.string.s_social_trading_fees
    ),
    /**
     * Its id 690 sits between 680 and 695 although it is declared last. fromId matches ids by
     * value, not by position.
     */
    WALLET_SOCIAL_TRADING_FEES(
        id = 690,
        stringResourceName = R.string.s_fund_transfer
    );

    companion object {
        /**
         * The nine types that form the comment group. Being internal, the list is visible only
         * inside this module.
         */
        internal val transactionsWithComment: List<TransactionType> = listOf(
            GENERAL_CORRECTIONS,
            REFUND,
            WELCOME_REWARD,
            COMPENSATION,
            BONUS,
            COMMISSION,
            REVERSE,
            LOYALTY_REWARD,
            NEGATIVE_REFUND,
        )

        /**
         * Searches an explicit list of all eighteen types for the first one whose id matches. An
         * unmatched id such as 999 returns WALLET_TRANSFER instead of failing, so a new enum entry
         * left out of this list would also decode as WALLET_TRANSFER.
         */
        fun fromId(id: Int): TransactionType = listOf(
            WALLET_TRANSFER,
            PAYMENT_AGENT_DEPOSIT,
            PAYMENT_AGENT_WITHDRAW,
            WALLET_DEPOSIT,
            WALLET_WITHDRAW,
            TRANSFER_FROM_TA,
            TRANSFER_TO_TA,
            GENERAL_CORRECTIONS,
            REFUND,
            WELCOME_REWARD,
            COMPENSATION,
            BONUS,
            COMMISSION,
            REVERSE,
            NEGATIVE_REFUND,
            LOYALTY_REWARD,
            TRADING_ACCOUNT_SOCIAL_TRADING_FEES,
            WALLET_SOCIAL_TRADING_FEES
        ).firstOrNull {
            it.id == id
        } ?: WALLET_TRANSFER
    }
}
