package app.remote

import com.bravenor.ui.history.filter.AppliedFilters
import app.util2.formatDate

/**
 * Builds a filter expression from the applied filters.
 *
 * Clauses of one filter category are joined with `OR`, categories are joined with `AND`.
 * Empty categories are left out.
 */
fun buildFilterQuery(filters: AppliedFilters, search: String? = null): String {
    // Each inner list is one group whose clauses are ORed, and the groups are ANDed. With no
    // filters set the list stays empty and the `first()` calls below throw, so callers must apply
    // at least one filter.
    val filterGroups = buildList {
        // Wallet filter is expressed as `ClientWalletType == <clientId>__<walletType>`
        if (filters.clientId != null && filters.walletType != null) {
            add(listOf("ClientWalletType == ${filters.clientId}__${filters.walletType}"))
        }

        // Account ids take precedence: `walletId` is used only when no account id is selected, so
        // the two never appear together.
        val accountIds = filters.accountIds
        if (accountIds.isNotEmpty()) {
            add(accountIds.map { "TaId == $it" })
        } else {
            filters.walletId?.let { add(listOf("WalletId == $it")) }
        }

        val stateIdFilter = filters.stateIds.map { "TransactionStateId == $it" }
        if (stateIdFilter.isNotEmpty()) {
            add(stateIdFilter)
        }

        val typeIdFilter = filters.getListOfUnGroupedTypeIds().map { "TransactionTypeId == $it" }
        if (typeIdFilter.isNotEmpty()) {
            add(typeIdFilter)
        }

        val startDate = filters.startDate
        val endDate = filters.endDate

        // Each date bound is added as its own group, so the start and end bounds are ANDed and
        // form a range rather than being ORed.
        val dateFilter = buildList {
            startDate?.let { add(listOf("DateTimeCreated >= ${formatDate(it)}")) }
            endDate?.let { add(listOf("DateTimeCreated <= ${formatDate(it)}")) }
        }

        if (dateFilter.isNotEmpty()) {
            addAll(dateFilter)
        }

        val minAmount = filters.minAmount
        val maxAmount = filters.maxAmount

        // The amount bounds are ANDed the same way. `toPlainString()` avoids scientific notation
        // such as `1E+3`, writing `1000` instead.
        val amountFilter = buildList {
            minAmount?.let { add(listOf("Amount >= ${it.toPlainString()}")) }
            maxAmount?.let { add(listOf("Amount <= ${it.toPlainString()}")) }
        }

        if (amountFilter.isNotEmpty()) {
            addAll(amountFilter)
        }

        // The field name is followed by two spaces before `==`, and the clause is sent exactly as
        // written.
        val platformFilter = filters.tradingPlatformIds.map { "TradingAccountPlatformTypeId  == $it" }
        if (platformFilter.isNotEmpty()) {
            add(platformFilter)
        }

        // The history's search asks for the transaction with the typed reference.
        search?.let { add(listOf("ReferenceId == $it")) }
    }

    // A single group is returned without outer parentheses. For example, account ids 1 and 2 with
    // state 3 give `((TaId == 1) OR (TaId == 2)) AND (TransactionStateId == 3)`.
    return if (filterGroups.size == 1) {
        filterGroups.first().joinWithOr()
    } else {
        // Every group is wrapped in parentheses and the groups are joined with AND
        filterGroups.drop(1).fold(
            initial = "(${filterGroups.first().joinWithOr()})"
        ) { acc, next ->
            "$acc AND (${next.joinWithOr()})"
        }
    }
}

/**
 * Joins the clauses of a single filter group with `OR`, wrapping each clause in
 * parentheses when the group has more than one clause.
 */
private fun List<String>.joinWithOr(): String =
    if (size == 1) {
        // A lone clause is left unwrapped, so `TaId == 1` stays as it is.
        first()
    } else {
        drop(1).fold("(${first()})") { acc, next -> "$acc OR ($next)" }
    }
