/*
 * Adds fixed font sizes and text styles to Material's Typography as composable extension
 * properties. Each style builds a new TextStyle from one of the size properties plus a fixed
 * weight, line height and letter spacing. The receiver's own fields are never read, so every
 * Typography instance gives the same results, for example AppTheme.typography.titleLargeStyle.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

val Typography.fontSize12: TextUnit
    @Composable get() = 12.sp

val Typography.fontSize14: TextUnit
    @Composable get() = 14.sp

val Typography.fontSize16: TextUnit
    @Composable get() = 16.sp

val Typography.fontSize20: TextUnit
    @Composable get() = 20.sp

val Typography.fontSize32: TextUnit
    @Composable get() = 32.sp

/**
 * Line height equals the 32 sp size, and -0.02 em tightens spacing by about 0.64 sp at that size.
 */
val Typography.largeHeadingStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = fontSize32,
        lineHeight = 32.sp,
        letterSpacing = (-0.02).em,
    )

/**
 * A 20 sp font in a 24 sp line leaves 4 sp of leading.
 */
val Typography.titleLargeStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = fontSize20,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
    )

val Typography.titleMediumStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = fontSize16,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
    )

val Typography.bodyLargeStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = fontSize16,
        lineHeight = 24.sp,
        letterSpacing = 0.em,
    )

/**
 * Same line height as bodyLargeStyle at a smaller 14 sp size; 0.02 em adds about 0.28 sp between
 * letters.
 */
val Typography.bodyMediumStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = fontSize14,
        lineHeight = 24.sp,
        letterSpacing = 0.02.em,
    )

/**
 * Differs from bodyMediumStyle only in its Medium weight.
 */
val Typography.labelMediumStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = fontSize14,
        lineHeight = 24.sp,
        letterSpacing = 0.02.em,
    )

/**
 * The one style with a 16 sp line height, for its 12 sp font.
 */
val Typography.captionStyle: TextStyle
    @Composable get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = fontSize12,
        lineHeight = 16.sp,
        letterSpacing = 0.02.em,
    )
