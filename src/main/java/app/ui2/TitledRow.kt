/*
 * Draws a card with a titled one-line text field whose text lives in remembered local state. Each
 * edit updates that state first, so the field shows the typed text, and then forwards the same
 * string to the caller.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.ShapesLocal
import app.theme.PaddingsLocal.LocalPaddings

/**
 * A short free-text question: title with an optional info icon above a one-line field. Every edit
 * is passed to onChangeRegularCompletion; the field starts from completion.
 */
@Composable
fun TitledRow(
    modifier: Modifier,
    title: String,
    tooltip: String?,
    completion: String,
    placeholderValue: String,
    onInfoClick: (String, String) -> Unit,
    onChangeRegularCompletion: (String) -> Unit,
) {
    // Seeded from completion only on first composition, so a later completion from the caller is
    // not shown while this stays composed.
    val text = remember { mutableStateOf(completion) }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ShapesLocal.current.small,
        color = ColorsLocal.current.surfaceVariant,
        shadowElevation = 4.dp,
    ) {
        Column(modifier = Modifier.padding(LocalPaddings.current.padding16)) {
            TitleWithInfo(title = title, link = tooltip, onInfoClicked = onInfoClick)
            // The placeholder shows only while the text is empty, and singleLine keeps the input
            // on one line.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalPaddings.current.padding8),
                value = text.value,
                onValueChange = {
                    text.value = it
                    onChangeRegularCompletion(it)
                },
                placeholder = { Text(text = placeholderValue) },
                singleLine = true,
            )
        }
    }
}
