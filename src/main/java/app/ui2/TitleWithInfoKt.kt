/*
 * Lays out a title across a full-width row with an optional info icon at its end, and tapping the
 * icon hands both the title and the link to onInfoClicked. The icon and the spacer before it
 * appear only when link passes isNotNullOrEmpty.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.bravenor.R
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import ui.util.isNotNullOrEmpty

@Composable
fun TitleWithInfo(
    title: String,
    style: TextStyle = TypographyLocal.current.bodyLargeStyle,
    link: String?,
    onInfoClicked: (title: String, link: String) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // A weight of 1 gives the title all the width left after the icon, which keeps the icon
        // pinned to the end of the row.
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            style = style
        )
        if (link.isNotNullOrEmpty()) {
            Spacer(modifier = Modifier.width(LocalPaddings.current.padding4))
            // With a null content description, accessibility services treat the icon as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                modifier = Modifier.clickable { link?.let { onInfoClicked(title, link) } },
                contentDescription = null
            )
        }
    }
}
