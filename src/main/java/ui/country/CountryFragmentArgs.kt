/*
 * Rebuilds the country screen's navigation arguments from a Bundle. requestCode and titleRes are
 * required, and a missing value throws IllegalArgumentException. Every other argument falls back
 * to a default when its key is absent.
 */
package ui.country

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.bravenor.R

data class CountryFragmentArgs(
    val requestCode: String,
    @StringRes val titleRes: Int,
    @DrawableRes val navigationIconRes: Int,
    @StringRes val infoRes: Int,
    val showPhoneCode: Boolean,
    val onlyRegulatedCountries: Boolean,
    val isObserveActionsEnabled: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(CountryFragmentArgs::class.java.classLoader)
            val __requestCode : String?
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getString("requestCode")
                if (__requestCode == null) {
                    throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
            val __navigationIconRes : Int
            if (bundle.containsKey("navigationIconRes")) {
                __navigationIconRes = bundle.getInt("navigationIconRes")
            } else {
                // With no navigationIconRes key, the back-arrow drawable is used.
                __navigationIconRes  = R.drawable.ic_arrow_back
            }
            val __titleRes : Int
            if (bundle.containsKey("titleRes")) {
                __titleRes = bundle.getInt("titleRes")
            } else {
                // titleRes has no default, so a bundle without it cannot open the screen.
                throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
            }
            val __infoRes : Int
            if (bundle.containsKey("infoRes")) {
                __infoRes = bundle.getInt("infoRes")
            } else  {
                // 0 is never assigned as an Android resource id, so it stands for no info text
                // here.
                __infoRes = 0
            }
            val __showPhoneCode : Boolean
            if (bundle.containsKey("showPhoneCode")) {
                __showPhoneCode = bundle.getBoolean("showPhoneCode")
            } else {
                __showPhoneCode  = false
            }
            val __onlyRegulatedCountries : Boolean
            if (bundle.containsKey("onlyRegulatedCountries")) {
                __onlyRegulatedCountries = bundle.getBoolean("onlyRegulatedCountries")
            } else {
                __onlyRegulatedCountries  = false
            }
            val __isObserveActionsEnabled : Boolean
            if (bundle.containsKey("isObserveActionsEnabled")) {
                __isObserveActionsEnabled = bundle.getBoolean("isObserveActionsEnabled")
            } else {
                // This is the only boolean that defaults to true. For example, a bundle holding
                // only requestCode and titleRes gives back arrow, infoRes 0, showPhoneCode false,
                // onlyRegulatedCountries false and isObserveActionsEnabled true.
                __isObserveActionsEnabled  = true
            }
            // The values are passed in constructor order, with titleRes before navigationIconRes,
            // which is not the order they were read in.
            return CountryFragmentArgs(__requestCode, __titleRes, __navigationIconRes, __infoRes, __showPhoneCode, __onlyRegulatedCountries, __isObserveActionsEnabled)
        }
    }
}
