/*
 * Collects values emitted by a flow and writes each one into a view or fragment. The integer kind
 * picks both the target and the type the value must have. Four kinds turn a Boolean into VISIBLE
 * or GONE on one view. The others set text, submit a list to an adapter, or copy recovery codes to
 * the clipboard. A wrong owner or value type throws ClassCastException when a value arrives.
 */
package app.ui.click

import app.ui.binding2.BottomSheetBinding
import app.ui.binding2.ProgressButtonBinding
import app.ui.binding2.SelectionFormBinding
import app.ui.binding2.ClassificationBinding
import app.ui.binding2.ActionBarBinding
import android.view.View
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import seldador.wallet.PaWalletFragment
import deposit.provider.PaymentProviderBaseFragment
import recoverycodes.ClearTextToCopy
import ui.util.copyResourceToClipboard
import kotlinx.coroutines.flow.FlowCollector

public class ViewStateObserver(@JvmField public val kind: Int, @JvmField public val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String?
                val titleText = (owner as BottomSheetBinding).titleText
                // A null title is shown as an empty string through orEmpty.
                titleText.setText(text.orEmpty())
            }

            1 -> {
                // A null value throws here, because it is cast to a non-null Boolean.
                val isVisible = value as Boolean
                val progressContainer = (owner as ProgressButtonBinding).progressContainer
                // GONE, not INVISIBLE, so the hidden container takes up no layout space.
                val visibility = if (isVisible) View.VISIBLE else View.GONE
                progressContainer.visibility = visibility

            }

            2 -> {
                val codes = value as String?
                val fragment = owner as RecoveryCodesFragment
                // A null emission is ignored. For non-null codes, the ClearTextToCopy state is set
                // first, and then the codes are copied using two string resources.
                if (codes != null) {
                    fragment.viewModel.setState(ClearTextToCopy)
                    fragment.copyResourceToClipboard(codes, 2131952207, 2131952991)
                }
            }

            // The list is cast without checking its element type. If walletAdapter is null, the
            // emitted list is dropped.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<Nothing>?
                (owner as PaWalletFragment).walletAdapter?.submitList(data)
            }

            4 -> {
                val isFormVisible = value as Boolean
                val indiaIdGroup = (owner as SelectionFormBinding).indiaIdGroup
                val visibility = if (isFormVisible) View.VISIBLE else View.GONE
                indiaIdGroup.visibility = visibility

            }

            // No safe call is used here, so every emission reaches submitList, including a null
            // list.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<Nothing>?
                (owner as PaymentProviderBaseFragment).adapter.submitList(data)
            }

            6 -> {
                val isVisible = value as Boolean
                val progressContainer = (owner as ClassificationBinding).progressContainer
                val visibility = if (isVisible) View.VISIBLE else View.GONE
                progressContainer.visibility = visibility

            }

            else -> {
                // Any kind above 6 lands here and expects an ActionBarBinding owner.
                val isVisible = value as Boolean
                val addPhoneButton = (owner as ActionBarBinding).addPhoneButton
                val visibility = if (isVisible) View.VISIBLE else View.GONE
                addPhoneButton.visibility = visibility

            }
        }
    }
}
