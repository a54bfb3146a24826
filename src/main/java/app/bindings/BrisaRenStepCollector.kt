/*
 * Collects values from state flows and writes them into one of six screens, chosen by kind. The
 * updates are step progress with its message, an upload progress message, field errors, and which
 * settings rows are enabled. Owner and binding are cast to the types each kind expects, so pairing
 * a kind with other objects fails with a cast exception. In kind 4 the roles swap: owner is the
 * binding and binding is the fragment.
 */
package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import app.settings.tab.MyProfileOptions
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.FormProgressBinding
import app.ui.binding2.RecyclerStepBinding
import app.ui.binding2.SettingsRowsBinding
import quadaza.QuadaZaStep
import com.bravenor.ui.register.brisaren.BrisaRenFragment
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

// Flow collector that updates step progress, messages, field errors and settings rows
// on the view binding held in [binding]; [kind] selects the screen.
class BrisaRenStepCollector(
    private val kind: Int,
    private val owner: Any,
    private val binding: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value leaves the screen unchanged. Otherwise true maps to step state 2
                // and false to 3 for the composed content.
                val isActive = value as Boolean?
                if (isActive != null) {
                    val f = owner as BrisaRenFragment
                    val stepState = if (isActive) 2 else 3
                    val totalSections = f.args.brisaRen.sections.size
                    // The fraction counts one slot more than there are sections: with 4 sections
                    // and step number 2 it is 1/5 * 2 = 0.4.
                    val percent = 1f / (totalSections + 1) * f.args.stepNumber
                    val b = binding as ComposeToolbarBinding
                    b.composeView.setContent { SpacedContentLambda(stepState, percent)() }
                    b.contentBinding.messageText.text = f.getString(2131953033, f.args.stepNumber, totalSections)
                }
            }
            1 -> {
                val progress = value as Triple<*, *, *>
                val step = progress.first as QuadaZaStep
                val current = progress.second as Int?
                val total = progress.third as Int?
                val f = owner as QuadaZaFragment
                val b = binding as FormProgressBinding
                // The step is matched by ordinal. Only the first two ordinals have a message, and
                // any later one throws.
                val message = when (step.ordinal) {
                    0 -> f.getString(2131953030)
                    // current is shifted up by one for display, so a current of 0 with a total of
                    // 5 passes 1 and 5. A null current stays null.
                    1 -> f.getString(2131953032, current?.plus(1), total)
                    else -> throw NoWhenBranchMatchedException()
                }
                b.progressLayout.message = message
            }
            2 -> {
                val f = owner as TelraNiaFormFragment
                val b = binding as ProfileFormBinding
                f.updateError(b.residenceAddressStateLayoutView, value as Boolean)
            }
            3 -> {
                val f = owner as LeadStep3Fragment
                val b = binding as FormScreenBinding
                val isValid = value as Boolean
                val secondFieldContents = b.cityField.text.toString()
                val secondLayout = b.cityLayout
                // Helper text is only touched when the field has text, so an empty field keeps its
                // previous helper text.
                if (secondFieldContents.isNotEmpty()) {
                    secondLayout.helperText = if (isValid) f.fieldError3 else null
                }
                val secondError = if (isValid) null else f.getString(2131953303)
                secondLayout.error = secondError
                // The error slot is enabled exactly when an error string is set, so valid input
                // clears both the text and the slot.
                secondLayout.isErrorEnabled = secondError != null
            }
            4 -> {
                val b = owner as RecyclerStepBinding
                val f = binding as LeadStep6Fragment
                // The emitted value is not read; every emission sets the same message.
                b.progress.message = f.getString(2131953279)
            }
            else -> {
                val options = value as MyProfileOptions
                val fragment = owner as SettingsListFragment
                val b = binding as SettingsRowsBinding
                // Each row's enabled flag mirrors one option flag. Rows not listed here keep their
                // current state.
                b.row10.isEnabled = options.isMyPhoneOptionEnabled
                b.row11.isEnabled = options.isMyProfileOptionEnabled
                b.row13.isEnabled = options.isTradingOptionEnabled
                b.row5.isEnabled = options.isDocumentManagementOptionEnabled
                b.row8.isEnabled = options.isMyBankAccountsOptionEnabled
                b.row12.isEnabled = options.isSecurityOptionEnabled
                b.row9.isEnabled = options.isNotificationOptionEnabled
                b.row4.isEnabled = options.isCloseAccountOptionEnabled
                b.row7.isEnabled = options.isLogoutOptionEnabled
            }
        }
    }
}
