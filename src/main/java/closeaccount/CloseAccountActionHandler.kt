/*
 * Turns close-account actions into navigation. Live chat opens as a dialog destination through the
 * fragment's nav controller, and email opens an external app through an intent. When no app can
 * handle the email intent, a confirmation dialog is shown instead, and its message includes the
 * address.
 */
package closeaccount

import com.bravenor.R
import android.content.ActivityNotFoundException
import app.ui.directions.DialogDirections
import com.bravenor.ui.settings.closeaccount.CloseAccountDialogFactory
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment
import androidx.navigation.fragment.NavHostFragment
import ui.util.createEmailIntent
import ui.util.navigateSafely
import ui.util.navigateWhenResumed

/**
 * Handler for the close account actions.
 * e.g.: Performing navigation actions based on actions sent by [CloseAccountViewModel].
 *
 * @param fragment The fragment, which will be used for providing context to navigate and perform
 * other operations above.
 */
class CloseAccountActionHandler(
    private val fragment: CloseAccountFragment
) : (CloseAccountAction) -> Unit {

    override fun invoke(action: CloseAccountAction) {
        when (action) {
            is CloseAccountAction.NavigateToLiveChat -> {
                // The live chat destination receives the visitor fields copied from the action,
                // plus a fixed screen label that identifies this screen.
                NavHostFragment
                    .findNavController(fragment)
                    .navigateSafely(
                        DialogDirections.liveChat(
                            visitorName = action.visitorName,
                            visitorEmail = action.visitorEmail,
                            groupId = action.groupId,
                            screen = "Screen=Close account"
                        )
                    )
            }
            is CloseAccountAction.NavigateToEmailApp -> {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // email intent. Only that exception is caught, so any other failure propagates to
                // the caller.
                try {
                    fragment.startActivity(createEmailIntent(action.address))
                } catch (exception: ActivityNotFoundException) {
                    // The fallback dialog waits until the fragment is resumed. Its message is
                    // formatted with the address, so the user still sees where to write.
                    fragment.navigateWhenResumed(
                        CloseAccountDialogFactory
                            .createConfirmDialog(
                                fragment.getString(R.string.close_account_title),
                                fragment.getString(
                                    R.string.close_account_client_error_message,
                                    action.address
                                )
                            )
                    )
                }
            }
        }
    }
}
