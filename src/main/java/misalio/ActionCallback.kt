package misalio

import com.bravenor.ui.misalio.MisaLioFragment

/**
 * Clicks of the KYC update form; [kind] 0 opens the phone country picker.
 */
class ActionCallback(private val kind: Int, private val fragment: MisaLioFragment) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.sendAction(MisaLioEvent.NavigateToPhoneCountry)
        }
    }
}
