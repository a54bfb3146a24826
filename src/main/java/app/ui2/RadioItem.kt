/*
 * Holds one radio option: its label text, an optional link, and an optional drawable resource id
 * for an end icon.
 */
package app.ui2

import androidx.annotation.DrawableRes

data class RadioItem(
    val text: String,
    val link: String?,
    @DrawableRes val endIcon: Int?,
)
