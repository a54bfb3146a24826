/*
 * Gathers the theme's composition locals behind one object, so composables read colors, sizes,
 * paddings, typography and shapes from the nearest provided value.
 */
package app.theme

import androidx.compose.runtime.Composable

object Theme {
    val colors
        @Composable get() = AppTheme.ColorsLocal.current

    val dimensions
        @Composable get() = DimensionsLocal.LocalDimensions.current

    val paddings
        @Composable get() = PaddingsLocal.LocalPaddings.current

    val typography
        @Composable get() = AppTheme.TypographyLocal.current

    val shapes
        @Composable get() = AppTheme.ShapesLocal.current
}
