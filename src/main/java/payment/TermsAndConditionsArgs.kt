package payment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravenor.domain.model.wallet.TermsAndConditionsData

/**
 * Arguments of the terms and conditions sheet: its title, the terms under the key "items" and
 * the figures that fill their placeholders under the key "data".
 */
data class TermsAndConditionsArgs(
    val title: String,
    val termsAndConditions: Array<String>,
    val linkData: TermsAndConditionsData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsAndConditionsArgs {
            bundle.classLoader = TermsAndConditionsArgs::class.java.classLoader
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null")
            val items = bundle.getStringArray("items")
                ?: throw IllegalArgumentException("Required argument \"items\" is missing or null")
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<TermsAndConditionsData>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing or null")
            return TermsAndConditionsArgs(title, items, data)
        }
    }
}
