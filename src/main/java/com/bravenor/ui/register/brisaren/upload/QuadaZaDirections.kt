/*
 * Builds the three navigation targets that leave this screen, each pairing a fixed action id with
 * an argument bundle. The constructor is private, so callers get directions only through the
 * companion factories, which return the NavDirections interface type. Each arguments getter builds
 * a new Bundle on every read.
 */
package com.bravenor.ui.register.brisaren.upload

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

class QuadaZaDirections private constructor() {
    data class Success(val brisaRenFlow: Int) : NavDirections {
        override val actionId: Int get() = R.id.action_quadaZa_to_success

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key "brisaRenFlow" must match the argument name declared for the success
            // destination, or the value is not delivered.
            result.putInt("brisaRenFlow", this.brisaRenFlow)
            return result
        }
    }

    data class Failure(val isClientVulnerable: Boolean = false) : NavDirections {
        override val actionId: Int get() = R.id.action_quadaZa_to_failure

        override val arguments: Bundle get() {
            val result = Bundle()
            // The default is false, so toFailure() with no argument reports a client that is not
            // vulnerable.
            result.putBoolean("isClientVulnerable", this.isClientVulnerable)
            return result
        }
    }

    data class Dashboard(val navigateToAccounts: Boolean = false) : NavDirections {
        override val actionId: Int get() = R.id.action_quadaZa_to_dashboard

        override val arguments: Bundle get() {
            val result = Bundle()
            // As with the success key, this name must match the dashboard destination's declared
            // argument.
            result.putBoolean("navigateToAccounts", this.navigateToAccounts)
            return result
        }
    }

    companion object {
        fun toSuccess(brisaRenFlow: Int): NavDirections = Success(brisaRenFlow)

        fun toFailure(isClientVulnerable: Boolean = false): NavDirections = Failure(isClientVulnerable)

        fun toDashboard(navigateToAccounts: Boolean = false): NavDirections = Dashboard(navigateToAccounts)
    }
}
