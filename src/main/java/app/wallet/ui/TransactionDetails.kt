/*
 * Renders one wallet transaction as a tappable list item that switches between a compact summary
 * and a full detail view. TransactionActions holds the expanded flag and shows either
 * TransactionSummary or TransactionDetails. Both views show the type name and counterparty text,
 * and both embed TransactionStatus, which reports cancel taps through onCancelClicked. The detail
 * view builds its label and value lines with InfoRow and SlotRow, which emit nothing when their
 * visibility flag is false, so optional fields drop out of the column. Absolute dates use
 * datePattern in UTC, while the summary shows a relative time span instead.
 */
package app.wallet.ui

import android.text.format.DateUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.bravenor.R
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.domain.model.wallet.TransactionState
import formats.DateFormats.datePattern
import formatting.fromToNames
import app.wallet2.getCounterpartyText
import app.wallet2.formatAmount
import app.wallet2.getDirectionLabel
import app.theme.AppTheme
import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.fontSize16
import app.theme.fontSize20
import app.theme.textSecondary
import app.theme.textTertiary
import app.theme.titleLargeStyle
import app.theme.warning
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Lays out the expanded view from top to bottom: header, status, creation and completion dates,
 * from and to names, reference, crypto currency, rate and trading platform. Rows whose optional
 * value is absent are skipped, not shown blank.
 */
@Composable
fun TransactionDetails(transaction: Transaction, onCancelClicked: (Transaction) -> Unit, onRateInfoClicked: () -> Unit) {
    val context = LocalContext.current
    val resources = context.resources
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.contentPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.itemPadding)
        ) {
            Text(
                text = transaction.transactionTypeName,
                style = TypographyLocal.current.titleLargeStyle
            )
            // The weighted spacer takes the width left over after both unweighted texts are
            // measured, which pushes the counterparty text to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = getCounterpartyText(resources, transaction)?:"",
                style = TypographyLocal.current.titleLargeStyle
            )
        }
        // Uses SlotRow rather than InfoRow because the value is a composable, TransactionStatus in
        // its large form, not a plain string.
        SlotRow(
            firstSlot = {
                Text(
                    text = stringResource(R.string.transaction_status),
                    color = ColorsLocal.current.textSecondary,
                    style = TypographyLocal.current.bodyMediumStyle
                )
            },
            secondSlot = { TransactionStatus(transaction, true, onCancelClicked) }
        )

        // The timestamp is formatted in UTC rather than the device's zone, so the same transaction
        // shows the same text on every device.
        fun formattedDate() = DateTimeFormatter.ofPattern(datePattern).withZone(ZoneId.of("UTC")).format(transaction.createdDate)
        InfoRow(
            label = stringResource(2131953434),
            value = formattedDate()
        )
        // Completed transactions show their update time, and other states show a fixed string. If
        // a completed transaction has a null updatedDate, the let yields null and the trailing
        // elvis turns it into an empty value.
        InfoRow(
            label = stringResource(2131953435),
            value = (if (transaction.state.isCompleted) {
                transaction.updatedDate?.let {
                    DateTimeFormatter.ofPattern(datePattern).withZone(ZoneId.of("UTC")).format(it)
                }
            } else {
                stringResource(2131953436)
            }) ?: ""
        )
        // fromToNames returns a pair that is split into the two names. Keying remember on the
        // transaction recomputes the pair only when a transaction that is not equal to the last
        // one arrives.
        val (fromName, toName) = remember(transaction) { fromToNames(resources, transaction) }
        InfoRow(
            label = stringResource(2131953437),
            value = fromName
        )
        InfoRow(
            label = stringResource(2131953442),
            value = toName
        )
        InfoRow(
            label = stringResource(2131953440),
            value = transaction.referenceId
        )
        // A null name hides the row through visible. The empty-string fallback exists only to
        // satisfy the String parameter.
        val cryptoCurrencyName = remember(transaction) { transaction.cryptoCurrencyName }
        InfoRow(
            label = stringResource(2131953433),
            value = cryptoCurrencyName ?: "",
            visible = cryptoCurrencyName != null
        )
        // Only the label is clickable and calls onRateInfoClicked. When rate is null,
        // secondEnabled is false and SlotRow drops the whole row, label included.
        val rate = remember(transaction) { transaction.rate }
        SlotRow(
            firstSlot = {
                Text(
                    text = stringResource(R.string.transaction_rate),
                    modifier = Modifier.clickable { onRateInfoClicked() },
                    color = ColorsLocal.current.textSecondary,
                    style = TypographyLocal.current.bodyMediumStyle
                )
            },
            secondSlot = {
                Text(
                    text = rate.orEmpty(),
                    style = TypographyLocal.current.bodyMediumStyle
                )
            },
            secondEnabled = rate != null
        )
        // Visibility follows the platform id while the text comes from the platform name, so a
        // present id with a null name shows the row with an empty value.
        InfoRow(
            label = stringResource(2131953438),
            value = transaction.tradingAccountPlatformName ?: "",
            visible = transaction.tradingAccountPlatformId != null
        )
    }
}

/**
 * Collapsed view in three rows: the header, the relative creation time beside the small status,
 * and the direction label beside the formatted amount.
 */
@Composable
fun TransactionSummary(transaction: Transaction, onCancelClicked: (Transaction) -> Unit) {
    val context = LocalContext.current
    val resources = context.resources
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.contentPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.itemPadding)
        ) {
            Text(
                text = transaction.transactionTypeName,
                style = AppTheme.typography.titleLargeStyle
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = getCounterpartyText(resources, transaction) ?: "",
                textAlign = TextAlign.End,
                style = AppTheme.typography.titleLargeStyle
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.itemPadding)
        ) {
            // The relative text is computed against the current time only when the transaction key
            // changes. A label such as "5 minutes ago" therefore does not advance while the same
            // transaction stays composed.
            val createdAgo = remember(transaction) {
                DateUtils.getRelativeTimeSpanString(transaction.createdDate.toEpochMilli()).toString()
            }
            Text(
                text = createdAgo,
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.captionStyle
            )
            Spacer(modifier = Modifier.weight(1f))
            TransactionStatus(transaction, large = false, onCancelClicked)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.itemPadding)
        ) {
            val startText = remember(transaction) { getDirectionLabel(resources, transaction) ?: "" }
            Text(
                text = startText,
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.captionStyle
            )
            Spacer(modifier = Modifier.weight(1f))
            // The unweighted start text is measured first, and the remaining width is split 1:2
            // between the spacer and the amount. The amount therefore gets about two thirds of it,
            // right-aligned, and wraps within that width.
            val endText = remember(transaction) { formatAmount(resources, transaction) }
            Text(
                text = endText.orEmpty(),
                modifier = Modifier.weight(2f),
                color = AppTheme.colors.textTertiary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.captionStyle
            )
        }
    }
}

/**
 * Shows the state label in a colour chosen by state. For a cancelable transaction it appends an
 * error-tinted inline icon and makes the whole text tappable to call onCancelClicked.
 */
@Composable
fun TransactionStatus(transaction: Transaction, large: Boolean, onCancelClicked: (Transaction) -> Unit) {
    val text = buildAnnotatedString {
        append(stringResource(transaction.state.stringResourceName))
        if (transaction.isCancelable) {
            // This id must match the key of the inlineContent map below, or the placeholder is
            // left empty.
            appendInlineContent("inline_image_id")
        }
    }
    // The icon is sized in text units that match the large or small style, so it scales with the
    // font like a glyph.
    val iconSize = if (large) TypographyLocal.current.fontSize20 else TypographyLocal.current.fontSize16
    val inlineContent = mapOf(
        "inline_image_id" to InlineTextContent(Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.TextCenter)) {
            Image(
                painter = painterResource(if (large) 2131230944 else 2131230943),
                contentDescription = stringResource(2131953431),
                colorFilter = ColorFilter.tint(ColorsLocal.current.error)
            )
        }
    )
    // Awaiting and pending use the warning colour; cancelled, declined and failed use the error
    // colour; every other state uses the secondary text colour.
    val color = when (transaction.state) {
        in listOf(TransactionState.AWAITING, TransactionState.PENDING) -> ColorsLocal.current.warning
        in listOf(TransactionState.CANCELLED, TransactionState.DECLINED, TransactionState.FAILED) -> ColorsLocal.current.error
        else -> ColorsLocal.current.textSecondary
    }
    // With enabled set to false for non-cancelable transactions, the click handler is never
    // invoked.
    Text(
        text = text,
        modifier = Modifier.clickable(enabled = transaction.isCancelable) { onCancelClicked(transaction) },
        color = color,
        inlineContent = inlineContent,
        style = if (large) TypographyLocal.current.bodyMediumStyle else TypographyLocal.current.captionStyle
    )
}

@Composable
fun TransactionActions(
    modifier: Modifier,
    transaction: Transaction,
    index: Int,
    onCancelClicked: (Transaction) -> Unit,
    onRateInfoClicked: () -> Unit) {
    // rememberSaveable keeps the expanded flag across configuration changes and saved-state
    // restoration. Each call site therefore remembers its own open or closed state.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Alternate the background of neighbouring items
    val color = if (index % 2 == 0) {
        // Even indices such as 0 and 2 get surfaceVariant, and odd ones get background. A negative
        // odd index gives -1 from % 2, which is not 0, so it also gets background.
        ColorsLocal.current.surfaceVariant
    } else {
        ColorsLocal.current.background
    }
    // Tapping anywhere on the surface flips the flag. animateContentSize then animates the height
    // change between summary and details over 300 ms with a decelerating curve.
    Surface(
        onClick = { isExpanded = !isExpanded },
        modifier = modifier.fillMaxWidth().animateContentSize(tween(300, easing = LinearOutSlowInEasing)),
        shape = MaterialTheme.shapes.small,
        color = color
    ) {
        if (isExpanded) {
            TransactionDetails(transaction, onCancelClicked, onRateInfoClicked)
        } else {
            TransactionSummary(transaction, onCancelClicked)
        }
    }
}

/**
 * Returns before emitting anything when hidden, so a hidden row leaves no padding or gap. The
 * label stays unweighted, and the value gets two thirds of the remaining width, right-aligned.
 */
@Composable
fun InfoRow(label: String, value: String, visible: Boolean = true) {
    if(!visible) return

    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.itemPadding)
    ) {
        Text(
            text = label,
            color = ColorsLocal.current.textSecondary,
            style = TypographyLocal.current.bodyMediumStyle
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(2f),
            style = TypographyLocal.current.bodyMediumStyle
        )
    }
}


/**
 * Works like InfoRow but takes composable slots. secondEnabled hides the entire row, first slot
 * included, not just the second slot.
 */
@Composable
fun SlotRow(firstSlot: @Composable () -> Unit, secondSlot: @Composable () -> Unit, secondEnabled: Boolean = true) {
    if (!secondEnabled) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.itemPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        firstSlot()
        // The weighted spacer between the unweighted slots pushes the second slot to the right
        // edge once both slots are measured.
        Spacer(modifier = Modifier.weight(1f))
        secondSlot()
    }
}
