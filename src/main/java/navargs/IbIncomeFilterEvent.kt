/*
 * fromBundle rebuilds the welcome screen's arguments from a Bundle and accepts only a present,
 * non-null riskWarning string, throwing IllegalArgumentException in both other cases.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the welcome screen: the risk warning text shown under the greeting.
 */
data class IbIncomeFilterEvent(val riskWarning: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): IbIncomeFilterEvent {
            bundle.classLoader = IbIncomeFilterEvent::class.java.classLoader
            val __riskWarning: String = if (bundle.containsKey("riskWarning")) {
                // A key that exists but maps to null fails here, apart from the missing-key case
                // below.
                bundle.getString("riskWarning") ?: throw IllegalArgumentException("Argument \"riskWarning\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"riskWarning\" is missing and does not have an android:defaultValue")
            }
            return IbIncomeFilterEvent(__riskWarning)
        }
    }
}
