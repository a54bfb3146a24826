/*
 * Orders single checkbox items by their required flag, so optional items come before required
 * ones.
 */
package app.document.usecase

import app.ralnonor.DocumentItem

internal class ItemOrderComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int = compareValues(
        (lhs as DocumentItem.SingleCheckboxDocumentItem).isRequired,
        (rhs as DocumentItem.SingleCheckboxDocumentItem).isRequired
    )
}
