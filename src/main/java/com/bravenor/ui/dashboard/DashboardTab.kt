package com.bravenor.ui.dashboard

import androidx.annotation.StringRes
import com.bravenor.R

/**
 * The two pages of the dashboard pager, with the title each tab shows.
 */
enum class DashboardTab(@StringRes val titleRes: Int) {
    WALLET(R.string.dashboard_tab_wallet),
    ACCOUNTS(R.string.dashboard_tab_accounts),
}
