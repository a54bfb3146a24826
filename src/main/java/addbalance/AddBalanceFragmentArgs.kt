/*
 * Holds the five navigation arguments of the add-balance screen and rebuilds them from a Bundle.
 * fromBundle checks the keys in declaration order. It throws IllegalArgumentException at the first
 * key that is missing or whose string value is null, so a partly filled bundle never yields an
 * instance.
 */
package addbalance

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddBalanceFragmentArgs(
    val tradingAccountId: String,
    val tradingPlatformId: Int,
    val currencyCode: String,
    val balance: String,
    val accountName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBalanceFragmentArgs {
            // Sets the class loader before any read, so that parcelable values in the bundle
            // unmarshal with this app's classes.
            bundle.setClassLoader(AddBalanceFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("tradingAccountId")) {
                throw IllegalArgumentException("Required argument \"tradingAccountId\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("tradingAccountId")
                ?: throw IllegalArgumentException("Argument \"tradingAccountId\" is marked as non-null but was passed a null value.")
            // containsKey is checked first because getInt returns 0 for an absent key, which could
            // not be told apart from a real platform id of 0.
            if (!bundle.containsKey("tradingPlatformId")) {
                throw IllegalArgumentException("Required argument \"tradingPlatformId\" is missing and does not have an android:defaultValue")
            }
            // An int cannot be null, so there is no null check here; a value stored under this key
            // with another type also comes back as 0.
            val i = bundle.getInt("tradingPlatformId")
            if (!bundle.containsKey("currencyCode")) {
                throw IllegalArgumentException("Required argument \"currencyCode\" is missing and does not have an android:defaultValue")
            }
            val string2 = bundle.getString("currencyCode")
                ?: throw IllegalArgumentException("Argument \"currencyCode\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("balance")) {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            val string3 = bundle.getString("balance")
                ?: throw IllegalArgumentException("Argument \"balance\" is marked as non-null but was passed a null value.")
            // Branching is inverted here: the only return sits inside, after the key exists and
            // its value is non-null, and both other paths throw.
            if (bundle.containsKey("accountName")) {
                val string4 = bundle.getString("accountName")
                if (string4 != null) {
                    return AddBalanceFragmentArgs(string, i, string2, string3, string4)
                }
                throw IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue")
        }
    }
}
