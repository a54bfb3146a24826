/*
 * Fills a LazyListScope with one row per account by zipping names with bank accounts. The zip
 * stops at the shorter array: 3 names and 2 accounts give 2 rows, each drawn by ListItemContent.
 */
package app.accountpicker

import I2.E_2
import androidx.compose.foundation.lazy.LazyListScope

class BankAccountsLazyColumn(
    private val accountNames: Array<String>,
    private val bankAccounts: Array<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        val items = accountNames.zip(bankAccounts).toList().toList()

        listScope.items(
            items.size,
            key = null,
            contentType = E_2(2, items)
        ) { index ->
            ListItemContent(items, selectedIndex, onSelect).invoke(this, index)
        }
    }
}
