package ui.selranex.reports

import app.ui.binding2.FormScreenBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.ComposeProgressBinding
import app.ui.binding2.ProgressTextBinding
import app.ui.binding2.AccountFormBinding
import android.text.method.LinkMovementMethod
import android.view.View
import com.bravenor.ui.dashboard.account.addaccount.CampaignSelection
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import com.bravenor.domain.model.campaign.Campaign
import ui.util.localizeText
import ui.util.createClickableLinkText
import app.toolbar.BaseToolbarFragment
import app.leverage.LeverageDispatchAction
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.appbar.MaterialToolbar
import common.ClassificationInput

/**
 * Коллекторы состояния для разных экранов.
 *
 * @param kind вариант обработчика
 * @param view первый объект (привязка или фрагмент)
 * @param fragment второй объект (фрагмент или привязка)
 */
class ViewStateConsumer(
    private val kind: Int,
    private val view: Any,
    private val fragment: Any,
) : FlowCollector<Any?> {
    /**
     * kind picks the branch. The roles of view and fragment change: in kinds 2 and 4 the fragment
     * arrives as view and the binding as fragment.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // value must be a Number within the bounds of dateRangeItems, or items[index] throws.
            0 -> { val index = (value as Number).toInt()
                val b = view as FormScreenBinding
                val items = (fragment as BrisaRenPageFragment).dateRangeItems
                b.headerText.text = items[index]
                // Пользовательский выбор дат показывается только для пункта с индексом 4
                b.customDateRangePicker.visibility = if (index != 4) View.GONE else View.VISIBLE }
            1 -> { val agreementAccepted = value as Boolean
                (view as ComposeProgressBinding).descriptionText.text = (fragment as BrisaRenIntroFragment).let { f -> if (agreementAccepted) f.getString(2131953014) else f.getString(2131953013) } }
            2 -> { val invalid = value as Boolean
                val textInputLayout = (fragment as RegistrationFormBinding).addressLineLabelView
                val f = view as MisaLioFragment

                // The error message string is fetched again on every emit.
                MisaLioFragment.updateInputError(f, textInputLayout, invalid, f.getString(2131953237)) }
            3 -> { val selectedCampaign = value as ClassificationInput
                // A null selection hides the account type label and shows the default campaign
                // text.
                val campaignSelection = selectedCampaign.first as CampaignSelection?
                val updateUserSelected = selectedCampaign.second as Boolean
                val campaignUpdateToRegister = selectedCampaign.third as Campaign?

                (view as AddAccountFragment).let { f -> val b = fragment as AccountFormBinding
                    b.generalAccountTypeLabelView.visibility = if (campaignSelection != null) View.VISIBLE else View.GONE

                    val campaignLabel = if (campaignSelection is CampaignSelection.Campaign) {
                        campaignSelection.campaignName
                    } else {
                        f.getString(2131951970)
                    }

                    // This label is written first because line 250 may overwrite it with the
                    // campaign to register.
                    b.firstDropdown.text = campaignLabel
                    val fileName = b.footerText

                    if (campaignSelection is CampaignSelection.Campaign) {
                        b.toolbar.setTitle(2131951944)
                        fileName.setText(2131951944)

                        // The campaign to register replaces the label only when the user has not
                        // picked one themselves.
                        if (campaignUpdateToRegister != null && !updateUserSelected) {
                            b.generalAccountTypeLabelView.hint = localizeText(2131953391, f)
                            b.firstDropdown.text = campaignUpdateToRegister.name
                        }
                    } else {
                        b.toolbar.setTitle(2131951971)
                        fileName.setText(2131951943)
                    }
                } }
            4 -> { val playgroundPosition = value as String
                val desc = (fragment as ProgressTextBinding).descriptionText

                // playgroundPosition is both formatted into the template and used as the link
                // text, so the link text must appear in the formatted string.
                desc.text = (view as ChangeLeverageFragment).let { f -> f.createClickableLinkText(template = f.getString(2131951882, playgroundPosition), linkText = playgroundPosition, appendSpaceAfterLink = true, isUnderlineLink = false, spanClickCallback = LeverageDispatchAction(0, f, playgroundPosition)) }
                // Without LinkMovementMethod the clickable span receives no clicks.
                desc.movementMethod = LinkMovementMethod.getInstance() }
            else -> { val show = value as Boolean
                val f = view as BaseToolbarFragment
                // A false value does nothing, so any badge already added stays in place.
                if (show) {
                    val context = f.requireContext()
                    val badge = g5.a_2(context, null)
                    val toolbar = fragment as MaterialToolbar
                    // This is posted to the toolbar's queue instead of running inline.
                    toolbar.post(g5.c_2(toolbar, badge))
                } }
        }
    }
}
