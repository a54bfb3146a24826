/*
 * Turns each GuidelinesAction into navigation from the hosting DocumentGuidelinesFragment. The
 * live-chat action opens the liveChat dialog with the visitor's details and a screen label built
 * from the fragment's current step.
 */
package guidelines

import androidx.navigation.fragment.NavHostFragment
import app.ui.directions.DialogDirections
import com.bravenor.ui.register.document.guidelines.DocumentGuidelinesFragment
import ui.util.navigateSafely

internal class GuidelinesActionHandler(private val fragment: DocumentGuidelinesFragment) : (GuidelinesAction) -> Unit {

    override operator fun invoke(action: GuidelinesAction) {
        when (action) {
            is GuidelinesAction.NavigateToLiveChat -> {
                val findNavController = NavHostFragment.findNavController(fragment)
                // currentStep fills the %d in the label, so a step of 2 gives "Screen=Sign Up -
                // Part 3/3 Step 2".
                val currentStep = fragment.navArgs.currentStep
                findNavController.navigateSafely(
                    DialogDirections.liveChat(
                        action.visitorName,
                        action.visitorEmail,
                        action.groupId,
                    "Screen=Sign Up - Part 3/3 Step %d".format(currentStep)))
            }
        }
    }
}
