/*
 * Lists two platform filter choices, each with an id and a display label, and maps a filter id to
 * platform type ids.
 */
package com.bravenor.ui.history.filter

import androidx.annotation.Keep
import com.bravenor.R

@Keep
enum class TransactionPlatformFilter(val id: String, val displayName: String) {
    MT("metatrader", "MT4/5"),
    BRAVENOR_TRADER("bravenor_trader", "Contoso Desk");

    companion object {
        /**
         * "metatrader" gives ["1", "2"], "bravenor_trader" gives ["4"], and any other id gives an
         * empty list.
         */
        fun getPlatformFilterIds(id: String): List<String> {
            return when (id) {
                MT.id -> listOf(1, 2).map {
                    it.toString()
                }

                BRAVENOR_TRADER.id -> listOf(4).map { it.toString() }

                else -> emptyList()
            }
        }
    }
}
