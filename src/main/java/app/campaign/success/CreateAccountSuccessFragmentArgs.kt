/*
 * Reads the platformId and isChina navigation arguments out of a Bundle into an immutable args
 * object. It throws IllegalArgumentException if either key is absent, and no defaults are applied.
 */
package app.campaign.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateAccountSuccessFragmentArgs(val platformId: Int, val isChina: Boolean): NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountSuccessFragmentArgs {
            bundle.classLoader = CreateAccountSuccessFragmentArgs::class.java.classLoader
            var platformId : Int
            // getInt returns 0 for an absent key, so presence is checked first to tell a missing
            // argument apart from a real 0. isChina is handled the same way against getBoolean's
            // false.
            if (bundle.containsKey("platformId")) {
                platformId = bundle.getInt("platformId")
            } else {
                throw IllegalArgumentException("Required argument \"platformId\" is missing and does not have an android:defaultValue")
            }
            var isChina: Boolean
            if (bundle.containsKey("isChina")) {
                isChina = bundle.getBoolean("isChina")
            } else {
                throw IllegalArgumentException("Required argument \"isChina\" is missing and does not have an android:defaultValue")
            }
            return CreateAccountSuccessFragmentArgs(platformId, isChina)
        }
    }
}
