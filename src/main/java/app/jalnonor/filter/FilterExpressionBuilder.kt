/*
 * Turns the applied filters into one text filter expression. Account ids and country ids each
 * become a group of equality terms joined by OR, while the start and end dates each become a group
 * of one term. Groups are then joined by AND, and no filters give an empty string.
 */
package app.jalnonor.filter

import app.util2.formatDate
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

fun toFilterExpression(filters: AppliedFilters): String {
    val blocks = mutableListOf<List<String>>()

    val accountBlock = filters.accountIds.map {
        "TradingAccountName == $it"
    }
    if (accountBlock.isNotEmpty()) blocks.add(accountBlock)

    val countryBlock = filters.countryIds.map {
        "Country == $it"
    }
    if (countryBlock.isNotEmpty()) blocks.add(countryBlock)

    val startDate = filters.startDate
    val endDate = filters.endDate

    val dateBlock = mutableListOf<List<String>>()
    if (startDate != null) dateBlock.add(
        listOf("DateFrom >= ${formatDate(startDate)}")
    )
    if (endDate != null) dateBlock.add(
        listOf("DateTo <= ${formatDate(endDate)}")
    )
    // Each date bound is added as its own group, so the two bounds are ANDed rather than ORed.
    if (dateBlock.isNotEmpty()) blocks.addAll(dateBlock)

    return when (blocks.size) {
        0 -> ""
        1 -> blocks.first().joinOr()
        else -> buildString {
            append("(")
            append(blocks.first().joinOr())
            append(")")
            blocks.subList(1, blocks.size).forEach {
                append(" AND (")
                append(it.joinOr())
                append(")")
            }
        }
    }
}

private fun List<String>.joinOr(): String {
    // A single term stays bare, while two terms x and y give "(x) OR (y)".
    return if (size == 1) {
        first()
    } else {
        buildString {
            append("(")
            append(first())
            append(")")
            subList(1, size).forEach {
                append(" OR ($it)")
            }
        }
    }
}
