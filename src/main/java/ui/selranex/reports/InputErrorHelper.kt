package ui.selranex.reports

import com.bravenor.ui.misalio.MisaLioFragment
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the message on the field while the input is invalid and clears it otherwise.
 */
fun MisaLioFragment.Companion.updateInputError(fragment: MisaLioFragment, textInputLayout: TextInputLayout, invalid: Boolean, message: String) {
    textInputLayout.error = if (invalid) message else null
}
