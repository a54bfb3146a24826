/*
 * Draws the card for one carousel page, whether it holds a campaign or a notification.
 * PageItemCard supplies the card frame and picks the body from the item's type. TextPageItem shows
 * fixed promotion strings and uses clickableText for the link line. NotificationPageItem shows the
 * notification's own title, text and optional call-to-action. Item callbacks receive the page
 * item, but the close callback receives nothing, so the caller must already know which page is
 * being closed.
 */
package app.notification.ui

import com.bravenor.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme.ColorsLocal
import app.theme.DimensionsLocal.LocalDimensions
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import app.theme.textInteractive
import app.theme.textPrimary
import app.theme.titleMediumStyle
import dashboard.carousel.CarouselItem

@Composable
fun clickableText(
    normalText: String,
    linkText: String,
    pageItem: CarouselItem.CampaignItem,
    onTextClick: (CarouselItem) -> Unit,
) {
    // The pattern "%s" holds no special regex characters, so it matches the literal placeholder.
    // Only its first occurrence is removed. The link text is then appended after everything that
    // remains, not at the placeholder's position: "Trade more %s today" becomes "Trade more
    // today" followed by the link.
    val text = "%s".toRegex().replaceFirst(normalText, "")
    val linkTextColor = ColorsLocal.current.textInteractive
    val annotatedString = buildAnnotatedString {
        append(text)

        // Only the colour differs for the link span; no click handler is attached to the span
        // itself.
        withStyle(SpanStyle(linkTextColor)) {
            append(linkText)
        }
    }

    // The clickable modifier covers the whole Text, so a tap on the plain part also reports
    // pageItem through onTextClick.
    Text(
        text = annotatedString,
        modifier = Modifier
            .padding(end = LocalPaddings.current.padding24)
            .clickable { onTextClick.invoke(pageItem) }
    )
}

@Composable
fun PageItemCard(
    pageItem: CarouselItem,
    onClosedClick: () -> Unit,
    onCardItemClick: (CarouselItem) -> Unit,
    onTextClick: (CarouselItem) -> Unit,
    onButtonClick: (CarouselItem) -> Unit,
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorsLocal.current.surface, RectangleShape),
        elevation = CardDefaults.cardElevation(defaultElevation = LocalDimensions.current.elevationSize4)
    ) {
        // Modifier order matters here. The background is applied before padding, so it fills the
        // full width. The min height and clickable come after padding, so the tappable area is the
        // content inside the 16-step inset. A tap there reports the item through onCardItemClick,
        // separately from the inner button and close handlers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorsLocal.current.surfaceVariant, RectangleShape)
                .padding(LocalPaddings.current.padding16)
                .defaultMinSize(minHeight = LocalDimensions.current.minimumHeightCarouselCard)
                .clickable(onClick = { onCardItemClick.invoke(pageItem) }),
        ) {

            // Any other CarouselItem subtype draws nothing, leaving an empty but still clickable
            // card at its minimum height.
            when (pageItem) {
                is CarouselItem.CampaignItem -> {
                    TextPageItem(
                        pageItem = pageItem,
                        onCloseClick = onClosedClick,
                        onTextClicked = onTextClick,
                        onButtonClick = onButtonClick,
                    )
                }

                is CarouselItem.NotificationItem -> {
                    NotificationPageItem(
                        pageItem = pageItem,
                        onCloseClick = onClosedClick,
                        onButtonClick = onButtonClick
                    )

                }

                else -> {}
            }
        }
    }
}

@Composable
fun TextPageItem(
    pageItem: CarouselItem.CampaignItem,
    onCloseClick: () -> Unit,
    onTextClicked: (CarouselItem) -> Unit,
    onButtonClick: (CarouselItem) -> Unit,
    closeIconRes: Int = R.drawable.ic_close,
) {

    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title the width left after the icon, so a long title is cut to one
        // ellipsized line rather than pushing the close icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.promotions),
            color = ColorsLocal.current.textPrimary,
            style = TypographyLocal.current.titleMediumStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The Spacer has no size of its own; its end padding alone forms the gap before the icon.
        Spacer(
            Modifier
                .align(Alignment.CenterVertically)
                .padding(end = LocalPaddings.current.padding4)
        )
        // The closeIconRes parameter lets callers swap the icon; it defaults to ic_close.
        Image(
            painter = painterResource(id = closeIconRes),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.clickable { onCloseClick.invoke() }
        )
    }

    // padding on a Spacer applies to every side, so this gap is twice padding8 tall.
    Spacer(Modifier.padding(LocalPaddings.current.padding8))
    // onTextClicked is passed positionally as the fourth argument, after the three named ones.
    clickableText(
        normalText = stringResource(id = R.string.start_trading_with_more),
        linkText = stringResource(id = R.string.get_a_deposit_bonus),
        pageItem = pageItem,
        onTextClicked
    )

    Spacer(Modifier.padding(LocalPaddings.current.padding16))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            onClick = { onButtonClick.invoke(pageItem) },
        ) {
            // The button's row scope is handed to ButtonComposables.buttonContent, which supplies
            // the label for the campaign button.
            ButtonComposables.buttonContent(this)
        }
    }

}

@Composable
fun NotificationPageItem(
    pageItem: CarouselItem.NotificationItem,
    onCloseClick: () -> Unit,
    onButtonClick: (CarouselItem) -> Unit,
    closeIconRes: Int = R.drawable.ic_close,
) {
    // All text shown below comes from this notification object rather than from string resources.
    val notification = pageItem.value

    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = notification.title,
            modifier = Modifier.weight(1f),
            color = ColorsLocal.current.textPrimary,
            style = TypographyLocal.current.titleMediumStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(
            Modifier
                .align(Alignment.CenterVertically)
                .padding(end = LocalPaddings.current.padding4)
        )
        Image(
            painter = painterResource(id = closeIconRes),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier
                .clickable { onCloseClick.invoke() }
                .align(Alignment.CenterVertically)
        )
    }

    Spacer(Modifier.padding(LocalPaddings.current.padding8))

    // The end padding keeps the body clear of the right edge, and the text is capped at two lines
    // with an ellipsis.
    Text(
        modifier = Modifier.padding(end = LocalPaddings.current.padding24),
        text = notification.text,
        color = ColorsLocal.current.textPrimary,
        style = TypographyLocal.current.bodyLargeStyle,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )

    Spacer(Modifier.padding(LocalPaddings.current.padding16))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button appears only when isCtaVisible() is true and ctaText is non-null; otherwise
        // the centred Column stays empty but still adds no height.
        if (notification.isCtaVisible()) {
            // Reading ctaText into a local lets the null check smart-cast it to String for the
            // Text below.
            val ctaText = notification.ctaText
            if (ctaText != null) {
                Button(
                    onClick = { onButtonClick.invoke(pageItem) },
                ) {
                    Text(text = ctaText)
                }
            }
        }
    }

}
