package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.PaddingsLocal
import app.theme.titleMediumStyle

/** The spacing scale of the screens, the same one as the app theme's paddings. */
val LocalSpacing = PaddingsLocal.LocalPaddings

/** The style of a form section's title. */
@Composable
fun Typography.sectionTitle(): TextStyle = titleMediumStyle
