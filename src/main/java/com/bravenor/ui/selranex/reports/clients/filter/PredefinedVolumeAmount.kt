/*
 * Preset volume ranges for the filter; CUSTOM is the only entry, with null bounds, and its label
 * comes from a string resource.
 */
package com.bravenor.ui.selranex.reports.clients.filter

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.bravenor.R
import java.math.BigDecimal

@Keep
enum class PredefinedVolumeAmount(val id: String, val minAmount: BigDecimal?, val maxAmount: BigDecimal?, @StringRes val stringResourceName: Int) {
	CUSTOM("customVolume", null, null, R.string.inputs_option_custom);

	companion object {}
}
