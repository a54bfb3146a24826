/*
 * Renders one bank account as a tappable card that expands to show its full details.
 * bankStatementsSection keeps an expanded flag that a tap on the card flips. It always draws
 * bankAccountSummary and adds bankDetailsContent below it while the flag is true. Both parts label
 * each row through detailItem and color the status badge through getStatusColor and getStatusText,
 * which map the same status id. A tap on a statement link passes a document id, not the shown
 * text, out through onBankDocumentLinkClicked.
 */
package app.ui.bankdetails

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.renderLinkText
import app.theme.AppTheme.ColorsLocal
import app.theme.DimensionsLocal
import app.theme.PaddingsLocal
import app.theme.AppTheme.ShapesLocal
import app.theme.Theme
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.labelMediumStyle
import app.theme.statusApproved
import app.theme.statusExpired
import app.theme.statusPending
import app.theme.textInteractive
import app.theme.textSecondary
import bank.account.BankAccountDetails
import bank.account.BankAccountStatus
import com.bravenor.R
import com.bravenor.data.remote.entity.FieldIdName
import app.document.model.UploadedDocument
import androidx.compose.animation.core.LinearOutSlowInEasing

/**
 * Draws one label and value row, picking its right-hand side in a fixed order. A status badge wins
 * when showStatus is true and status is non-null, then a link when link is non-null, else plain
 * end-aligned text. A row with both a status and a link therefore shows only the badge. A row with
 * showStatus true but a null status falls through to the link or text branch.
 */
@Composable
fun detailItem(
    title: String,
    value: String,
    showStatus: Boolean = false,
    link: String? = null,
    status: FieldIdName<Long>? = null,
    onLinkClick: (String) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.paddings.padding8),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weighted children share whatever width the unweighted ones leave. In the link and text
        // branches the weights 0.8, 0.1 and 0.6 give the title about 53%, the gap about 7% and the
        // value 40%. In the badge branch the badge takes its own width first, and the title gets
        // 8/9 of the rest.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = Theme.paddings.padding8)
                .weight(0.8f),
            style = Theme.typography.bodyMediumStyle,
            color = Theme.colors.textSecondary,
        )
        Spacer(modifier = Modifier.weight(0.1f))
        when {
            // The badge shows getStatusText for the id, not the value argument, so value is not
            // drawn on this path.
            showStatus && status != null -> {
                Text(
                    modifier = Modifier
                        .border(
                            Theme.dimensions.borderStrokeSize1,
                            getStatusColor(status.id),
                            RoundedCornerShape(4),
                        )
                        .padding(
                            vertical = Theme.paddings.padding2,
                            horizontal = Theme.paddings.padding8,
                        ),
                    text = getStatusText(status.id),
                    color = getStatusColor(status.id),
                    style = Theme.typography.captionStyle,
                )
            }

            link != null -> {
                // The whole value string is the link. Tapping it reports the row's link argument.
                renderLinkText(
                    modifier = Modifier.weight(0.6f),
                    fullText = value,
                    linkText = value,
                    style = Theme.typography.bodyMediumStyle.copy(
                        color = Theme.colors.textInteractive,
                        textAlign = TextAlign.End,
                    ),
                    // The clicked text is ignored; the row's own link is reported.
                    onLinkClicked = remember(link, onLinkClick) { { _: String -> onLinkClick(link) } },
                )
            }

            else -> {
                Text(
                    text = value,
                    modifier = Modifier.weight(0.6f),
                    style = Theme.typography.bodyMediumStyle,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Shows the account summary card. Tapping the card toggles the detail rows below the summary, and
 * the animated resize smooths the change in height.
 */
@Composable
fun bankStatementsSection(
    modifier: Modifier,
    bankAccountsDetails: BankAccountDetails,
    uploadedBankStatements: List<UploadedDocument>,
    onBankDocumentLinkClicked: (String) -> Unit,
) {
    // Starts collapsed. Plain remember keeps the flag only while this call stays in composition,
    // so a new composition of the section starts collapsed again.
    var expanded by remember { mutableStateOf(false) }
    // Content size changes animate over 300 ms with LinearOutSlowInEasing. Because
    // animateContentSize wraps the card, the expand and collapse grow and shrink it rather than
    // jump.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearOutSlowInEasing,
                ),
            )
            .padding(
                bottom = PaddingsLocal.LocalPaddings.current.padding8,
                start = PaddingsLocal.LocalPaddings.current.padding8,
                end = PaddingsLocal.LocalPaddings.current.padding8,
                top = PaddingsLocal.LocalPaddings.current.padding2,
            ),
        shape = ShapesLocal.current.small,
        color = ColorsLocal.current.surfaceVariant,
        shadowElevation = DimensionsLocal.LocalDimensions.current.elevationSize4,
        onClick = remember { { expanded = !expanded } },
    ) {
        Column {
            // The summary stays visible in both states, and the details are added under it.
            bankAccountSummary(bankAccountsDetails)
            if (expanded) {
                bankDetailsContent(
                    bankAccountsDetails = bankAccountsDetails,
                    documents = uploadedBankStatements,
                    onBankDocumentLinkClicked = onBankDocumentLinkClicked,
                )
            }
        }
    }
}

/**
 * Lays out two rows. The first holds the account id and bank name, the second the holder name and
 * a status badge. In the first row the weights 1, 0.5 and 1 split the width 40%, 20% and 40%. A
 * long bank name is cut to one line with an ellipsis.
 */
@Composable
fun bankAccountSummary(bankAccountsDetails: BankAccountDetails) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.paddings.padding8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Theme.paddings.padding16),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = bankAccountsDetails.id,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.labelMediumStyle,
                )
                Spacer(modifier = Modifier.weight(0.5f))
                Text(
                    text = bankAccountsDetails.bankName,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.bodyMediumStyle,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Theme.paddings.padding16,
                        vertical = Theme.paddings.padding8,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The Row keeps its default top alignment, so the 16 top padding sets the holder
                // name lower than the badge beside it.
                Text(
                    text = bankAccountsDetails.accountName,
                    modifier = Modifier
                        .padding(top = Theme.paddings.padding16)
                        .weight(1f),
                    style = Theme.typography.bodyMediumStyle,
                    color = Theme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.weight(0.5f))
                Text(
                    modifier = Modifier
                        .border(
                            Theme.dimensions.borderStrokeSize1,
                            getStatusColor(bankAccountsDetails.status.id),
                            RoundedCornerShape(4),
                        )
                        .padding(
                            vertical = Theme.paddings.padding2,
                            horizontal = Theme.paddings.padding8,
                        ),
                    text = getStatusText(bankAccountsDetails.status.id),
                    color = getStatusColor(bankAccountsDetails.status.id),
                    style = Theme.typography.captionStyle,
                )
            }
        }
    }
}

/**
 * Lists the account fields as detailItem rows in a fixed order, under the account id. The
 * sort-code row appears only when bankCodeSort is non-null. The statement row is always drawn.
 */
@Composable
fun bankDetailsContent(
    bankAccountsDetails: BankAccountDetails,
    documents: List<UploadedDocument>,
    onBankDocumentLinkClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = PaddingsLocal.LocalPaddings.current.padding8,
                vertical = PaddingsLocal.LocalPaddings.current.padding32,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = bankAccountsDetails.id,
                modifier = Modifier.padding(
                    start = PaddingsLocal.LocalPaddings.current.padding8,
                    bottom = PaddingsLocal.LocalPaddings.current.padding8,
                ),
                style = TypographyLocal.current.labelMediumStyle,
            )
        }
        detailItem(
            stringResource(R.string.bank_holder_name),
            bankAccountsDetails.accountName,
        )
        detailItem(
            stringResource(R.string.bank_name),
            bankAccountsDetails.bankName,
        )
        detailItem(
            stringResource(R.string.bank_address),
            bankAccountsDetails.bankAddress,
        )
        detailItem(
            stringResource(R.string.bank_account_number),
            bankAccountsDetails.bankAccount,
        )
        bankAccountsDetails.bankCodeSort?.let {
            detailItem(
                title = stringResource(R.string.bank_code_sort),
                value = it,
            )
        }
        // The link is the id of the entry in documents whose id equals the account's document id.
        // If no entry matches, link is null and the row shows plain text. A null document gives an
        // empty value.
        detailItem(
            stringResource(R.string.bank_statements),
            bankAccountsDetails.document?.name ?: "",
            link = documents.find { it.id == bankAccountsDetails.document?.id }?.id,
            onLinkClick = onBankDocumentLinkClicked,
        )

        Spacer(modifier = Modifier.height(PaddingsLocal.LocalPaddings.current.padding16))

        // The status row takes the badge branch, so the badge text comes from getStatusText and
        // status.name is passed but not drawn.
        detailItem(
            title = stringResource(R.string.bank_status),
            value = bankAccountsDetails.status.name,
            showStatus = true,
            status = bankAccountsDetails.status,
        )

        Spacer(modifier = Modifier.height(PaddingsLocal.LocalPaddings.current.padding8))
    }
}

/**
 * Maps the status id through BankAccountStatus.fromValue to a theme color. INCOMPLETE and any
 * unmatched result both use the error color, so an unknown id gets the same border and text color
 * as an incomplete one.
 */
@Composable
fun getStatusColor(status: Long?) = when (BankAccountStatus.fromValue(status)) {
    BankAccountStatus.PENDING -> ColorsLocal.current.statusPending
    BankAccountStatus.ACTIVE -> ColorsLocal.current.statusApproved
    BankAccountStatus.DELETED -> ColorsLocal.current.statusExpired
    BankAccountStatus.INCOMPLETE -> ColorsLocal.current.error
    else -> ColorsLocal.current.error
}

/**
 * Picks the badge label for a status id from string resources through the current Context. An id
 * that fromValue maps to no listed status returns an empty string, which leaves the badge as an
 * empty bordered box.
 */
@Composable
fun getStatusText(status: Long?): String {
    val context = LocalContext.current
    return when (BankAccountStatus.fromValue(status)) {
        BankAccountStatus.ACTIVE -> context.getString(R.string.identity_status_active)
        BankAccountStatus.DELETED -> context.getString(R.string.identity_status_failed)
        BankAccountStatus.PENDING -> context.getString(R.string.identity_status_pending)
        BankAccountStatus.INCOMPLETE -> context.getString(R.string.identity_status_not_verified)
        else -> ""
    }
}
