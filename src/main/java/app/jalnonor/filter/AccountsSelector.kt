package app.jalnonor.filter

import app.ui.forms.FilterItem

/**
 * Selects the account filter items from the filter state.
 */
class AccountsSelector : kotlin.jvm.functions.Function1<JalnoNorFilterState, kotlin.collections.List<FilterItem>> {
    /**
     * May be empty, which hides the accounts header.
     */
    override fun invoke(state: JalnoNorFilterState): kotlin.collections.List<FilterItem> = state.accounts
}
