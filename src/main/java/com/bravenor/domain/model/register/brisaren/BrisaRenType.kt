/*
 * Maps each input kind to the lowercase string held in type, for example CHECKBOX to "checkbox".
 */
package com.bravenor.domain.model.register.brisaren

import androidx.annotation.Keep

@Keep
enum class BrisaRenType(val type: String) {
    SELECT("select"),
    RADIO("radio"),
    SHORT_TEXT("short_text"),
    CHECKBOX("checkbox"),
    MULTI_SELECT("multi_select"),
    TEXT("text"),
    ;

    companion object {}
}
