/*
 * Renders a single-choice list of radio rows from RadioItem entries. SelectionMenu keeps the
 * selected index in its own remembered state, seeded from selectedIndex. It gives each row a
 * callback that reports the index through onOptionSelected and then moves the selection.
 * SelectionItem draws one row: the whole row is the selectable target, and a subtitle turns the
 * label into a separately clickable, interactive-colored text. That text reports the subtitle
 * through onSelect, and an optional icon sits at the end.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import app.theme.textInteractive

@Composable
fun SelectionMenu(
    modifier: Modifier,
    items: ArrayList<RadioItem>,
    selectedIndex: Int,
    onSelect: ((String) -> Unit),
    onOptionSelected: (Int) -> Unit
) {
    // The list is remembered against the items passed in, so a different items list passed later
    // replaces the one shown.
    val gratuityItems = remember(items) { mutableStateOf(items) }
    // This remember has no key, so a later change to selectedIndex from the caller does not move
    // the shown selection. After the first composition, only row clicks change it.
    val selectedItem = remember { mutableIntStateOf(selectedIndex) }
    Column(
        modifier = modifier
            .selectableGroup()
            .fillMaxWidth()
            .background(ColorsLocal.current.background),
        verticalArrangement = Arrangement.spacedBy(LocalPaddings.current.padding16),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's click lambda is remembered per index and onOptionSelected, so it is rebuilt
        // only when either changes. It reports first and then selects: clicking row 2 calls
        // onOptionSelected(2), then marks row 2 selected. A row is selected only when its index
        // equals selectedItem.
        gratuityItems.value.forEachIndexed { index, item ->
            val callOnSelect = remember(index, onOptionSelected) { { onOptionSelected(index); selectedItem.intValue = index} }
            SelectionItem(
                text = item.text,
                subtitle = item.link,
                selected = selectedItem.intValue == index,
                iconRes = item.endIcon,
                onSelect = onSelect,
                onClick = callOnSelect
            )
        }
    }
}

/**
 * Both radio colors default to onSurface, so the selected and unselected states differ only in the
 * radio's drawn shape, not its hue.
 */
@Composable
fun SelectionItem(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = TypographyLocal.current.bodyLargeStyle,
    subtitle: String?,
    selected: Boolean,
    iconRes: Int?,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = ColorsLocal.current.onSurface,
        unselectedColor = ColorsLocal.current.onSurface
    ),
    onSelect: (String) -> Unit,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, enabled = true, role = Role.RadioButton, onClick = { onClick() })
            .background(ColorsLocal.current.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole row handles selection, so the radio button itself takes no clicks
        RadioButton(
            selected = selected,
            onClick = null,
            colors = colors
        )
        Spacer(Modifier.width(LocalPaddings.current.padding8))
        // Without a subtitle, the label has no click handler of its own, so taps on it select the
        // row. With a subtitle, the label's own clickable handles taps on the text, calling
        // onSelect with the subtitle, while the rest of the row still selects.
        if (subtitle == null) {
            // weight(1f) gives the label all remaining width, which pushes any icon to the row's
            // end.
            Text(
                text,
                modifier = Modifier.weight(1f),
                style = textStyle
            )
        } else {
            Text(
                text,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onSelect(subtitle) }),
                style = textStyle,
                color = ColorsLocal.current.textInteractive
            )
        }
        // Nothing is drawn when iconRes is null. Otherwise the drawable resource with that id is
        // shown after the label.
        iconRes?.let {
            Image(painterResource(it), contentDescription = "")
        }
    }
}
