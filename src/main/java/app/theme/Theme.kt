package app.theme

import androidx.compose.runtime.Composable

/**
 * These helpers read composition locals, so they only work inside composition and reflect the
 * nearest provider.
 */
object Theme {
    @Composable
    fun getBravenorColors() = AppTheme.ColorsLocal.current

    @Composable
    fun getDimensions() = DimensionsLocal.LocalDimensions.current

    @Composable
    fun getPaddings() = PaddingsLocal.LocalPaddings.current

    @Composable
    fun getTypography() = AppTheme.TypographyLocal.current

    @Composable
    fun getShapes() = AppTheme.ShapesLocal.current
}
