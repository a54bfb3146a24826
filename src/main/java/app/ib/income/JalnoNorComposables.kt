/*
 * Renders one income entry as a tappable row that switches between a compact summary and a
 * labelled breakdown. showIncomeToggle holds the only state, a saved boolean, and picks whether
 * showIncomeDetails or showIncomeBreakdown is drawn inside its Surface. The breakdown builds each
 * of its lines through showLabeledValue. All layouts read paddings, colours and typography from
 * the theme's composition locals.
 */
package app.ib.income

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.labelMediumStyle
import app.theme.textSecondary
import com.bravenor.R
import com.bravenor.domain.model.ib.JalnoNor
import formats.DateFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import ui.util.formatAmount
import ui.util.formatCurrency

/**
 * Draws one label and value pair, with the label in the secondary text colour.
 */
@Composable
internal fun showLabeledValue(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = ColorsLocal.current.textSecondary,
            style = TypographyLocal.current.bodyMediumStyle
        )

        // This weighted spacer takes all leftover width, so the value stays against the right edge
        // however long the label is.
        Spacer(Modifier.weight(1f))

        Text(
            text = value,
            style = TypographyLocal.current.bodyMediumStyle
        )
    }
}

@Composable
internal fun showIncomeToggle(
    modifier: Modifier,
    jalnoNor: JalnoNor,
    index: Int,
) {
    // The flag starts false, so the compact summary shows first. rememberSaveable keeps the choice
    // across recomposition and saved-state restoration, such as a configuration change.
    var hideDetails by rememberSaveable { mutableStateOf(false) }
    // Each tap flips the flag, and animateContentSize eases the height change between the two
    // layouts over 300 ms. Even indices get surfaceVariant and odd ones background, so rows 0 and
    // 2 share one colour and row 1 gets the other.
    Surface(
        onClick = { hideDetails = !hideDetails },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(tween(durationMillis = 300)),
        shape = MaterialTheme.shapes.small,
        color = if (index % 2 == 0) ColorsLocal.current.surfaceVariant else ColorsLocal.current.background,
    ) {
        // When hideDetails is false, showIncomeDetails is drawn. When it is true,
        // showIncomeBreakdown is drawn.
        if (!hideDetails) {
            showIncomeDetails(jalnoNor)
        } else {
            showIncomeBreakdown(jalnoNor)
        }
    }
}

/**
 * Lays out the trading account over the client on the left, and the volume over the amount on the
 * right.
 */
@Composable
internal fun showIncomeDetails(
    income: JalnoNor,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = income.tradingAccount,
                style = TypographyLocal.current.labelMediumStyle
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = income.client,
                color = ColorsLocal.current.textSecondary,
                style = TypographyLocal.current.captionStyle
            )
        }
        // This spacer pushes the second column to the end of the row.
        Spacer(Modifier.weight(1f))
        Column {
            // Uses the same formatAmount call as the breakdown's volume line, so both views show
            // the same text.
            Text(
                text = formatAmount(income.volume, 2),
                style = TypographyLocal.current.labelMediumStyle
            )
            Spacer(Modifier.height(4.dp))
            // The amount goes through formatCurrency with the entry's currency and null as the
            // third argument, matching the breakdown's amount line.
            Text(
                text = formatCurrency(income.amount, income.currency, null),
                color = ColorsLocal.current.textSecondary,
                style = TypographyLocal.current.captionStyle
            )

        }
    }
}

/**
 * Shows a header row with the details title and the trading account, then one showLabeledValue
 * line for each field, in a fixed order.
 */
@Composable
internal fun showIncomeBreakdown(
    income: JalnoNor
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding8),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPaddings.current.padding4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.app_buttons_details),
                style = TypographyLocal.current.labelMediumStyle
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = income.tradingAccount,
                style = TypographyLocal.current.labelMediumStyle
            )
        }
        showLabeledValue(
            label = stringResource(R.string.app_client_name_label),
            value = income.client
        )
        // tradedAt is formatted with DateFormats.datePattern in the device's default time zone, so
        // devices in different zones can show different dates.
        showLabeledValue(
            label = stringResource(R.string.app_date_date_label),
            value = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.systemDefault()).format(income.tradedAt)
        )
        showLabeledValue(
            label = stringResource(R.string.app_buttons_volume),
            value = formatAmount(income.volume, 2)
        )
        showLabeledValue(
            label = stringResource(R.string.app_client_account_type_label),
            value = formatCurrency(income.amount, income.currency, null)
        )
        // Locale.ROOT keeps the upper-casing independent of the device language; for example, a
        // Turkish locale would map i to a dotted capital.
        showLabeledValue(
            label = stringResource(R.string.app_buttons_type),
            value = income.accountType.uppercase(Locale.ROOT)
        )
        showLabeledValue(
            label = stringResource(R.string.app_client_currency_code_label),
            value = income.currency.currencyCode
        )
        showLabeledValue(
            label = stringResource(R.string.common_assetInstrument_title),
            value = income.instrument
        )
    }
}
