/*
 * Renders an IB client as a tappable card that switches from a compact header to a full list of
 * details. AccountSection holds the expanded flag in rememberSaveable state, which keeps it across
 * configuration changes. Each tap flips the flag, and animateContentSize animates the size change
 * over 300 ms. ClientHeader shows the login, name, uppercase account type and registration date.
 * ClientDetails repeats these as label and value InfoRows, adds volume, commission, country and
 * currency, and passes taps on the login text to onAccountClicked.
 */
package app.ib.client

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.labelMediumStyle
import app.theme.textInteractive
import app.theme.textSecondary
import ui.util.formatAmount
import ui.util.formatCurrency
import com.bravenor.R
import com.bravenor.domain.model.ib.IbClient
import formats.DateFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import androidx.compose.animation.core.LinearOutSlowInEasing

/**
 * Lays out one label and value pair, with the label in the secondary colour on the left and the
 * value pushed to the right edge.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = TypographyLocal.current.bodyMediumStyle,
            color = ColorsLocal.current.textSecondary,
            modifier = Modifier
        )
        // The weighted spacer takes all leftover width, which is what right-aligns the value text.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = TypographyLocal.current.bodyMediumStyle,
            modifier = Modifier
        )
    }
}

@Composable
fun AccountSection(
    modifier: Modifier = Modifier,
    client: IbClient,
    index: Int,
    onAccountClicked: () -> Unit
) {
    // The card starts collapsed, and the flag lives only inside this composable, so every item
    // tracks its own expansion.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Rows alternate shades by index: 0, 2 and 4 get surfaceVariant, while 1, 3 and 5 get
    // background. A negative odd index gives -1 % 2 == -1, so it falls to background.
    val backgroundColor = if (index % 2 == 0) {
        ColorsLocal.current.surfaceVariant
    } else {
        ColorsLocal.current.background
    }

    // Tapping the row switches between the compact header and the full details.
    Surface(
        onClick = { expanded = !expanded },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(tween(300, easing = LinearOutSlowInEasing)),
        shape = MaterialTheme.shapes.small,
        color = backgroundColor,
        content = {
            if (expanded) {
                // The expanded content replaces the header entirely rather than appearing below
                // it.
                ClientDetails(client, onAccountClicked)
            } else {
                ClientHeader(client)
            }
        }
    )
}

@Composable
fun ClientHeader(client: IbClient) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted left column takes the remaining width, so a long name is cut to one line
        // with an ellipsis instead of pushing the right column off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = client.login,
                style = TypographyLocal.current.labelMediumStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = client.name,
                style = TypographyLocal.current.captionStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = ColorsLocal.current.textSecondary)
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Kotlin's uppercase() ignores the device locale, so "standard" becomes "STANDARD" in
            // any device language.
            Text(
                text = client.accountType.uppercase(),
                style = TypographyLocal.current.labelMediumStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The formatter is built on each composition and uses the device's default zone.
            // ClientDetails formats the date with the same expression, so both views show the same
            // text.
            Text(
                text = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.systemDefault()).format(client.registrationDate),
                style = TypographyLocal.current.captionStyle,
                color = ColorsLocal.current.textSecondary)
        }
    }
}

/**
 * Shows the expanded view: a header row with the login as a link, then one InfoRow per field in a
 * fixed order.
 */
@Composable
fun ClientDetails(client: IbClient,
                  onAccountClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPaddings.current.padding8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPaddings.current.padding4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.account_label),
                style = TypographyLocal.current.labelMediumStyle
            )
            Spacer(modifier = Modifier.weight(1f))

            // Only this text reacts to clicks, calling onAccountClicked. The interactive colour
            // marks it as a link.
            Text(
                text = client.login,
                color = ColorsLocal.current.textInteractive,
                style = TypographyLocal.current.labelMediumStyle,
                modifier = Modifier.clickable(onClick = onAccountClicked),
            )
        }

        InfoRow(stringResource(R.string.name_label), client.name)
        InfoRow(stringResource(R.string.account_type_label), client.accountType.uppercase())
        InfoRow(stringResource(R.string.registration_date_label), DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.systemDefault()).format(client.registrationDate))

        // Volume always goes through formatAmount with 2 as the second argument, the same call the
        // commission row falls back to.
        InfoRow(stringResource(R.string.volume_label), formatAmount(client.volume, 2))
        // With a currency present, the commission goes through formatCurrency with that currency.
        // When the currency is null, it falls back to plain formatAmount.
        InfoRow(stringResource(R.string.commission_label), client.currency?.let { formatCurrency(client.commission, it, null) } ?: formatAmount(client.commission, 2))

        InfoRow(stringResource(R.string.country_label), client.country)
        // When the currency is null, the row is still shown, but with no value text.
        InfoRow(stringResource(R.string.currency_label), client.currency?.currencyCode ?: "")
    }
}
