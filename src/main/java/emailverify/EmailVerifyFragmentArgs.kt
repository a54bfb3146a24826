/*
 * Typed navigation arguments for the email-verify screen, which fromBundle reads from a Bundle.
 * Each of the three strings is optional: a missing key yields the constructor's default, while a
 * key that is present with a null value throws IllegalArgumentException.
 */
package emailverify

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailVerifyFragmentArgs(
    val leadId: String = "",
    val leadToken: String = "",
    val email: String = ""
) : NavArgs {
    @SuppressWarnings("CyclomaticComplexMethod", "ComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailVerifyFragmentArgs {
            // Sets the class loader before any read, so unparcelling uses this class's loader.
            bundle.classLoader = EmailVerifyFragmentArgs::class.java.classLoader
            val __leadId : String
            // containsKey separates an absent key from an explicit null. Keys are checked in
            // order, so the first null one is the one reported.
            if (bundle.containsKey("leadId")) {
                __leadId = bundle.getString("leadId") ?: throw IllegalArgumentException("Argument \"leadId\" is marked as non-null but was passed a null value.")
            } else {
                __leadId = ""
            }
            val __leadToken : String
            if (bundle.containsKey("leadToken")) {
                __leadToken = bundle.getString("leadToken") ?: throw IllegalArgumentException("Argument \"leadToken\" is marked as non-null but was passed a null value.")
            } else {
                __leadToken = ""
            }
            val __email : String
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __email = ""
            }
            return EmailVerifyFragmentArgs(__leadId, __leadToken, __email)
        }
    }
}
