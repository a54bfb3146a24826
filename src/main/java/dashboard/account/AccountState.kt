/*
 * Holds an immutable snapshot of the accounts screen: four account lists (live, inactive, demo and
 * inactive demo) plus per-section flags. With all defaults it describes a screen in progress with
 * empty lists, visible sections and hidden inactive sections. Every field is val, so a change
 * means a new instance, for example through copy.
 */
package dashboard.account

import trading.product.TradingAccount

data class AccountState(
    val isInProgress: Boolean = true,
    val items: List<AccountItem> = emptyList(),
    val inactiveItems: List<AccountItem> = emptyList(),
    val demoAccountItems: List<AccountItem> = emptyList(),
    val inactiveDemoAccountItems: List<AccountItem> = emptyList(),
    val futuresSectionState: SectionState = SectionState(),
    val tradingAccountSectionState: SectionState = SectionState(),
    val demoAccountSectionState: SectionState = SectionState(),
    val inactiveAccountSectionState: InactiveAccountSectionState = InactiveAccountSectionState(
        isSectionVisible = false,
        isListVisible = false
    ),
    val inactiveDemoAccountSectionState: InactiveAccountSectionState = InactiveAccountSectionState(
        isSectionVisible = false,
        isListVisible = false
    )
) {
    /**
     * AccountItem is sealed with a single AccountData case; isDemoTradingAccount decides which
     * buttons AccountViewHolder.bindTo shows.
     */
    sealed interface AccountItem {
        data class AccountData(
            val account: TradingAccount,
            val isExpanded: Boolean,
            val isLeverageInfoVisible: Boolean,
            val isDemoTradingAccount: Boolean
        ) : AccountItem
    }

    /**
     * A default SectionState is visible and mandatory-visible, but disabled with its info hidden.
     */
    data class SectionState(
        val isSectionVisible: Boolean = true,
        val isMandatorySectionVisible: Boolean = true,
        val isEnabled: Boolean = false,
        val isInfoVisible: Boolean = false
    )

    data class InactiveAccountSectionState(
        val isSectionVisible: Boolean = false,
        val isListVisible: Boolean = false
    )
}
