/*
 * Enumerates two registration screen values, STEP_2 and STEP_3.
 */
package com.bravenor.domain.model.register

import androidx.annotation.Keep

@Keep
enum class Screen {
    STEP_2,
    STEP_3
}
