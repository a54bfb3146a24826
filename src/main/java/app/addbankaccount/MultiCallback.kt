/*
 * Small helpers for the bank-account form: a dialog-result listener, a pass-through title/message
 * callback, and a composable that renders optional text.
 */
package app.addbankaccount

import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.AddBankAccountFragment

// Reacts to the dialog result: a cancelled dialog is handed over to the navigation controller.
internal fun dialogResultListener(fragment: AddBankAccountFragment): (String, Bundle) -> Unit =
    { _, bundle ->
        val requestCode = bundle.getString("key_request_code")
        if (requestCode == "dialog_cancel") {
            // Any other request code, including "dialog_error", is ignored.
            fragment.findNavController().navigateUp()
        }
    }

/**
 * Returns a new lambda that passes title and message unchanged to the given callback.
 */
internal fun forwardingListener(callback: (String, String) -> Unit): (String, String) -> Unit =
    { title, message ->
        callback(title, message)
    }

/**
 * A null text is shown as an empty string in the body-medium style of the theme typography.
 */
internal fun textContent(text: String?): @Composable () -> Unit = {
    Text(
        text = text ?: "",
        style = TypographyLocal.current.bodyMediumStyle,
    )
}
