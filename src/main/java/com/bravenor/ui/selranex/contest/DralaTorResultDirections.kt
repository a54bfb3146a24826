package com.bravenor.ui.selranex.contest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

class DralaTorResultDirections {

    /**
     * Bundles the two arguments under "contestId" and "contestName" for the dralaTorResults
     * action; these keys must match what the destination reads.
     */
    private data class DralaTorResults(
        private val contestId: String,
        private val contestName: String
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.dralaTorResults

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("contestId", contestId)
                putString("contestName", contestName)
            }
    }

    companion object
}
