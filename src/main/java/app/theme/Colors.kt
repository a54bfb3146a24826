/*
 * Holds the app's fixed palette as named Compose colors in one object. The light and dark text and
 * contrast entries are picked between by the ColorScheme extensions in TextColors.
 */
package app.theme

/**
 * Each value is a Compose Color: Color.White, Color.Black or a packed ARGB Long. Several entries share
 * the same value: redCC0000 and redCC0000Second, the white variants, black and blackSecond, and
 * gray868686 and textSecondaryLight. Changing one of them does not change the others.
 */
object Colors {
    /**
     * These literals exceed the Int range, so each one is a Long and selects Color's Long
     * overload, which reads the value as ARGB.
     */
    val red890000 = androidx.compose.ui.graphics.Color(4287168512)
    val redCC0000 = androidx.compose.ui.graphics.Color(4291559424)
    val green00B728 = androidx.compose.ui.graphics.Color(4278236968)
    val orangeF5A028 = androidx.compose.ui.graphics.Color(4294287400)
    val gray868686 = androidx.compose.ui.graphics.Color(4287006342)
    val redCC0000Second = androidx.compose.ui.graphics.Color(4291559424)
    /**
     * These are Compose's predefined opaque constants rather than packed Longs. The white and
     * black variants below use them the same way.
     */
    val white = androidx.compose.ui.graphics.Color.White
    val black = androidx.compose.ui.graphics.Color.Black
    val whiteSecond = androidx.compose.ui.graphics.Color.White
    val grayFAFAFA = androidx.compose.ui.graphics.Color(4294638330)
    val whiteThird = androidx.compose.ui.graphics.Color.White
    val gray3C3C3C = androidx.compose.ui.graphics.Color(4282137660)
    /**
     * ColorScheme.textSecondary returns this value when the system is not in dark theme.
     */
    val textSecondaryLight = androidx.compose.ui.graphics.Color(4287006342)
    /**
     * ColorScheme.contrastLow returns this value when the system is not in dark theme.
     */
    val contrastLowLight = androidx.compose.ui.graphics.Color(4293717228)
    val gray3E3E3E = androidx.compose.ui.graphics.Color(4282269246)
    val blue0A98FF = androidx.compose.ui.graphics.Color(4278884607)
    val grayBEBEBE = androidx.compose.ui.graphics.Color(4290690750)
    val orangeF19007 = androidx.compose.ui.graphics.Color(4294021127)
    val redEF0000 = androidx.compose.ui.graphics.Color(4293853184)
    val pinkF9EDED = androidx.compose.ui.graphics.Color(4294569453)
    val creamFEF4E6 = androidx.compose.ui.graphics.Color(4294898918)
    val red9F0000 = androidx.compose.ui.graphics.Color(4288610304)
    val whiteFourth = androidx.compose.ui.graphics.Color.White
    val whiteFifth = androidx.compose.ui.graphics.Color.White
    val blackSecond = androidx.compose.ui.graphics.Color.Black
    val gray121212 = androidx.compose.ui.graphics.Color(4279374354)
    val gray252525 = androidx.compose.ui.graphics.Color(4280624421)
    val grayF0F0F0 = androidx.compose.ui.graphics.Color(4293980400)
    /**
     * ColorScheme.textSecondary returns this value in dark theme. It is the dark counterpart of
     * textSecondaryLight.
     */
    val textSecondaryDark = androidx.compose.ui.graphics.Color(4287598479)
    /**
     * ColorScheme.contrastLow returns this value in dark theme. It is the dark counterpart of
     * contrastLowLight.
     */
    val contrastLowDark = androidx.compose.ui.graphics.Color(4281677109)
    val grayE3E3E3 = androidx.compose.ui.graphics.Color(4293125091)
    val blue0D82D8 = androidx.compose.ui.graphics.Color(4279075544)
    val gray5E5E5E = androidx.compose.ui.graphics.Color(4284374622)
    val orangeE78700 = androidx.compose.ui.graphics.Color(4293363456)
    val redD70B0B = androidx.compose.ui.graphics.Color(4292283147)
    val brown241111 = androidx.compose.ui.graphics.Color(4280553745)
    val brown271E10 = androidx.compose.ui.graphics.Color(4280753680)
}
