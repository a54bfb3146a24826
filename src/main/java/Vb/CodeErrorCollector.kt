package Vb

import app.ui.binding2.AuthAppSetupFragmentBinding
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters

/**
 * Shows the code error under the code field; a null error clears it.
 */
class CodeErrorCollector(
    private val fragment: AuthAppSetupFragment,
    private val binding: AuthAppSetupFragmentBinding,
) : FlowCollector<Exception?> {
    override suspend fun emit(value: Exception?) {
        binding.inputLayout.error = value?.let { AppFormatters.throwableMessage(fragment.requireContext(), it, false) }
    }
}
