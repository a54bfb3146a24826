/*
 * Rebuilds the change-leverage screen's four text arguments from a navigation bundle. fromBundle
 * reads the keys in declared order and stops at the first problem, so the first absent or null key
 * decides which exception is thrown. All four are required and none has a fallback value.
 */
package app.leverage

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeLeverageFragmentArgs(
    val tradingAccountId: String,
    val fromLeverage: String,
    val toLeverage: String,
    val newLeverageId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeLeverageFragmentArgs {
            // Sets the bundle's class loader to this class's own before any value is read, so
            // stored values are unpacked with the app's loader.
            bundle.classLoader = ChangeLeverageFragmentArgs::class.java.classLoader
            val __tradingAccountId : String
            // A key that is present but maps to null fails with the non-null message, while an
            // absent key fails with the missing-argument message, so callers can tell the two
            // cases apart.
            if (bundle.containsKey("tradingAccountId")) {
                __tradingAccountId = bundle.getString("tradingAccountId") ?:
            throw IllegalArgumentException("Argument \"tradingAccountId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tradingAccountId\" is missing and does not have an android:defaultValue")
            }
            val __fromLeverage : String
            if (bundle.containsKey("fromLeverage")) {
                __fromLeverage = bundle.getString("fromLeverage") ?:
            throw IllegalArgumentException("""Argument "fromLeverage" is marked as non-null but was passed a null value.""")
            } else {
                throw IllegalArgumentException("Required argument \"fromLeverage\" is missing and does not have an android:defaultValue")
            }
            val __toLeverage : String
            if (bundle.containsKey("toLeverage")) {
                __toLeverage = bundle.getString("toLeverage") ?:
            throw IllegalArgumentException("""Argument "toLeverage" is marked as non-null but was passed a null value.""")
            } else {
                throw IllegalArgumentException("Required argument \"toLeverage\" is missing and does not have an android:defaultValue")
            }
            val __newLeverageId : String
            if (bundle.containsKey("newLeverageId")) {
                __newLeverageId = bundle.getString("newLeverageId") ?:
            throw IllegalArgumentException("""Argument "newLeverageId" is marked as non-null but was passed a null value.""")
            } else {
                throw IllegalArgumentException("Required argument \"newLeverageId\" is missing and does not have an android:defaultValue")
            }
            // Values go in declared order, so a bundle holding all four strings yields args whose
            // fields hold those strings unchanged.
            return ChangeLeverageFragmentArgs(__tradingAccountId, __fromLeverage,
                    __toLeverage, __newLeverageId)
        }
    }
}
