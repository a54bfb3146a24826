/*
 * Renders the vulnerable-client flag onto the outro screen's views. Each emitted Boolean rewrites
 * the title and description from string resources. The vulnerable case also shows the close button
 * and makes the description clickable.
 */
package dorritro

import android.view.View
import com.bravenor.R
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.databinding.BrisaRenFailureOutroFragmentBinding
import kotlinx.coroutines.flow.FlowCollector
import app.readdocument.DocumentClickListener
import ui.util.setPlaceholderText

// Switches title, description and close button between the vulnerable-client and the regular variant.
internal fun clientVulnerableCollector(
    fragment: BrisaRenFailureOutroFragment,
    binding: BrisaRenFailureOutroFragmentBinding,
) = FlowCollector<Boolean> { isClientVulnerable ->
    if (isClientVulnerable) {
        binding.closeButton.visibility = View.VISIBLE
        binding.titleTextView.text = fragment.getString(R.string.openEmailClientNoAppErrorTitle)
        val description = binding.messageTextView
        // The description text is built from two resources, the main text and its link part.
        description.setPlaceholderText(
            R.string.dorriTroVulnerableDescription,
            R.string.dorriTroVulnerableDescriptionLink
        )
        // The listener is set on the whole description view, not only on the link part.
        description.setOnClickListener(DocumentClickListener(1, fragment))
    } else {
        binding.titleTextView.text = fragment.getString(R.string.dorriTroTitle)
        binding.messageTextView.text = fragment.getString(R.string.dorriTroDescription)
    }
}
