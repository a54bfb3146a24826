/*
 * Lays out the two-option body of ChoiceQuestion: a title row with an info action, then two
 * SelectableItems side by side. answerState is shared with ChoiceQuestion, and each click writes
 * it before calling onSelectionChanged. This way the highlight moves at once, even if the caller
 * never passes a new answer.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.PaddingsLocal.LocalPaddings

class DocumentChoiceContent(
    private val title: String,
    private val subtitle: String?,
    private val onInfoClicked: (String, String) -> Unit,
    private val onSelectionChanged: (AccountState) -> Unit,
    private val answerState: MutableState<AccountState>,
) {

    @Composable
    operator fun invoke() {
        val p16 = LocalPaddings.current.padding16
        Column(modifier = Modifier.padding(p16)) {
            TitleWithInfo(
                title = title,
                link = subtitle,
                onInfoClicked = onInfoClicked,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = p16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An item shows as selected only when the state equals its own value, so any other
                // AccountState value leaves both items unselected.
                SelectableItem(
                    text = stringResource(2131952215),
                    selected = answerState.value == AccountState.NO,
                    onClick = remember(onSelectionChanged) {
                        {
                            answerState.value = AccountState.NO
                            onSelectionChanged(AccountState.NO)
                        }
                    },
                )
                Spacer(
                    modifier = Modifier.width(LocalPaddings.current.padding20),
                )
                SelectableItem(
                    text = stringResource(2131952216),
                    selected = answerState.value == AccountState.YES,
                    onClick = remember(onSelectionChanged) {
                        // Does the same as the first item's lambda, setting YES and then
                        // notifying, but as a named class.
                        OnYesClickedAction(onSelectionChanged, answerState)
                    },
                )
            }
        }
    }
}
