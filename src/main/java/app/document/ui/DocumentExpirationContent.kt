/*
 * Renders the body of the document expiration card as a composable function object: a header row
 * with the expiration icon and title, then an optional message. The message depends on two inputs
 * read during composition: the days left until expirationDate, computed by DocumentUtils, and the
 * documentTypeName of the held State. State.value is read inside invoke, so each new
 * DocumentManagementState makes this content recompose. The choice of string and the choice of its
 * format arguments follow the same order of checks: a positive day count first, then a non-null
 * type name.
 */
package app.document.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bravenor.R
import app.theme.AppTheme
import app.theme.bodyLargeStyle
import app.theme.bodyMediumStyle
import app.theme.textSecondary
import java.time.Instant
import ui.util.DocumentUtils

/**
 * Holds the State rather than its value, so each invoke sees the latest emitted state.
 */
internal class DocumentExpirationContent(
    private val expirationDate: Instant,
    private val expirationState: State<DocumentManagementState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.paddings.padding16,
                    top = AppTheme.paddings.padding16,
                    end = AppTheme.paddings.padding16,
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.paddings.padding16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_document_expiration),
                    contentDescription = stringResource(id = R.string.document_expiration_icon_description),
                )
                Text(
                    text = stringResource(id = R.string.document_expiration_title),
                    modifier = Modifier.padding(horizontal = AppTheme.paddings.padding8),
                    textAlign = TextAlign.Left,
                    style = AppTheme.typography.bodyLargeStyle,
                )
                Spacer(
                    modifier = Modifier
                        .width(width = AppTheme.paddings.padding8),
                )
            }

            Spacer(
                modifier = Modifier
                    .width(width = AppTheme.paddings.padding8),
            )
            // Example: 5 days left gives the update message whatever the type name is. Zero or
            // fewer days with a type name gives the rejected message. Zero or fewer days with a
            // null name gives null, so no message is shown.
            val expiryMessageId = when {
                DocumentUtils.daysUntilExpiration(expirationDate) > 0 -> R.string.account_creation_kyc_update_document_expiration_message
                expirationState.value.documentTypeName != null -> R.string.account_creation_kyc_alert_card_expiration_rejected_message
                else -> null
            }

            // When the id is null, neither the message Text nor the trailing spacer is composed,
            // and only the header row remains.
            expiryMessageId?.let { messageId ->
                val screenState = expirationState.value
                // Format arguments are filled in from the days left or the type name; otherwise
                // the chosen string is resolved without arguments.
                // Computed again here rather than reused from the when above, so both reads
                // use the same expirationDate.
                val daysUntilExpiration = DocumentUtils.daysUntilExpiration(expirationDate)
                val documentTypeName = screenState.documentTypeName
                val documentExpirationMessage = when {
                    // The day count is the only format argument.
                    daysUntilExpiration > 0 -> stringResource(messageId, daysUntilExpiration)
                    // The type name is supplied as both the first and the second format argument.
                    documentTypeName != null -> stringResource(messageId, documentTypeName, documentTypeName)
                    else -> stringResource(messageId)
                }
                Text(
                    text = documentExpirationMessage,
                    modifier = Modifier.padding(
                        horizontal = AppTheme.paddings.padding4,
                        vertical = AppTheme.paddings.padding16,
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMediumStyle,
                )
                // This is the bottom gap after the message, since the Column's padding has no
                // bottom side.
                Spacer(modifier = Modifier.height(AppTheme.paddings.padding8))
            }
        }
    }
}
