/*
 * Draws a full-width surface: an alert icon, the app name as a title and a subtitle, centred in
 * the space above a single button. The primary flag picks both the button's label and its style.
 * True gives the continue label with PRIMARY, and false gives the cancel label with SECONDARY. The
 * button is always enabled, and clicking it calls onClick.
 */
package app.verification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui2.Button
import app.ui2.ButtonStyle
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.titleLargeStyle
import app.theme.bodyLargeStyle
import com.bravenor.R

@Composable
fun PrimaryButton(modifier: Modifier = Modifier, primary: Boolean, onClick: () -> Unit) {
    // The caller's modifier applies only to the Surface; the inner columns start from a fresh
    // Modifier.
    Surface(modifier = modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Content takes the remaining space above the button
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // contentDescription reuses the app name string, so accessibility services
                // announce that name for the icon.
                Image(
                    painter = painterResource(R.drawable.ic_alert_danger_24dp),
                    contentDescription = stringResource(R.string.app_name)
                )
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.padding(top = LocalPaddings.current.padding24),
                    style = MaterialTheme.typography.titleLargeStyle
                )
                Text(
                    text = stringResource(R.string.app_forgot_password_subtitle),
                    modifier = Modifier.padding(top = LocalPaddings.current.padding8),
                    style = MaterialTheme.typography.bodyLargeStyle
                )
            }
            // The button comes after the weighted column, so it is measured at its own height and
            // stays at the bottom while the content fills the rest.
            Button(
                text = if (primary) stringResource(R.string.app_continue) else stringResource(R.string.common_cancel),
                style = if (primary) ButtonStyle.PRIMARY else ButtonStyle.SECONDARY,
                enabled = true
            ) {
                onClick()
            }
        }
    }
}
