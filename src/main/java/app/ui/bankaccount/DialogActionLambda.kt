/*
 * Top bar for the add-bank-account screen, with a fixed title string and a close icon that calls
 * onClose.
 */
package app.ui.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.AppTopBar
import app.ui.components.NavigationIcon

@Composable
internal fun AddBankAccountTopBar(onClose: () -> Unit) {
    AppTopBar(
        title = stringResource(2131952771),
        navigationIcon = NavigationIcon.CLOSE,
        onNavigationClick = onClose,
    )
}
