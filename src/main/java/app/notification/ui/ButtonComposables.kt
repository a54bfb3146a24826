/*
 * Holds reusable row content for a button that shows the localized OK label, passed wherever a
 * button's content lambda is expected.
 */
package app.notification.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bravenor.R

object ButtonComposables {
    val buttonContent:@Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok_button)
        )
    }
}
