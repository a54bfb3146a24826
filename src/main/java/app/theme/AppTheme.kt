/*
 * Builds the app's Material 3 theme from composition locals for colours, shapes, typography,
 * dimensions and extras. ProvideAppTheme picks one colour scheme (dynamic, the caller's light
 * scheme, or a fixed dark palette) and publishes it with the other values through
 * CompositionLocalProvider. It then wraps the content in MaterialTheme using that same scheme. The
 * accessor properties read the locals back, so they return the nearest enclosing ProvideAppTheme's
 * values, or each local's default outside one.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

object AppTheme {
    /**
     * The default light scheme used outside any provider; ProvideAppTheme also takes it as its
     * light-mode colours when no colors argument is passed.
     */
    val ColorsLocal = staticCompositionLocalOf {
        lightColorScheme(
            primary = LightPrimary,
            onPrimary = LightOnPrimary,
            onPrimaryContainer = LightOnBackground,
            background = LightBackground,
            onBackground = LightOnBackground,
            onSurface = LightOnSurface,
            surfaceVariant = LightSurfaceVariant,
            onSurfaceVariant = LightOnBackground,
            inverseOnSurface = LightInverseOnSurface,
            error = LightError,
            errorContainer = LightErrorContainer,
            outline = LightOutline,
        )
    }

    val ShapesLocal = staticCompositionLocalOf { Shapes() }

    val TypographyLocal = staticCompositionLocalOf { Typography() }

    /**
     * Every default reads the current local, so a nested call with no arguments keeps the outer
     * theme's values and overrides only what is passed.
     */
    @Composable
    fun ProvideAppTheme(
        typography: Typography = TypographyLocal.current,
        dimensions: BravenorDimensions = DimensionsLocal.LocalDimensions.current,
        shapes: Shapes = ShapesLocal.current,
        colors: ColorScheme = ColorsLocal.current,
        extras: ThemeExtras = ExtrasLocal.current,
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit,
    ) {
        val context = LocalContext.current
        // Dynamic colors on Android 12+; otherwise the given scheme in light mode and the built-in dark scheme in dark mode.
        val colorScheme = remember(darkTheme, dynamicColor, colors, context) {
            when {
                // Below API 31 (S), dynamicColor is ignored; with dynamicColor=true and
                // darkTheme=true on Android 11, for example, the fixed dark palette below is used.
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
                }
                // The caller's colors apply only in light mode; in dark mode a passed colors
                // argument is ignored.
                !darkTheme -> colors
                else -> darkColorScheme(
                    primary = DarkPrimary,
                    onPrimary = DarkOnPrimary,
                    onPrimaryContainer = DarkOnBackground,
                    background = DarkBackground,
                    onBackground = DarkOnBackground,
                    onSurface = DarkOnSurface,
                    surfaceVariant = DarkSurfaceVariant,
                    onSurfaceVariant = DarkOnBackground,
                    inverseOnSurface = DarkInverseOnSurface,
                    error = DarkError,
                    errorContainer = DarkErrorContainer,
                    outline = DarkOutline,
                )
            }
        }
        // The same colorScheme goes to ColorsLocal and to MaterialTheme, so AppTheme.colors and
        // MaterialTheme.colorScheme match inside content.
        CompositionLocalProvider(
            ColorsLocal provides colorScheme,
            DimensionsLocal.LocalDimensions provides dimensions,
            ShapesLocal provides shapes,
            TypographyLocal provides typography,
            ExtrasLocal provides extras,
        ) {
            // Only the colour scheme reaches MaterialTheme, so MaterialTheme.typography and shapes
            // keep Material's defaults rather than the provided ones.
            MaterialTheme(colorScheme = colorScheme, content = content)
        }
    }

    val colors: ColorScheme
        @Composable get() = ColorsLocal.current

    val typography: Typography
        @Composable get() = TypographyLocal.current

    /**
     * Reads the same local as paddings; ProvideAppTheme does not provide it, so the value comes
     * from an outer provider or the local's default.
     */
    val spacing: BravenorPaddings
        @Composable get() = PaddingsLocal.LocalPaddings.current

    val paddings: BravenorPaddings
        @Composable get() = PaddingsLocal.LocalPaddings.current
}

/**
 * Applies the app theme to [content] with the default typography, dimensions, shapes and colours.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = AppTheme.ProvideAppTheme(content = content)
