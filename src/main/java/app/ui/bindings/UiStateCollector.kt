/*
 * Formats emitted values into text or visibility, with the type code choosing among four binders.
 * The two constructor objects swap roles: type 0 reads first as the binding and second as the
 * fragment, type 1 the reverse, and the date and subtitle types use only second. Numeric values
 * may arrive as any Number and are narrowed to Long or Int.
 */
package app.ui.bindings

import androidx.core.view.isVisible
import app.ui.binding2.ButtonTripleTextBinding
import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.ChipProgressBinding
import app.ui.binding2.CodeVerificationBinding
import com.bravenor.R
import com.bravenor.ui.selranex.reports.income.JalnoNorFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import formats.DateFormats
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val type: Int,
    private val first: Any,
    private val second: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> bindCounterText(
                binding = first as CodeVerificationBinding,
                fragment = second as PhoneVerifyFragment,
                value = (value as Number).toLong(),
            )

            1 ->
                bindIncomeCount(
                    binding = second as ChipProgressBinding,
                    fragment = first as JalnoNorFragment,
                    count = (value as Number).toInt(),
                )

            2 ->
                bindFormattedDate(
                    binding = second as ChipFilterFormBinding,
                    value = value as ZonedDateTime?,
                )

            else ->
                bindSubtitle(
                    binding = second as ButtonTripleTextBinding,
                    value = value,
                )
        }
    }

    private fun bindCounterText(
        binding: CodeVerificationBinding,
        fragment: PhoneVerifyFragment,
        value: Long,
    ) {
        // Minutes and seconds of the wait, the seconds padded to two digits: 60 shows as "1:00" and 5 as "0:05".
        val seconds = (value % 60).toString().padStart(length = 2, padChar = '0')
        // Minutes come from integer division, so 125 seconds passes "2" and "05" to the format
        // resource.
        binding.resendCounterView.text = fragment.getString(R.string.phone_verify_counter_format, (value / 60).toString(), seconds)
    }

    private fun bindIncomeCount(
        binding: ChipProgressBinding,
        fragment: JalnoNorFragment,
        count: Int,
    ) {
        binding.chip.text = if (count > 0) {
            fragment.getString(R.string.notifications_number_text_format, count)
        } else {
            fragment.getString(R.string.dashboard_online_now_text)
        }
        // Text is numbered only for a positive count, while the button shows only at exactly zero.
        // So 3 gives numbered text and no button, 0 gives the fallback text and the button, and -1
        // gives the fallback text and no button.
        binding.viewBeldeVanButton.isVisible = count == 0
    }

    private fun bindFormattedDate(
        binding: ChipFilterFormBinding,
        value: ZonedDateTime?,
    ) {
        // The instant is shifted to UTC before formatting, so 02:00 at +03:00 is rendered from
        // 23:00 UTC on the previous day. A null date shows the pattern text itself.
        val text = if (value != null) {
            DateTimeFormatter.ofPattern(DateFormats.datePattern)
                .withZone(ZoneId.of("UTC"))
                .format(value)
        } else {
            DateFormats.datePattern
        }
        binding.firstInputField.setText(text)
    }

    private fun bindSubtitle(binding: ButtonTripleTextBinding, value: Any?) {
        // The cast is unchecked, so only a Pair of String and Boolean binds correctly.
        // actionButton is asserted non-null, so it must exist in this layout.
        val (subtitle, visible) = value as Pair<String, Boolean>
        binding.actionButton!!.apply {
            isVisible = visible
            text = subtitle
        }
    }
}
