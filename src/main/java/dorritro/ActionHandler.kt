/*
 * Turns the outro actions sent by the screen's view model into effects on the given fragment.
 * These effects are navigation to login or the dashboard, or opening an email app for a given
 * address. The when covers every OutroAction subclass, so a new subclass needs a branch here.
 */
package dorritro

import android.content.ActivityNotFoundException
import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragmentDirections
import ui.util.createEmailIntent
import ui.util.navigateSafely
import ui.util.navigateWhenResumed

internal class ActionHandler(private val fragment: BrisaRenFailureOutroFragment) : (OutroAction) -> Unit {
    override fun invoke(action: OutroAction) {
        when (action) {
            // The screen's own events are handled by the fragment.
            is BrisaRenFailureOutroViewModel.Action -> Unit
            is OutroAction.NavigateToLogin ->
                fragment.findNavController().navigateSafely(DialogDirections.login(isTokenRefreshFailed = false))
            is OutroAction.NavigateToDashboard ->
                fragment.findNavController().navigateSafely(BrisaRenFailureOutroFragmentDirections.toDashboard())
            is OutroAction.NavigateToEmailApp -> {
                // startActivity throws ActivityNotFoundException when no installed app accepts the
                // email intent. Only that exception is caught, and it is shown as an alert dialog
                // instead of crashing.
                try {
                    fragment.startActivity(createEmailIntent(action.address))
                } catch (e: ActivityNotFoundException) {
                    val title = fragment.getString(R.string.openEmailClientNoAppErrorTitle)
                    // The address is passed as a format argument, so the message names the address
                    // the user tried to reach.
                    val message = fragment.getString(R.string.openEmailClientNoAppError, action.address)

                    navigateWhenResumed(
                        fragment,
                        BrisaRenFailureOutroFragmentDirections.toAlertDialog(
                            "10", title, message, null, android.R.string.ok, 0, true, null
                        )
                    )
                }
            }
        }
    }
}
