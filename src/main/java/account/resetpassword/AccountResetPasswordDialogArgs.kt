/*
 * Holds the two string arguments a reset-password dialog is opened with, and rebuilds them from a
 * Bundle. fromBundle reads requestCode first and then accountId. It throws
 * IllegalArgumentException as soon as a key is missing or holds null, so any instance it returns
 * has both values set. equals and hashCode both use these same two fields, so two instances with
 * equal strings are equal and hash alike.
 */
package account.resetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

class AccountResetPasswordDialogArgs(
    val requestCode: String,
    val accountId: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AccountResetPasswordDialogArgs

        if (requestCode != other.requestCode) return false
        if (accountId != other.accountId) return false

        return true
    }

    /**
     * Each earlier hash is multiplied by 31 before the next field is added, so field order counts:
     * swapping the two strings usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = requestCode.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountResetPasswordDialogArgs(requestCode=$requestCode, accountId=$accountId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountResetPasswordDialogArgs {
            // Sets the class loader the Bundle uses when it unparcels its contents, before any
            // value is read.
            bundle.setClassLoader(AccountResetPasswordDialogArgs::class.java.classLoader)
            val __requestCode : String?
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getString("requestCode")
                // The key can be present but mapped to null, which this non-null argument rejects.
                if (__requestCode == null) {
                    throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            return AccountResetPasswordDialogArgs(__requestCode, __accountId)
        }
    }
}
