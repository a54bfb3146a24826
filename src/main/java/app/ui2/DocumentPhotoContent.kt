/*
 * Lays out a document-photo input as one full-width padded column: an optional title row, optional
 * helper text, a file selection section and a preview of the current photo. Each block appears
 * only when its inputs call for it. The caller's callbacks are passed straight down to the child
 * composables rather than handled here.
 */
package app.ui2

import com.bravenor.domain.model.document.DocumentPhoto
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import app.theme.Theme
import app.theme.bodyLargeStyle
import ui.util.isNotNullOrEmpty

@Composable
fun DocumentPhotoContent(
    title: String?,
    textStyle: TextStyle,
    inputLabel: String?,
    isEnabled: Boolean,
    photo: DocumentPhoto?,
    helperText: String?,
    uploadLabel: String,
    uploadHint: String,
    uploadError: String,
    uploadStatus: String,
    onRemove: () -> Unit,
    onPhotoClick: (DocumentPhoto) -> Unit,
    onValueChange: (String, String) -> Unit,
    isUploading: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.paddings.padding8)
    ) {
        // The title row and its 16 spacer are skipped when title is null or empty, so no gap is
        // left above the helper text.
        if (title.isNotNullOrEmpty()) {
            TitleWithInfo(title.orEmpty(), textStyle, inputLabel, onValueChange)
            Spacer(Modifier.height(Theme.paddings.padding16))
        }

        if (helperText.isNotNullOrEmpty()) {
            Text(
                text = helperText.orEmpty(),
                style = AppTheme.typography.bodyLargeStyle
            )
            Spacer(Modifier.height(Theme.paddings.padding20))
        }

        // The selection section shows whenever the input is disabled or no photo is set. A
        // disabled input with a photo therefore shows both this section and the preview, while an
        // enabled input with a photo shows only the preview.
        if (!isEnabled || photo == null) {
            // isUploading controls whether the warning is shown, and tapping the select button
            // calls onRemove.
            fileSelectionSection(
                modifier = Modifier,
                fileSelectButtonTitle = uploadLabel,
                warningMessage = uploadHint,
                fileSizeInfo = uploadError,
                fileFormatInfo = uploadStatus,
                showWarning = isUploading,
                onSelectFileClicked = onRemove
            )
        }

        if (photo != null) {
            // The preview fills the full width when enabled and half of it when disabled. For
            // example, isEnabled false with a photo gives the selection section above a half-width
            // preview.
            documentPreviewItem(
                document = photo,
                onRemoveFileClicked = onPhotoClick,
                modifier = Modifier
                    .fillMaxWidth(fraction = if (isEnabled) 1f else 0.5f))
        }
    }
}
