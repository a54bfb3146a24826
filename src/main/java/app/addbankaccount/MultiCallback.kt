package app.addbankaccount

import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.eldevex.ContestLambda
import app.ralnonor.DocumentItem
import app.register.appendDocuments
import app.register.removeDocument
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.AddBankAccountFragment
import java.time.Instant
import lead.EntitySelectionUpdate

// Reacts to the dialog result: a cancelled dialog is handed over to the navigation controller.
internal fun dialogResultListener(fragment: AddBankAccountFragment): (String, Bundle) -> Unit =
    { _, bundle ->
        val requestCode = bundle.getString("key_request_code")
        if (requestCode == "dialog_cancel") {
            // Only the "dialog_cancel" request code acts; any other result bundle is ignored.
            fragment.findNavController().navigateUp()
        }
    }

/**
 * Updates the selection state first, then rebuilds selectedDocuments, then posts a second update
 * so it sees the new list.
 */
internal fun documentCheckedListener(fragment: LeadStep2Fragment): (DocumentItem, Boolean) -> Unit =
    { item, isChecked ->
        val viewModel = fragment.viewModel
        viewModel.setState(EntitySelectionUpdate(item, isChecked))
        val now = Instant.now().toString()
        viewModel.selectedDocuments = if (isChecked) {
            // Both timestamps are the same instant, taken once per check event.
            appendDocuments(viewModel.selectedDocuments, item, now, now)
        } else {
            removeDocument(viewModel.selectedDocuments, item)
        }
        viewModel.setState(ContestLambda(5, viewModel))
    }

/**
 * Wraps the callback so the caller receives a distinct lambda with the same behaviour.
 */
internal fun forwardingListener(callback: (String, String) -> Unit): (String, String) -> Unit =
    { title, message ->
        callback(title, message)
    }

/**
 * A null text renders as an empty Text rather than being skipped.
 */
internal fun textContent(text: String?): @Composable () -> Unit = {
    Text(
        text = text ?: "",
        style = TypographyLocal.current.bodyMediumStyle,
    )
}
