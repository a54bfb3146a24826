package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// The light and dark colour schemes of AppTheme, taken from the app's palette in Colors.
val LightPrimary = Colors.blue0A98FF
val LightOnPrimary = Colors.white
val LightBackground = Colors.grayFAFAFA
val LightOnBackground = Colors.black
val LightOnSurface = Colors.gray3C3C3C
val LightSurfaceVariant = Colors.whiteThird
val LightInverseOnSurface = Colors.whiteSecond
val LightError = Colors.redEF0000
val LightErrorContainer = Colors.pinkF9EDED
val LightOutline = Colors.grayBEBEBE

val DarkPrimary = Colors.blue0D82D8
val DarkOnPrimary = Colors.whiteFourth
val DarkBackground = Colors.gray121212
val DarkOnBackground = Colors.whiteFifth
val DarkOnSurface = Colors.grayE3E3E3
val DarkSurfaceVariant = Colors.gray252525
val DarkInverseOnSurface = Colors.blackSecond
val DarkError = Colors.redD70B0B
val DarkErrorContainer = Colors.brown241111
val DarkOutline = Colors.gray5E5E5E

/**
 * Colours of the app that the Material colour scheme has no slot for.
 */
data class ThemeExtras(
    val warning: Color = Colors.orangeF19007,
    val warningBackground: Color = Colors.creamFEF4E6,
)

val ExtrasLocal = staticCompositionLocalOf { ThemeExtras() }

// Text and state colours of the app, read from the colour scheme and the theme extras.
val ColorScheme.textPrimary: Color
    @Composable get() = onSurface

val ColorScheme.textTertiary: Color
    @Composable get() = outline

val ColorScheme.textInteractive: Color
    @Composable get() = primary

val ColorScheme.muted: Color
    @Composable get() = outline

val ColorScheme.warning: Color
    @Composable get() = ExtrasLocal.current.warning

val ColorScheme.warningBackground: Color
    @Composable get() = ExtrasLocal.current.warningBackground

// Status colours: approved in green, pending in orange, expired in red.
val ColorScheme.statusApproved: Color
    @Composable get() = Colors.green00B728

val ColorScheme.statusPending: Color
    @Composable get() = Colors.orangeF5A028

val ColorScheme.statusExpired: Color
    @Composable get() = Colors.redCC0000

// Background of platform notifications: a light tint of the primary colour.
val ColorScheme.platformNotificationBackground: Color
    @Composable get() = primary.copy(alpha = 0.08f)
