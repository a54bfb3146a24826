/*
 * Holds two reusable composable lambdas for a sheet: a full-width title header on a low-contrast
 * background, and a centered button label, both styled from the theme.
 */
package app.accountpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.PaddingsLocal
import app.theme.contrastLow
import app.theme.titleLargeStyle
import app.theme.titleMediumStyle

object SheetComposables {
  /**
   * Reads colors, paddings and typography from composition locals, so it must run inside a
   * composition where the theme provides them.
   */
  val titleContent: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(AppTheme.ColorsLocal.current.contrastLow)
        .padding(PaddingsLocal.LocalPaddings.current.padding16)
    ) {
      Text(
        text = stringResource(2131952732),
        style = AppTheme.TypographyLocal.current.titleLargeStyle
      )
    }
  }

  /**
   * The RowScope receiver is what allows align(Alignment.CenterVertically), so this must be placed
   * in a Row, such as a button's content slot.
   */
  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(2131951812),
      modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
      color = AppTheme.ColorsLocal.current.onSurface,
      textAlign = TextAlign.Center,
      style = AppTheme.TypographyLocal.current.titleMediumStyle
    )
  }
}
