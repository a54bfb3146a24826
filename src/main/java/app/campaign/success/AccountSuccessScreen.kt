/*
 * Builds the Compose screen shown once an account is created. A scrolling body holds a title, an
 * info text, a bulleted list of MT5 setup details and an optional note, and a fixed footer below
 * it holds an OK button. Every text choice follows TradingPlatform.isChinaPlatform on the platform
 * id, so China and default variants do not mix within one render. Link taps in the list go to the
 * caller's ProviderSelectedHandler and the OK tap goes to its NavigateUpAction. The screen keeps
 * no state of its own beyond the scroll position.
 */
package app.campaign.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.theme.AppTheme
import app.theme.Theme
import app.theme.bodyMediumStyle
import app.theme.largeHeadingStyle
import app.theme.textSecondary
import app.ui2.BulletItem
import app.ui2.Button
import app.ui2.RenderList
import com.bravenor.R
import com.bravenor.ui.dashboard.account.success.NavigateUpAction
import com.bravenor.ui.dashboard.account.success.ProviderSelectedHandler
import trading.product.TradingPlatform

/**
 * Apart from the remembered scroll position this holds no state, so passing a different
 * tradingPlatform recomposes every platform-dependent text together.
 */
@Composable
fun AccountSuccessScreen(
    tradingPlatform: TradingPlatform,
    onOkButtonClickListener: NavigateUpAction,
    onDownloadLinkClickListener: ProviderSelectedHandler
) {
    // The content padding from Scaffold is applied to the outer column, so both the body and the
    // footer stay inside the area Scaffold reserves.
    Scaffold(
        content = { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives this column all the height the footer row leaves over, and
                // verticalScroll lets overflowing content scroll inside that space. With long
                // translated text the body scrolls while the OK button stays pinned at the bottom.
                // The padding comes before verticalScroll, so it stays fixed around the viewport
                // instead of scrolling with the content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Theme.paddings.padding16,
                            top = Theme.paddings.padding40,
                            end = Theme.paddings.padding16,
                            bottom = Theme.paddings.padding16
                        )
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    // The title resource is picked by isChinaPlatform on the platform id. The same
                    // check is repeated for the info box and the bullet list below, and all three
                    // must stay in step.
                    Text(
                        text = stringResource(
                            id = if (TradingPlatform.isChinaPlatform(tradingPlatform.id))
                                R.string.create_account_success_message_title_china
                            else
                                R.string.create_account_success_message_title
                        ),
                        modifier = Modifier
                            .padding(horizontal = Theme.paddings.padding24),
                        style = Theme.typography.largeHeadingStyle,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(Theme.paddings.padding8))
                    val infoBoxTextRes = if (TradingPlatform
                            .isChinaPlatform(tradingPlatform.id)
                    ) {
                        R.string.create_account_success_message_info_box_china
                    } else {
                        R.string.create_account_success_message_info_box
                    }
                    Text(
                        text = stringResource(id = infoBoxTextRes),
                        modifier = Modifier
                            .padding(horizontal = Theme.paddings.padding16),
                        color = Theme.colors.textSecondary,
                        style = Theme.typography.bodyMediumStyle,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(Theme.paddings.padding24))
                    // Both branches build four bullets, but their order differs. The China list
                    // gives login name, password, then server name, while the default list gives
                    // login, server, then password. Only the first bullet of each list carries a
                    // link.
                    val mt5SectionItems: List<BulletItem> = if (TradingPlatform
                            .isChinaPlatform(tradingPlatform.id)) {
                        // The download-link text is used twice: as a format argument inside the
                        // first description and as that bullet's link. RenderList therefore
                        // receives the same string that appears in the text.
                        val mt5LinkText = stringResource(
                            id = R.string.create_account_success_mt5_download_link
                        )
                        // Each string is parsed with HtmlCompat.fromHtml in legacy mode, which
                        // turns markup in the resource into styled Spanned text. The null image
                        // getter and tag handler mean no custom image loading or tag handling is
                        // done.
                        listOf(
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(
                                        id = R.string.create_account_success_mt5_description_china,
                                        mt5LinkText
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                ),
                                link = mt5LinkText
                            ),
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.create_account_success_mt5_description_login_name_china),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                )
                            ),
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.create_account_success_mt5_description_login_password_china),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                )
                            ),
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.create_account_success_mt5_description_server_name_china),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                )
                            )
                        )
                    } else {
                        // The default description takes two format arguments, the link text and
                        // tradingPlatform.name, while the China variant takes only the link text.
                        // Changing the placeholders in either resource needs the matching argument
                        // list here.
                        val mt5LinkText = stringResource(
                            id = R.string.create_account_success_mt5_download_link
                        )
                        listOf(
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(
                                        id = R.string.create_account_success_mt5_description,
                                        mt5LinkText,
                                        tradingPlatform.name
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                ),
                                link = mt5LinkText
                            ),
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.create_account_success_mt5_description_login),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                )
                            ),
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.create_account_success_mt5_description_server),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                )
                            ),
                            BulletItem(
                                text = HtmlCompat.fromHtml(
                                    stringResource(id = R.string.create_account_success_mt5_description_password),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                    null,
                                    null
                                )
                            )
                        )
                    }
                    // Modifier order matters: clip comes first so the background takes its shape,
                    // then the background is drawn and padding is added inside it.
                    RenderList(
                        modifier = Modifier
                            .clip(
                                Theme.shapes.medium
                            )
                            .background(color = Theme.colors.surface)
                            .padding(Theme.paddings.padding16),
                        items = mt5SectionItems,
                        header = stringResource(
                            id = R.string.create_account_success_mt5_details_title
                        ),
                        onLinkClicked = onDownloadLinkClickListener
                    )
                    // The note is placed last in the scrolling body, and for most platforms it
                    // renders nothing, which leaves only this spacer.
                    Spacer(modifier = Modifier.height(Theme.paddings.padding24))
                    AccountSuccessNote(tradingPlatform)
                }
                // The footer sits outside the weighted column, so it is measured at its natural
                // height and never scrolls. As with the list above, clip comes before background
                // so the surface colour is cut to the shape. The shape rounds only the top
                // corners, by 16dp, and leaves the bottom edge square.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .background(color = Theme.colors.surface)
                        .padding(Theme.paddings.padding16)
                ) {
                    // The label comes from the Android framework's own OK string, not from an app
                    // resource.
                    Button(
                        text = stringResource(id = android.R.string.ok),
                        onClick = onOkButtonClickListener
                    )
                }
            }
        }
    )
}

/**
 * Shows a single centred note only when the platform id is 1 or 2; for every other id it emits
 * nothing. Its style is read directly from AppTheme.TypographyLocal, not from the Theme.typography
 * used in the screen above.
 */
@Composable
fun AccountSuccessNote(tradingPlatform: TradingPlatform) {
    if (tradingPlatform.id == 1 || tradingPlatform.id == 2) {
        Text(
            text = stringResource(
                id = R.string.create_account_success_message_info_box_progressive_note_content
            ),
            modifier = Modifier
                .padding(horizontal = Theme.paddings.padding24),
            style = AppTheme.TypographyLocal.current.bodyMediumStyle,
            textAlign = TextAlign.Center
        )
    }
}
