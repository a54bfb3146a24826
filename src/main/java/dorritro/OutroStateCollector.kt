/*
 * Renders the expedited flag into the text pair. Expedited shows the under-one-hour value and
 * hides the description, and otherwise it shows the under-five-days value.
 */
package dorritro

import androidx.core.view.isGone
import app.ui.binding2.TextPairBinding
import com.bravenor.R
import com.bravenor.ui.register.brisaren.outro.BrisaRenSuccessOutroFragment
import kotlinx.coroutines.flow.FlowCollector

class OutroStateCollector(
    private val binding: TextPairBinding,
    private val fragment: BrisaRenSuccessOutroFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val valueRes: Int
        val isGone: Boolean

        // For example, true sets less_than_one_hour and isGone to true, so registerDescView is
        // hidden.
        if (value) {
            valueRes = R.string.less_than_one_hour
            isGone = true
        } else {
            valueRes = R.string.less_than_five_days
            isGone = false
        }
        binding.valueText.text = fragment.getString(valueRes)
        binding.registerDescView.isGone = isGone

    }
}
