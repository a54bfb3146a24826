/*
 * Builds shared Compose form parts: a button that turns into a centered spinner while loading, a
 * single-line outlined field with an error line, a dropdown of titled entries, and a document
 * photo upload block. Only the dropdown keeps state of its own, which is whether its menu is open.
 * Every text, selection and photo value comes from the caller, and each change goes back out
 * through a callback. The caller must pass the new value back in before the screen shows it.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import app.theme.bodyMediumStyle
import app.theme.titleMediumStyle
import app.ui2.Button
import app.ui2.ButtonStyle
import com.bravenor.domain.model.document.DocumentPhoto

/** The styles of [AppButton]. */
typealias ButtonType = ButtonStyle

/**
 * A full-width button of the given [type]; while [isLoading] a progress indicator takes its place.
 */
@Composable
fun AppButton(modifier: Modifier = Modifier, text: String, isLoading: Boolean = false, type: ButtonType = ButtonType.PRIMARY, onClick: () -> Unit) {
    // While loading, no button is composed, so no tap can reach onClick. The Box fills the width
    // so the spinner sits centered where the button was.
    if (isLoading) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        Button(modifier = modifier, text = text, style = type, onClick = onClick)
    }
}

/**
 * A single-line text field with a floating [label]; [errorMessage] shows under it while [isError].
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    backgroundColor: Color,
    isError: Boolean,
    errorMessage: String,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
) {
    // Typed text appears only after the caller feeds the new string back as value. The supporting
    // slot is null while isError is false, so errorMessage is drawn only on error. The container
    // uses backgroundColor both when focused and when unfocused.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = label) },
        isError = isError,
        supportingText = if (isError) { { Text(text = errorMessage) } } else null,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = backgroundColor, unfocusedContainerColor = backgroundColor),
    )
}

/** One entry of a [DocumentDropdown]: its title, an optional subtitle and an optional icon. */
data class DropdownItem(val title: String, val subtitle: String?, @DrawableRes val iconRes: Int?)

/**
 * Shows the item at [selectedIndex]; a tap on its title passes the title to [onItemClick], the
 * arrow opens the list, and a picked entry's index goes to [onSelectionChange].
 */
@Composable
fun DocumentDropdown(
    modifier: Modifier = Modifier,
    items: List<DropdownItem>,
    selectedIndex: Int,
    onItemClick: (String) -> Unit,
    onSelectionChange: (Int) -> Unit,
) {
    /**
     * Remembered state survives recomposition but starts closed again whenever the dropdown
     * re-enters the composition.
     */
    var isExpanded by remember { mutableStateOf(false) }
    /**
     * getOrNull keeps a bad index from throwing. For example, with three items and selectedIndex 3
     * or -1, selected is null, the title shows as empty, and a tap on it calls nothing.
     */
    val selected = items.getOrNull(selectedIndex)
    Box(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = selected?.title.orEmpty(),
                style = AppTheme.typography.bodyMediumStyle,
                modifier = Modifier.weight(1f).clickable { selected?.let { onItemClick(it.title) } },
            )
            TextButton(onClick = { isExpanded = true }) { Text(text = "▾") }
        }
        // Dismissing the menu only closes it, and no selection callback runs.
        DropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }) {
            // Each entry closes the menu and then passes its list index, not its title, to
            // onSelectionChange. An entry whose iconRes is null gets no leading icon.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(text = item.title)
                            item.subtitle?.let { Text(text = it, style = AppTheme.typography.bodyMediumStyle) }
                        }
                    },
                    leadingIcon = if (item.iconRes != null) { { Image(painter = painterResource(id = item.iconRes), contentDescription = null) } } else null,
                    onClick = {
                        isExpanded = false
                        onSelectionChange(index)
                    },
                )
            }
        }
    }
}

/**
 * The upload section of a document: its texts, the chosen [photo]'s name with a remove action, or
 * the capture button while none is chosen.
 */
@Composable
fun DocumentPhotoUpload(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    hint: String,
    buttonText: String,
    isOptional: Boolean,
    isEnabled: Boolean,
    photo: DocumentPhoto?,
    onCaptureClick: (Any?) -> Unit,
    onRemoveClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // Required documents get an asterisk appended to the title.
        Text(text = if (isOptional) title else "$title *", style = AppTheme.typography.titleMediumStyle)
        Text(text = description, style = AppTheme.typography.bodyMediumStyle)
        // A chosen photo replaces the hint and the capture button with its name and a remove
        // action. Both actions follow isEnabled.
        if (photo != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = photo.name, modifier = Modifier.weight(1f))
                TextButton(onClick = onRemoveClick, enabled = isEnabled) { Text(text = "✕") }
            }
        } else {
            Text(text = hint, style = AppTheme.typography.bodyMediumStyle, modifier = Modifier.padding(top = AppTheme.spacing.small))
            // onCaptureClick always receives null from this button.
            Button(text = buttonText, enabled = isEnabled, style = ButtonStyle.SECONDARY, onClick = { onCaptureClick(null) })
        }
    }
}
