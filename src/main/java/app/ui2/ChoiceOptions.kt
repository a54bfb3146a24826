/*
 * Draws a card with a multiple-choice question and keeps the ticked choices in remembered local
 * state. Each row and its checkbox share one toggle closure, which updates that state and then
 * reports the selection filtered through choices.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.ShapesLocal
import app.theme.PaddingsLocal.LocalPaddings

/**
 * A multiple-choice question: title with an optional info icon, then one checkbox per choice.
 * Each toggle passes the whole selection, in the order of choices, to onChoiceSelected.
 */
@Composable
fun ChoiceOptions(
    modifier: Modifier = Modifier,
    title: String,
    tooltip: String?,
    choices: List<String>,
    completion: List<String>,
    onChoiceSelected: (List<String>) -> Unit,
    onInfoClick: (String, String) -> Unit,
) {
    // Remember has no key, so completion is read only on first composition, and later changes from
    // the caller don't reset the ticks. The Set also drops duplicates, and an entry that is not in
    // choices stays in the set but never reaches the callback.
    val selected = remember { mutableStateOf(completion.toSet()) }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ShapesLocal.current.small,
        color = ColorsLocal.current.surfaceVariant,
        shadowElevation = 4.dp,
    ) {
        Column(modifier = Modifier.padding(LocalPaddings.current.padding16)) {
            TitleWithInfo(title = title, link = tooltip, onInfoClicked = onInfoClick)
            // For example, with choices [A, B, C] and {C} selected, tapping A gives {C, A} and the
            // callback receives [A, C]. Two equal choice strings toggle together.
            choices.forEach { choice ->
                val toggle = {
                    selected.value = if (choice in selected.value) selected.value - choice else selected.value + choice
                    onChoiceSelected(choices.filter { it in selected.value })
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = toggle),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The new checked value is ignored and the shared toggle runs instead, so
                    // tapping the box and tapping the row have the same effect.
                    Checkbox(checked = choice in selected.value, onCheckedChange = { toggle() })
                    Text(text = choice)
                }
            }
        }
    }
}
