/*
 * Lays out the bank account success screen in Compose: a centered title and message at the top,
 * and one full-width button at the bottom. The caller decides what the button does; isWithdrawFlow
 * only picks the button's label.
 */
package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravenor.R

/**
 * Tells the user the bank account was added; the single button continues the withdrawal when the
 * screen was reached from it, and leaves to settings otherwise.
 */
@Composable
fun SuccessScreen(
    isWithdrawFlow: Boolean,
    onButtonClick: () -> Unit,
) {
    // SpaceBetween within fillMaxSize puts the text block at the top and the button at the bottom
    // of the area inside the 16dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two texts share one inner column, so SpaceBetween treats them as a single block and
        // does not spread them apart.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.bank_account_success_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            // The 8dp top padding keeps the message apart from the title.
            Text(
                text = stringResource(R.string.bank_account_success_message),
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
            )
        }
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(
                    if (isWithdrawFlow) R.string.bank_account_success_continue_withdraw else R.string.bank_account_success_back_to_settings
                )
            )
        }
    }
}
