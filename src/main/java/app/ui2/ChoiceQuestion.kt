package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.ShapesLocal

/**
 * Two-option selectable toggle for document upload choice questions.
 *
 * *@param modifier Modifier for the container.
 * *@param title Question or title text.
 * *@param subtitle Optional subtitle text.
 * *@param answer Initially selected [AccountState] value.
 * *@param onSelectionChanged Called when the user selects an option.
 * *@param onInfoClicked Callback for the info button.
 */
@Composable
fun ChoiceQuestion(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    answer: AccountState,
    onSelectionChanged: (AccountState) -> Unit,
    onInfoClicked: (String, String) -> Unit,
) {
    // remember has no key, so a later change of answer from the caller is ignored; the selection
    // then follows only user clicks.
    val answerState = remember { mutableStateOf(answer) }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ShapesLocal.current.small,
        color = ColorsLocal.current.surfaceVariant,
        shadowElevation = 4.dp,
    ) {
        // The content class is invoked directly, as a composable call of its own.
        DocumentChoiceContent(title, subtitle, onInfoClicked, onSelectionChanged, answerState)()
    }
}
