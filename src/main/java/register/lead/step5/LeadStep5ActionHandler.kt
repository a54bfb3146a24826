/*
 * Turns each LeadStep5Event into a navigation or activity call on the fragment. Most events build
 * a direction and pass it to navigateWhenResumed. Biometric setup instead casts the host activity
 * to MainActivity and calls login, so the fragment must be attached to that activity. Errors
 * become a retry dialog when a message can be formatted, and a snackbar otherwise.
 */
package register.lead.step5

import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.register.lead.step5.LeadStep5Directions
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import listeners.MultiplexClickListener
import ui.util.AppFormatters
import ui.util.navigateWhenResumed
import util.getRiskWarningMessageRes
import ui.util.showErrorSnackbarWithAction

internal class LeadStep5ActionHandler(
  private val fragment: LeadStep5Fragment
) : (LeadStep5Event) -> Unit {
  override fun invoke(action: LeadStep5Event) {
    when (action) {
      is LeadStep5Event.NavigateToRiskWarning -> {
        // The message resource is chosen by the legal entity, and the risk warning text is passed
        // as its format argument.
        val direction = LeadStep5Directions.buildDialog(
          requestCode = "dialog_info",
          title = fragment.getString(R.string.general_label_risk_warning),
          message = fragment.getString(
            getRiskWarningMessageRes(action.legalEntity),
            action.riskWarning
          )
        )
        fragment.navigateWhenResumed(direction)
      }

      is LeadStep5Event.NavigateToLiveChat -> {
        val direction = DialogDirections.liveChat(
          action.name,
          action.email,
          action.liveChatGroupId,
          "Screen=Sign up. Part 1/3 Step 5/6"
        )
        fragment.navigateWhenResumed(direction)
      }

      is LeadStep5Event.NavigateToNextStep -> {
        val direction = LeadStep5Directions.NextStep(action.user)
        fragment.navigateWhenResumed(direction)
      }

      is LeadStep5Event.NavigateToPreviousStep -> {
        val direction = LeadStep5Directions.PreviousStep(null, action.user, "")
        fragment.navigateWhenResumed(direction)
      }

      is LeadStep5Event.SetupBiometricLogin -> {
        (fragment.activity as MainActivity).login(action.email, action.password)
      }

      is LeadStep5Event.NavigateToLogin -> {
        val direction = DialogDirections.login("", null, false, false)
        fragment.navigateWhenResumed(direction)
      }

      is LeadStep5Event.ShowError -> {
        val context = fragment.context
        // throwableMessage may return null for this throwable, and that choice decides between the
        // dialog and the snackbar.
        val errorString = AppFormatters.throwableMessage(
          context,
          action.e,
          false
        )
        if (errorString != null) {
          val direction = LeadStep5Directions.buildDialog(
            requestCode = "dialog_error",
            title = fragment.getString(R.string.general_label_error_capitalized),
            message = errorString,
            buttonPrimaryRes = R.string.general_button_retry,
            buttonSecondaryRes = R.string.base_action_close
          )
          fragment.navigateWhenResumed(direction)
        } else {
          // This is the fallback used when no error text could be built; the click listener is
          // created with 4 and the fragment.
          fragment.showErrorSnackbarWithAction(
            action.e,
            MultiplexClickListener(4, fragment)
          )
        }
      }
    }
  }
}
