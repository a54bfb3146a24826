package com.bravenor.ui.settings.campaigndashboard.contest

/**
 * Opens the info dialog of a contest result row from its title and message string resources.
 */
typealias RcInfoDialogAction = (title: Int, message: Int) -> Unit
