/*
 * Handles toolbar menu clicks for two different screens, and an activity result for a web view
 * screen. All of these go through one fragment reference, which is cast to the expected type at
 * each entry point. The constructor's index picks the branch, and a fragment of the wrong type for
 * its branch makes the cast throw ClassCastException. On the overview screen, clicks become
 * NavigationCommand actions sent to the view model. On the lead step 1 screen, risk warning
 * navigates directly and chat sends a LeadStep1Event.
 */
package document.overview.callbacks

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bravenor.R
import com.bravenor.ui.general.WebViewFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Directions
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import androidx.navigation.fragment.NavHostFragment
import ui.util.navigateSafely

// index 0 serves the document overview toolbar, any other value the lead step 1 toolbar
class ToolbarMenuClickListener(private val index: Int, private val fragment: Fragment) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {

    /**
     * Returns whether the item was consumed. The return true statements inside the with blocks
     * exit the whole method.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (index) {
            0 -> {
                with(fragment as DocumentOverviewFragment) {
                    when (item.itemId) {
                        R.id.risk_warning -> {
                            // If user info or the legal entity is missing, nothing is sent, but
                            // the click still counts as handled.
                            viewModel.userInfo?.let { userInfo ->
                                userInfo.legalEntity?.let { legalEntity ->
                                    val riskWarning = viewModel.riskWarning
                                    viewModel.sendAction(
                                        NavigationCommand.NavigateToRiskWarning(
                                            legalEntity,
                                            riskWarning
                                        )
                                    )
                                }
                            }
                            return true
                        }
                        R.id.chat -> {
                            // The chat request carries the user's full name, the email (empty when
                            // null), the legal entity's chat group id and the count of valid
                            // uploads as its step.
                            viewModel.userInfo?.let { userInfo ->
                                with(viewModel) {
                                    sendAction(
                                        NavigationCommand.NavigateToLiveChat(
                                            userInfo.fullName,
                                            userInfo.email.orEmpty(),
                                            userInfo.legalEntity.liveChatGroupId,
                                            countValidUploads()
                                        )
                                    )
                                }
                            }
                            return true
                        }
                    }
                }
                // Reached for any other item on the overview toolbar, so the click is reported as
                // not consumed.
                false
            }
            else -> {
                with(fragment as LeadStep1Fragment) {
                    when (item.itemId) {
                        R.id.risk_warning -> {
                            // On this screen, risk warning opens an info dialog directly rather
                            // than going through the view model, with the view model's riskWarning
                            // formatted into the message.
                            NavHostFragment.findNavController(this).navigateSafely(
                                LeadStep1Directions.buildInfoDialog(
                                    title = getString(R.string.pending_status),
                                    message = getString(R.string.pending_status_to_user, viewModel.riskWarning),
                                )
                            )
                            return true
                        }
                        R.id.chat -> {
                            val firstName = viewModel.firstName
                            val middleName = viewModel.middleName
                            val lastName = viewModel.lastName

                            // Builds a name only when both first and last name are present. For
                            // example, "A", null, "C" gives "A C" and "A", "B", "C" gives "A B C",
                            // while a missing first or last name gives "".
                            val fullName = if (firstName != null && lastName != null) {
                                if (middleName != null) {
                                    "$firstName $middleName $lastName"
                                } else {
                                    "$firstName $lastName"
                                }
                            } else {
                                ""
                            }

                            viewModel.sendAction(
                                LeadStep1Event.NavigateToLiveChat(fullName)
                            )

                            return true
                        }
                        else -> return false
                    }
                }
            }
        }
    }

    /**
     * Requires the fragment to be a WebViewFragment. Whatever the result is, it moves one
     * destination up with navigateUp.
     */
    override fun onActivityResult(result: ActivityResult) {
        with(fragment as WebViewFragment) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
