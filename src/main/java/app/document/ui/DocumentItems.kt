/*
 * Draws document cards for an uploaded-document list with Compose. UploadedDocumentCard keeps one
 * saveable expanded flag per card and switches on each tap between DocumentTypeHeader and
 * DocumentDetails. DocumentTypeHeader is a compact summary of the type, the status badge and the
 * expiration date. DocumentDetails lists labelled rows through DocumentLabel, then a row of action
 * icons. Both views colour the status badge through statusColor, keyed by the status id, and
 * format instants with the shared date pattern in UTC.
 */
package app.document.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppTheme
import app.theme.DimensionsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.Theme
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.labelMediumStyle
import app.theme.statusApproved
import app.theme.statusPending
import app.theme.textSecondary
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import formats.DateFormats
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.document.model.UploadedDocument
import com.bravenor.domain.model.document.IdNamePair
import ui.util.DocumentUtils

/**
 * Shows one label/value row. When showStatus is set and status is non-null, a bordered badge with
 * the status name replaces the value, so value is ignored in that case. With showStatus true but
 * status null, the plain value is shown instead.
 */
@Composable
fun DocumentLabel(label: String, value: String, showStatus: Boolean = false, status: IdNamePair? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding8),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            modifier = Modifier
                .padding(end = LocalPaddings.current.padding8),
            color = AppTheme.ColorsLocal.current.textSecondary,
            style = AppTheme.TypographyLocal.current.bodyMediumStyle,
        )

        // The weighted spacer takes all leftover width, which pushes the value or badge to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        if (showStatus && status != null) {
            // Border and text both take their colour from statusColor, so the badge outline always
            // matches its text.
            Text(
                text = status.name,
                modifier = Modifier
                    .border(DimensionsLocal.LocalDimensions.current.borderStrokeSize1,
                        statusColor(status.id), RoundedCornerShape(4))
                    .padding(horizontal = LocalPaddings.current.padding8, vertical = LocalPaddings.current.padding4),
                color = statusColor(status.id),
                style = AppTheme.TypographyLocal.current.captionStyle
            )
        } else {
            // Forces left-to-right layout for the value only, so dates and similar values keep
            // their character order in right-to-left locales while the row itself still mirrors.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // A long value is cut to one line with an ellipsis rather than wrapped.
                Text(
                    text = value,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.TypographyLocal.current.bodyMediumStyle
                )
            }
        }
    }
}

/**
 * Tapping the card flips the expanded flag. expiry and selectedId are used only by the detail
 * view, to decide whether the re-upload icon appears.
 */
@Composable
fun UploadedDocumentCard(uploadedDocument: UploadedDocument, expiry: Instant?, selectedId: String?,
                         onDeleteFileClicked: (String) -> Unit, onReUploadFileClicked: (DocumentCategory) -> Unit, onDownloadFileClicked: (String) -> Unit) {
    // rememberSaveable keeps the flag across recreation such as rotation. Each card starts from
    // ExpandedStateDefault.
    var expanded by rememberSaveable { mutableStateOf(ExpandedStateDefault) }

    Surface(
        onClick = { expanded = !expanded },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalPaddings.current.padding8),
        shape = AppTheme.ShapesLocal.current.small,
        color = AppTheme.ColorsLocal.current.surfaceVariant,
        shadowElevation = DimensionsLocal.LocalDimensions.current.elevationSize4,
    ) {

        // Only one of the two views is composed at a time. The card's callbacks go to
        // DocumentDetails in order: onReUploadFileClicked lands in onCategoryClick and
        // onDownloadFileClicked in onNameChange.
        if (!expanded)
            DocumentTypeHeader(uploadedDocument)
        else
            DocumentDetails(uploadedDocument, expiry, selectedId, onDeleteFileClicked, onReUploadFileClicked, onDownloadFileClicked)
    }
}

/**
 * The collapsed summary uses two columns. The weighted left column stacks the type name over an
 * expiration caption and takes the spare width, so the right column, with the status badge over
 * the date, hugs the end edge.
 */
@Composable
fun DocumentTypeHeader(uploadedDocument: UploadedDocument) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.paddings.padding16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The title comes from getDocumentTypeName, given the type id, the type name and the
            // current Context.
            Text(
                text = getDocumentTypeName(uploadedDocument.documentType.id, uploadedDocument.documentType.name, LocalContext.current),
                style = AppTheme.typography.labelMediumStyle
            )
            Spacer(modifier = Modifier.height(AppTheme.paddings.padding16))
            Text(
                text = stringResource(id = R.string.ExpirationDate),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMediumStyle
            )
        }
        Spacer(modifier = Modifier.width(AppTheme.paddings.padding8))
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = uploadedDocument.status.name,
                modifier = Modifier
                    .border(DimensionsLocal.LocalDimensions.current.borderStrokeSize1,
                        statusColor(uploadedDocument.status.id),
                        RoundedCornerShape(4))
                    .padding(horizontal = AppTheme.paddings.padding8, vertical = AppTheme.paddings.padding4),
                color = statusColor(uploadedDocument.status.id),
                style = AppTheme.typography.captionStyle
            )
            Spacer(modifier = Modifier.height(AppTheme.paddings.padding8))
            Text(
                text = uploadedDocument.expirationDate?.let {
                    // A null expirationDate shows as empty text. The formatter needs a zone
                    // because an Instant has no calendar fields, and formatting one without a zone
                    // throws. Example: an instant at 23:30 UTC shows that UTC day, even for users
                    // whose local clock has passed midnight.
                    DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC")).format(it) } ?: "",
                style = AppTheme.typography.bodyMediumStyle
            )
        }
    }
}
/**
 * The expanded view shows the type title and four label rows, then the action icon row unless the
 * status id is 5.
 */
@Composable
fun DocumentDetails(document: UploadedDocument, expiry: Instant?, selectedId: String?,
                    onDeleteFileClicked: (String) -> Unit, onCategoryClick: (DocumentCategory) -> Unit, onNameChange: (String) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalPaddings.current.padding8, vertical = LocalPaddings.current.padding16),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getDocumentTypeName(document.documentType.id, document.documentType.name, LocalContext.current),
                modifier = Modifier
                    .padding(start = LocalPaddings.current.padding8, bottom = LocalPaddings.current.padding8),
                style = AppTheme.TypographyLocal.current.labelMediumStyle
            )
        }
        // One UTC formatter serves both dates, so they match the date shown in the collapsed
        // header.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC"))
        DocumentLabel(label = stringResource(R.string.activity_document_vault_document_category), value = document.categoryName)
        DocumentLabel(label = stringResource(id = R.string.ExpirationDate), value = document.expirationDate?.let { formatter.format(it) } ?: "")
        DocumentLabel(label = stringResource(id = R.string.SubmittedAt), value = document.submittedAt?.let { formatter.format(it) } ?: "")
        // The status row passes showStatus with the status, so DocumentLabel draws the badge and
        // the value string is not displayed.
        DocumentLabel(label = stringResource(id = R.string.Status), value = document.status.name, showStatus = true, status = document.status)
        Spacer(modifier = Modifier.height(LocalPaddings.current.padding8))
        // Status id 5 skips the action row entirely; the spacer above it still renders.
        if (document.status.id != 5L) {

            // Delete is offered only for status id 1, while ids 1, 3 and 4 always allow re-upload.
            val showDelete: Boolean = document.status.id == 1L
            val isPrim: Boolean = document.status.id == 1L
                    || document.status.id == 3L
                    || document.status.id == 4L

            // Days left come from DocumentUtils.daysUntilExpiration on the card's expiry. A null
            // expiry yields 0, which blocks the status-2 path below.
            val offsetStart = expiry?.let { DocumentUtils.daysUntilExpiration(it) } ?: 0

            // Outside ids 1, 3 and 4, the upload icon shows only when this card is the selected
            // document, its status id is 2 and more than zero days remain. Example: id 2,
            // selectedId equal to document.id and 10 days left gives true. The same card with 0
            // days left, or with a different selectedId, gives false.
            val showUpload: Boolean = if (isPrim) true else if (selectedId != null && document.id == selectedId &&
                document.status.id == 2L && offsetStart > 0) true else false

            // Preview is offered whenever the document has a non-empty file name, whatever its
            // status.
            val showEye = document.fileName.isNotEmpty()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPaddings.current.padding4),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Unavailable actions stay invisible but keep their place in the row
                Image(
                    painter = painterResource(id = R.drawable.ic_open_iconstore_file_round),
                    contentDescription = stringResource(id = R.string.ReUpload),
                    modifier = Modifier
                        .clickable(enabled = showUpload, onClick = { onCategoryClick(document.category) })
                        .alpha(if (showUpload) 1f else 0f)
                )
                // A disabled clickable with zero alpha means a hidden icon neither draws nor
                // reacts to taps. The eye icon hands document.id to onNameChange, which the card
                // wires to its download callback.
                Image(
                    painter = painterResource(id = R.drawable.ic_open_iconstore_eye),
                    contentDescription = stringResource(id = R.string.act_documents__Preview),
                    modifier = Modifier
                        .clickable(enabled = showEye, onClick = { onNameChange(document.id) })
                        .alpha(if (showEye) 1f else 0f)
                )
                // Delete passes document.id to the callback, while the re-upload icon passes the
                // document's category.
                Image(
                    painter = painterResource(id = R.drawable.ic_open_iconstore_delete),
                    contentDescription = stringResource(id = R.string.act_profile_change__Delete),
                    modifier = Modifier
                        .clickable(enabled = showDelete, onClick = { onDeleteFileClicked(document.id) })
                        .alpha(if (showDelete) 1f else 0f)
                )
            }
        }
    }
}

/**
 * Maps status id 1 to statusPending and 2 to statusApproved. Every other id, including 3, 4 and 5,
 * gets the theme's error colour. It must be composable because it reads colours from a
 * CompositionLocal.
 */
@Composable
fun statusColor(id: Long): Color {
    return when (id) {
        1L -> AppTheme.ColorsLocal.current.statusPending
        2L -> AppTheme.ColorsLocal.current.statusApproved
        else -> AppTheme.ColorsLocal.current.error
    }
}

/**
 * Cards start collapsed, showing the header view.
 */
private val ExpandedStateDefault = false
