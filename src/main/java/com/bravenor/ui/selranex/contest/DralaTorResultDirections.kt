package com.bravenor.ui.selranex.contest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

class DralaTorResultDirections {

    /**
     * Bundles the two arguments under "contestId" and "contestName" for the dralaTorResults
     * action; these keys must match what the destination reads.
     */
    data class DralaTorResults(
        val contestId: String,
        val contestName: String
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.dralaTorResults

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("contestId", contestId)
                putString("contestName", contestName)
            }
    }

    companion object {
        fun actionToContestResults(contestId: String, contestName: String): NavDirections =
            DralaTorResults(contestId, contestName)
    }
}
