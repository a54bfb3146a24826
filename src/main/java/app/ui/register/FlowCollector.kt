/*
 * Applies values emitted by flows to fragment views. type chooses the branch, and both fragment
 * and target are cast to the screen and view binding that branch updates. Type 0 switches the
 * intro layout to its expedited form, type 1 toggles a field error, and any other type writes a
 * date range into two text fields. Every branch touches views directly, so the collector has to
 * run on the main thread.
 */
package app.ui.register

import androidx.compose.runtime.currentComposer
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bravenor.R
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.ComposeProgressBinding
import app.ui.binding2.RegistrationFormBinding
import formats.DateFormats
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class FlowCollector(
    private val type: Int,
    private val fragment: Fragment,
    private val target: Any,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val expedited = value as Boolean
                val introFragment = fragment as BrisaRenIntroFragment
                val binding = target as ComposeProgressBinding
                // Only true changes the layout; false leaves the views untouched.
                if (expedited) {
                    binding.footerText.setText(introFragment.getString(R.string.ai_generated_content_warning))
                    binding.descView.isVisible = false
                    binding.descBulletView.isVisible = true
                    // The plain description is hidden and replaced by the Compose bullet list from
                    // BrisaRenIntroContent.
                    binding.descBulletView.setContent { BrisaRenIntroContent(introFragment) }
                    binding.actionButton.setText(introFragment.getString(2131953018))
                }
            }
            1 -> {
                val visible = value as Boolean
                val binding = target as RegistrationFormBinding
                val layout = binding.streetNumberLabelView
                val kycFragment = fragment as MisaLioFragment
                val message = kycFragment.getString(2131953251)
                // showLayoutError runs with the fragment as receiver, and visible decides whether
                // the message is shown on the layout.
                with(kycFragment) { layout.showLayoutError(visible, message) }
            }
            else -> {
                // The pair is (from, to). from fills fourthInputEdit and to fills firstInputEdit,
                // each formatted in UTC with DateFormats.datePattern.
                val pair = value as Pair<ZonedDateTime?, ZonedDateTime?>
                val from = pair.first
                val to = pair.second
                val historyFragment = fragment as HistoryFilterFragment
                val binding = target as ChipFormBinding
                if (from != null) {
                    val fromView = binding.fourthInputEdit
                    val text = DateTimeFormatter.ofPattern(DateFormats.datePattern)
                        .withZone(ZoneId.of("UTC")).format(from)
                    fromView.setText(text)
                } else {
                    binding.fourthInputEdit.setText(DateFormats.datePattern)
                }
                if (to != null) {
                    val toView = binding.firstInputEdit
                    val text = DateTimeFormatter.ofPattern(DateFormats.datePattern)
                        .withZone(ZoneId.of("UTC")).format(to)
                    toView.setText(text)
                } else {
                    binding.firstInputEdit.setText(DateFormats.datePattern)
                }
            }
        }
    }
}
