/*
 * Holds every argument of ChoiceQuestion so the question can be passed around as an object and
 * drawn later. Invoking it calls ChoiceQuestion with the stored values unchanged.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChoiceQuestionLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String?,
    private val answer: AccountState,
    private val onSelectionChanged: (AccountState) -> Unit,
    private val onInfoClicked: (String, String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ChoiceQuestion(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            answer = answer,
            onSelectionChanged = onSelectionChanged,
            onInfoClicked = onInfoClicked,
        )
    }
}
