/*
 * Builds the document upload block. documentUploadSection puts an optional title, caller content
 * and helper text around one of two bodies, and which body it shows depends on whether a photo is
 * present. With a photo it shows documentPreviewItem: a dashed-bordered row with a PDF icon or a
 * thumbnail decoded from the file path, the file name, and a remove button that passes the photo
 * back. Without one it shows fileSelectionSection: a dashed box with a select button and centred
 * warning, size and format lines. No state is kept here; when the caller swaps the photo in or
 * out, the body changes on the next recomposition.
 */
package app.ui2

import com.bravenor.R

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import com.bravenor.domain.model.document.DocumentPhoto
import app.theme.Theme
import app.theme.bodyLargeStyle
import app.theme.captionStyle
import app.theme.textSecondary
import app.theme.warning
import ui.util.isNotNullOrEmpty

@Composable
fun fileSelectionSection(
    modifier: Modifier,
    fileSelectButtonTitle: String,
    warningMessage: String?,
    fileSizeInfo: String,
    fileFormatInfo: String,
    showWarning: Boolean,
    onSelectFileClicked: () -> Unit
) {
    // The same stroke, radius and colour are used in documentPreviewItem, so both bodies of
    // documentUploadSection get matching dashed outlines.
    val dashWidth = Theme.dimensions.borderStrokeSize2
    val dashCornerRadius = Theme.dimensions.radius8
    val dashColor = Theme.colors.outline

    // The passed modifier is not applied; the section always fills the width
    Column(
        modifier = Modifier.fillMaxWidth()
            .dashedBorder(dashWidth, dashCornerRadius, dashColor)
            .padding(horizontal = Theme.paddings.medium, vertical = Theme.paddings.large)
    ) {
        // The lambda wrapper calls the callback with no arguments on each click.
        Button(
            text = fileSelectButtonTitle,
            style = ButtonStyle.SECONDARY,
            onClick = { onSelectFileClicked() }
        )

        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = Theme.paddings.large, vertical = Theme.paddings.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon and the message below are controlled separately, so the icon can show
            // without text and text can show without the icon.
            if (showWarning) {
                Image(
                    painter = painterResource(id = R.drawable.ic_uploadd),
                    contentDescription = stringResource(id = R.string.warning),
                    modifier = Modifier.size(Theme.dimensions.iconSize24),
                    colorFilter = ColorFilter.tint(Theme.colors.warning)
                )
                Spacer(modifier = Modifier.height(Theme.paddings.small))
            }

            // The elvis fallback only gives Text a non-null String inside this guarded branch.
            if (warningMessage.isNotNullOrEmpty()) {
                Text(
                    text = warningMessage ?: "",
                    style = Theme.typography.captionStyle,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(Theme.paddings.small))
            }

            // The size and format lines always show, whatever the warning state.
            Text(
                text = fileSizeInfo,
                style = Theme.typography.captionStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(Theme.paddings.small))

            Text(
                text = fileFormatInfo,
                style = Theme.typography.captionStyle,
                color = Theme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Default values are evaluated during composition, so uploadLabel is read from the current string
 * resources on each call that leaves it out.
 */
@Composable
fun documentUploadSection(
    modifier: Modifier,
    title: String? = null,
    label: String?,
    helperText: String? = null,
    uploadLabel: String = stringResource(id = R.string.uploadNewFile),
    uploadStatus: String?,
    fileSizeInfo: String,
    fileFormatInfo: String,
    isUploading: Boolean = true,
    showError: Boolean,
    photo: DocumentPhoto?,
    textStyle: TextStyle = Theme.typography.bodyLargeStyle,
    backgroundColor: Color = Theme.colors.background,
    content: @Composable () -> Unit = {},
    onRemove: (DocumentPhoto) -> Unit,
    onSelectFileClicked: () -> Unit
    ) {

    // Only this outer Surface receives the caller's modifier; the children below get a bare
    // Modifier.
    Surface(modifier = modifier.fillMaxWidth(), shape = Theme.shapes.small, color = backgroundColor) {
        Column {
            title?.let { Text(text = it, style = textStyle) }
            content()
            // documentPreviewItem returns Unit, which is non-null, so the let never yields null
            // and the run branch runs only when photo itself is null.
            photo?.let {
                documentPreviewItem(
                    modifier = Modifier,
                    document = photo, onRemoveFileClicked = onRemove
                )

            } ?: kotlin.run {
                // uploadStatus becomes the centred warning text, and showError turns the tinted
                // warning icon on.
                fileSelectionSection(
                    modifier = Modifier,
                    fileSelectButtonTitle = uploadLabel,
                    warningMessage = uploadStatus,
                    fileSizeInfo = fileSizeInfo,
                    fileFormatInfo = fileFormatInfo,
                    showWarning = showError,
                    onSelectFileClicked = onSelectFileClicked
                )
            }
            // Helper text follows whichever body was chosen and uses the same textStyle as the
            // title.
            helperText?.let { Text(text = it, style = textStyle) }
        }
    }
}

/**
 * Shows a selected document with a type-dependent preview and its name, plus a remove control that
 * returns the same DocumentPhoto to the caller.
 */
@Composable
fun documentPreviewItem(
    modifier: Modifier,
    document: DocumentPhoto,
    onRemoveFileClicked: (DocumentPhoto) -> Unit
) {
    val dashWidth = Theme.dimensions.borderStrokeSize2
    val dashCornerRadius = Theme.dimensions.radius8
    val dashColor = Theme.colors.outline

    // Modifier order matters here: the rounded background is drawn first, the dashed border over
    // it, and the padding applies inside both.
    Row(
        modifier = modifier
            .background(Theme.colors.surfaceVariant, Theme.shapes.small)
            .dashedBorder(dashWidth, dashCornerRadius, dashColor)
            .padding(Theme.paddings.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left over, which keeps the remove icon at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Only PDF gets the static icon; any other type is treated as an image and decoded
            // from disk.
            if (document.type == DocumentPhoto.Type.PDF) {
                Image(
                    painter = painterResource(id = R.drawable.ic_documentpdf),
                    contentDescription = "",
                    modifier = Modifier
                        .size(Theme.dimensions.iconSize20)
                )
            } else {

                // Decodes the whole file at its absolute path into an Android Bitmap.
                val imageBitmap = BitmapFactory.decodeFile(document.path.absolutePath)
                // Null when the file cannot be decoded as a bitmap, for example a missing path or
                // an unsupported image format; no image is drawn in that case.
                val bitmap = imageBitmap?.asImageBitmap()
                if (bitmap != null) {
                // The painter is reused only while the same ImageBitmap instance is passed as the
                // key.
                val painter = remember(bitmap) {
                    BitmapPainter(bitmap) }
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(Theme.dimensions.iconSize20)
                )
                }
            }

            Spacer(modifier = Modifier.height(Theme.paddings.small))

            Text(
                 text = document.name,
                style = Theme.typography.bodySmall
            )
        }

        // Clicking hands back the displayed document itself, so the caller can tell which file to
        // drop.
        Image(
            painter = painterResource(id = R.drawable.ic_remove),
            contentDescription = stringResource(id = R.string.remove),
            modifier = Modifier.clickable { onRemoveFileClicked(document) },
            colorFilter = ColorFilter.tint(Theme.colors.primary)
        )

    }
}
