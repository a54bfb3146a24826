/*
 * Collects single values from state flows and writes them into the views of the screen that kind
 * selects. Kind 0 fills the reports Period box and shows or hides the custom date picker. Kind 1
 * switches a description text, kind 2 sets an address input error, and kind 4 builds a clickable
 * leverage text. Kind 3, and any kind not listed, does nothing.
 */
package ui.selranex.reports

import app.ui.binding2.FormScreenBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.ComposeProgressBinding
import app.ui.binding2.ProgressTextBinding
import android.text.method.LinkMovementMethod
import android.view.View
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import ui.util.createClickableLinkText
import app.leverage.LeverageDispatchAction
import kotlinx.coroutines.flow.FlowCollector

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
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The index must lie within dateRangeOptions, because the label is read from that list
            // by position.
            0 -> { val index = (value as Number).toInt()
                val b = view as FormScreenBinding
                val items = (fragment as BrisaRenPageFragment).dateRangeOptions
                b.dropdownField.setText(items[index], false)
                // Пользовательский выбор дат показывается только для пункта с индексом 4
                b.customDateRangePicker.visibility = if (index != 4) View.GONE else View.VISIBLE }
            1 -> { val agreementAccepted = value as Boolean
                (view as ComposeProgressBinding).descriptionText.text = (fragment as BrisaRenIntroFragment).let { f -> if (agreementAccepted) f.getString(2131953014) else f.getString(2131953013) } }
            // For kinds 2 and 4 the constructor arguments swap roles: view holds the fragment and
            // fragment holds the binding.
            2 -> { val invalid = value as Boolean
                val textInputLayout = (fragment as RegistrationFormBinding).addressLineLabelView
                val f = view as MisaLioFragment

                MisaLioFragment.updateInputError(f, textInputLayout, invalid, f.getString(2131953237)) }
            4 -> { val playgroundPosition = value as String
                val desc = (fragment as ProgressTextBinding).descriptionText

                desc.text = (view as ChangeLeverageFragment).let { f -> f.createClickableLinkText(fullText = f.getString(2131951882, playgroundPosition), link = playgroundPosition, isUnderlined = false, isBold = false, onLinkClicked = LeverageDispatchAction(0, f, playgroundPosition)) }
                // Clickable spans in a TextView react to taps only once LinkMovementMethod is set,
                // so without this line the link would not respond.
                desc.movementMethod = LinkMovementMethod.getInstance() }
        }
    }
}
