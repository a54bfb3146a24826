/*
 * Draws the document upload card from a stream of DocumentManagementState: an icon and heading for
 * the current screen state, optional status, hint, upload and footer texts, and the per-category
 * list in between. Four of the five text or icon choices look at the ordinal of screenState; the
 * upload text compares named AddDemoAccountError values and also reads
 * additionalDocumentsUploaded. A tap on a category row in the list is handed upward unchanged
 * through onAddFileClicked, and the card keeps no state of its own beyond what the flow delivers.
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import app.theme.AppTheme.ColorsLocal
import app.theme.DimensionsLocal.LocalDimensions
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.ShapesLocal
import app.theme.AppTheme
import app.theme.Theme
import app.theme.largeHeadingStyle
import app.theme.textSecondary
import app.theme.titleLargeStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads only screenState, screenStateName, categoryStatuses and additionalDocumentsUploaded from
 * the collected state; the callback is the only way a click leaves this card.
 */
@Composable
fun AddFileButton(stateStore: StateFlow<DocumentManagementState>, onAddFileClicked: (DocumentCategory) -> Unit) {
    // Collected as Compose state, so each new DocumentManagementState recomposes the whole card.
    val state by stateStore.collectAsState()
    // Outer card: separated from content above by the top padding and lifted by the shadow
    // elevation, both taken from the current theme locals.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(top = LocalPaddings.current.padding24),
        shape = ShapesLocal.current.medium,
        color = ColorsLocal.current.surfaceVariant,
        shadowElevation = LocalDimensions.current.elevationSize4
    ) {
        // Bottom padding is zero here because the last Spacer in this Column supplies the space
        // below the final text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.paddings.padding16,
                    top = AppTheme.paddings.padding16,
                    end = AppTheme.paddings.padding16,
                    bottom = 0.dp
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.paddings.padding16),
                verticalAlignment = Alignment.Top
            ) {
                // Ordinals 3, 4 and 5 each get their own drawable; every other ordinal, including
                // 0, 1, 2 and 6, falls back to the else drawable, so an ordinal of 5 shows
                // ic_checked_mark.
                Image(
                    painter = painterResource(
                        when (state.screenState.ordinal) {
                            3 -> 2131230961
                            4 -> 2131230962
                            5 -> R.drawable.ic_checked_mark
                            else -> 2131230959
                        }
                    ),
                    contentDescription = stringResource(R.string.text_more_info)
                )
                // The heading shows screenStateName exactly as the state supplies it, not a
                // resource picked here.
                Text(
                    text = state.screenStateName,
                    modifier = Modifier.padding(horizontal = AppTheme.paddings.padding8),
                    textAlign = TextAlign.Left,
                    style = AppTheme.typography.largeHeadingStyle
                )
                Spacer(Modifier.width(AppTheme.paddings.padding8))
            }
            Spacer(Modifier.width(AppTheme.paddings.padding8))

            // -1 means that no text is shown for the current screen state
            val statusTextRes = when (state.screenState.ordinal) {
                1 -> 2131952158
                2, 4 -> 2131952161
                6 -> 2131952101
                else -> -1
            }
            if (statusTextRes != -1) {
                Text(
                    text = stringResource(statusTextRes),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.paddings.padding12,
                        vertical = AppTheme.paddings.padding16
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.titleLargeStyle
                )
            }
            Spacer(Modifier.height(AppTheme.paddings.padding8))

            // The screen state is passed down so each row can decide whether the ADDITIONAL
            // category may still take files.
            DocumentCategoryList(
                screenState = state.screenState,
                categoryStatuses = state.categoryStatuses,
                onAddFileClicked = { onAddFileClicked(it) },
            )

            // Ordinals 3 and 5 map to the same resource, and every other ordinal falls to the else
            // resource.
            val hintTextRes = when (state.screenState.ordinal) {
                3 -> 2131952165
                4 -> 2131952112
                5 -> 2131952165
                else -> 2131952159
            }
            if (hintTextRes != -1) {
                Text(
                    text = stringResource(hintTextRes),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.paddings.padding12,
                        vertical = AppTheme.paddings.padding16
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.titleLargeStyle
                )
            }

            val screenState = state.screenState
            // Branches are tried top to bottom: VERIFICATION_PENDING and DOCUMENTS_APPROVED hide
            // the text, and REJECTED_DOCUMENTS gets its own string. ADDITIONAL_DOCUMENTS hides the
            // text only when additionalDocumentsUploaded is true; with the flag false it reaches
            // the else string.
            val uploadTextRes = when {
                screenState == AddDemoAccountError.VERIFICATION_PENDING -> -1
                screenState == AddDemoAccountError.REJECTED_DOCUMENTS -> 2131952159
                screenState == AddDemoAccountError.DOCUMENTS_APPROVED ||
                    (screenState == AddDemoAccountError.ADDITIONAL_DOCUMENTS && state.additionalDocumentsUploaded) -> -1
                else -> 2131952165
            }
            if (uploadTextRes != -1) {
                Text(
                    text = stringResource(uploadTextRes),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.paddings.padding12,
                        vertical = AppTheme.paddings.padding8
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.titleLargeStyle
                )
            }

            // Only ordinal 4 shows a footer; all other states skip it.
            val footerTextRes = when (state.screenState.ordinal) {
                4 -> 2131952165
                else -> -1
            }
            if (footerTextRes != -1) {
                Text(
                    text = stringResource(footerTextRes),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.paddings.padding12,
                        vertical = AppTheme.paddings.padding8
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.titleLargeStyle
                )
            }
            // Closing space below the last visible text, standing in for the Column's zero bottom
            // padding.
            Spacer(Modifier.height(AppTheme.paddings.padding8))
        }
    }
}
