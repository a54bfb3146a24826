/*
 * Draws the rows of the document category list and the numbered badge used inside them. Each row
 * shows a status icon or a numbered badge, then the category name, then a chevron that reports the
 * row's category through onAddFileClicked when the row can still accept files. The screen state
 * passed in matters only for the ADDITIONAL category, which stays open while the screen is in
 * ADDITIONAL_DOCUMENTS.
 */
package app.document.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentCategoryStatus
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.textSecondary
import app.theme.titleLargeStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The index is used only as the badge label, and the category sent on click always comes from
 * documentCategoryStatus.
 */
@Composable
fun DocumentStatusItems(screenState: AddDemoAccountError, documentCategoryStatus: DocumentCategoryStatus, index: Int, onAddFileClicked: (DocumentCategory) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = ColorsLocal.current.surface
    ) {
        // With SpaceBetween and the weighted name text in the middle, the status mark sits at the
        // start and the chevron is pushed to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalPaddings.current.padding16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val status = documentCategoryStatus.status
            // Only these three statuses get a status icon; any other status, such as NOT_UPLOADED,
            // shows the numbered badge instead.
            if (status in listOf(CategoryStatus.PENDING_APPROVAL, CategoryStatus.APPROVED, CategoryStatus.REJECTED)) {
                Image(
                    painter = painterResource(
                        when (status) {
                            // Because of the guard above, only REJECTED can reach the else branch
                            // and show ic_rejected.
                            CategoryStatus.PENDING_APPROVAL -> R.drawable.ic_loader
                            CategoryStatus.APPROVED -> R.drawable.ic_checked_mark
                            else -> R.drawable.ic_rejected
                        }
                    ),
                    contentDescription = stringResource(R.string.text_more_info),
                    modifier = Modifier.padding(vertical = LocalPaddings.current.padding8)
                )
            } else {
                NumberBadge(index)
            }
            // weight(1f) lets the name take all remaining width, so a long name does not push the
            // chevron out of the row.
            Text(
                text = documentCategoryStatus.name,
                modifier = Modifier
                    .padding(horizontal = LocalPaddings.current.padding8, vertical = LocalPaddings.current.padding4)
                    .weight(1f),
                color = ColorsLocal.current.textSecondary,
                style = TypographyLocal.current.titleLargeStyle
            )
            // Files can be added to missing or rejected categories, and always to payment documents
            if (status == CategoryStatus.NOT_UPLOADED ||
                status == CategoryStatus.REJECTED ||
                (screenState == AddDemoAccountError.ADDITIONAL_DOCUMENTS && documentCategoryStatus.category == DocumentCategory.ADDITIONAL) ||
                documentCategoryStatus.category == DocumentCategory.PAYMENT_DOCUMENT
            ) {
                // Only the chevron image itself is clickable, because clickable comes after the
                // padding. An APPROVED ADDITIONAL category gets no chevron unless the screen is in
                // ADDITIONAL_DOCUMENTS.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.text_example),
                    modifier = Modifier
                        .padding(vertical = LocalPaddings.current.padding8)
                        .clickable { onAddFileClicked(documentCategoryStatus.category) }
                )
            }
        }
    }
}

@Composable
fun NumberBadge(number: Int) {
    // Centered alignment stacks the number text over the middle of the placeholder image.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_number_placeholder),
            contentDescription = stringResource(R.string.text_more_info),
            modifier = Modifier.padding(vertical = LocalPaddings.current.padding8)
        )
        // The number is printed as its decimal string, so 3 shows as "3", in bold white against
        // the placeholder image.
        Text(
            text = number.toString(),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = TypographyLocal.current.bodyMediumStyle
        )
    }
}
