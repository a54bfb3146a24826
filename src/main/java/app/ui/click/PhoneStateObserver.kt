/*
 * Collects a flow of loosely typed values and draws each one onto a screen, with kind choosing how
 * the value, fragment and binding are cast. Kind 0 enables a bottom-sheet row, kind 1 sets errors
 * on two input fields, kind 2 fills the email selector of the two-factor settings, kind 3 sets a
 * hint and any other kind lays out the classification screen from a status, an optional legal
 * entity and a form state. The caller must pair each kind with the matching fragment and binding,
 * because a mismatch throws ClassCastException at the first emission.
 */
package app.ui.click

import kotlinx.coroutines.flow.FlowCollector
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import app.ui.binding2.BottomSheetBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.ClassificationBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProgressButtonBinding
import classification.ClassificationTestStatus
import com.bravenor.common.LegalEntity
import app.account.model.ClassificationFormState
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import settings.twofactorauth.TwoFAFieldState

class PhoneStateObserver(
    val kind: Int,
    val fragment: Fragment,
    val binding: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The one flag drives both the enabled state and the alpha helper, so the two
                // always agree.
                val enabled = value as Boolean
                val bb = binding as BottomSheetBinding
                bb.rowTwo.setEnabled(enabled)
                bb.rowTwo.setViewAlpha(enabled)
            }
            1 -> {
                val value = value as Pair<*, *>
                val extra = fragment.getString(com.bravenor.R.string.error_delta_bank_already_exists)

                // A false flag gives that field the error. For example, (true, false) leaves the
                // third layout clean and puts the message on the second layout.
                val firstError = if (!(value.first as Boolean)) extra else null
                val secondError = if (!(value.second as Boolean)) extra else null

                val bb = binding as FormScreenBinding
                bb.thirdInputLayout.error = firstError
                // isErrorEnabled follows the message, so clearing the error also turns the error
                // display off.
                bb.thirdInputLayout.isErrorEnabled = firstError != null

                bb.secondInputLayout.error = secondError
                bb.secondInputLayout.isErrorEnabled = secondError != null
            }
            2 -> {
                val state = value as TwoFAFieldState
                val bb = binding as ProgressButtonBinding
                val f = fragment as TwoFactorAuthSettingsFragment

                bb.firstSelector.rootLayout.isVisible = state.isVisible
                // The title is a fixed resource string, while the subtitle and switch come from
                // the state.
                bb.firstSelector.statusText.text = f.getString(com.bravenor.R.string.two_fa_auth_email_title)
                bb.firstSelector.descriptionText.text = state.subtitle
                bb.firstSelector.toggleSwitch.isEnabled = state.isEnabled
                bb.firstSelector.toggleSwitch.isChecked = state.isActivated
            }
            3 -> {
                val text = value as String
                val bb = binding as CheckoutFormBinding
                bb.hintText.text = text
            }
            else -> {
                val kycData = value as Triple<*, *, *>
                val applicationStatus = kycData.first as ClassificationTestStatus
                val legalEntity = kycData.second as LegalEntity?
                val leType = kycData.third as ClassificationFormState
                val bb = binding as ClassificationBinding
                val f = fragment as ClassificationFragment

                // Branches are chosen by the enum's ordinal, so reordering
                // ClassificationTestStatus changes which branch runs. Ordinal 2, and any ordinal
                // above 6, has no case of its own and falls to else.
                when (applicationStatus.ordinal) {
                    0 -> {
                        ClassificationFragment.showApplicationContainer(bb, isVisible = false)
                    }

                    1 -> {
                        f.showTestResult(bb, applicationStatus, leType)
                    }

                    3 -> {
                        ClassificationFragment.showApplicationContainer(bb, isVisible = false)

                        bb.complianceContainer.isVisible = true
                        // A null legal entity sets the email text to null.
                        bb.complianceEmail.text = legalEntity?.complianceEmail
                        bb.headingText.text = f.getString(com.bravenor.R.string.connection_highlight).uppercase()
                        bb.bodyText.text = f.getString(com.bravenor.R.string.connection_topline)
                        bb.footerText.text = f.getString(com.bravenor.R.string.connection_primary_label)
                        bb.retakeButton.isVisible = false

                        // The heading colour is applied only while the fragment has a context;
                        // otherwise it keeps its previous colour.
                        f.context?.let { ctx ->
                            val color = ContextCompat.getColor(ctx, com.bravenor.R.color.pending_yellow)
                            bb.headingText.setTextColor(color)
                        }
                    }

                    4 -> {
                        f.showTestResult(bb, applicationStatus, leType)
                    }

                    5 -> {
                        ClassificationFragment.showApplicationContainer(bb, isVisible = true)
                    }

                    6 -> {
                        ClassificationFragment.showApplicationContainer(bb, isVisible = true)
                    }

                    else -> {
                        // Every status without its own case shows the close button in place of
                        // confirm and keeps the application container visible.
                        bb.confirmButton.isVisible = false
                        bb.closeButton.isVisible = true
                        bb.applicationContainerView.isVisible = true
                    }
                }
            }
        }
    }
}
