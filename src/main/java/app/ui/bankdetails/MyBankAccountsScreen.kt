/*
 * Renders the bank accounts screen as a scaffold whose top bar holds only a back button and whose
 * body is delegated to ScreenContent. The view model's state flow is collected with lifecycle
 * awareness, so each new state recomposes the body. The back, message and retry callbacks are
 * passed straight through and are not invoked here. InfoText is a separate composable that stacks
 * an information icon above an explanatory text.
 */
package app.ui.bankdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.DimensionsLocal.LocalDimensions
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.Colors
import app.theme.AppTheme.ColorsLocal as ColorSchemeLocal
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import app.theme.contrastLow
import com.bravenor.R

@Composable
fun MyBankAccountsScreen(
    viewModel: MyBankAccountsViewModel,
    onBackClick: () -> Unit,
    onMessage: (String) -> Unit,
    onRetry: () -> Unit
) {

    // Collection pauses while the lifecycle is below STARTED, and reading the delegated value
    // subscribes this composable to recomposition on every state change.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    Scaffold(topBar = {
        TopAppBar2(navigationIcon = {
            IconButton(onBackClick) {
                // Tapping the icon calls onBackClick directly, with no state check.
                Icon(
                    painter = painterResource(id = R.drawable.kyc_back_v70),
                    contentDescription = "Back"
                )
            }
        }) {

        }
    }, content = { ScreenContent(state, onMessage, onRetry) })
}


@Composable
fun InfoText(modifier: Modifier = Modifier) {
    // The caller's modifier applies to the column only, not to the icon or the text inside it.
    Column(modifier = modifier) {
        // The icon sits on the scheme's low-contrast colour.
        val color = ColorSchemeLocal.current.contrastLow
        // Crop scales the drawable to fill the iconSize112 square and clips any overflow, while
        // the background is drawn behind it as a plain rectangle.
        Image(
            painter = painterResource(id = R.drawable.ic_information),
            contentDescription = stringResource(R.string.information_icon),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(LocalDimensions.current.iconSize112)
                .background(color = color, shape = RectangleShape)
        )

        // The top padding separates the text from the icon above it.
        Text(
            text = stringResource(R.string.automatic_imports_text),
            style = TypographyLocal.current.bodyLargeStyle,
            modifier = Modifier.padding(top = LocalPaddings.current.padding40)
        )
    }

}
