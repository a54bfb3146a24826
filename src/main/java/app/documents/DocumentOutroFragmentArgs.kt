/*
 * Holds one optional flag for the document outro screen. fromBundle reads isVerificationExpedited
 * when the key is present and otherwise uses false, which matches the constructor default.
 */
package app.documents

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentOutroFragmentArgs(  val isVerificationExpedited: Boolean = false ) : NavArgs {
    companion object {
        @JvmStatic
        
        fun fromBundle(bundle: Bundle): DocumentOutroFragmentArgs {
            bundle.classLoader = DocumentOutroFragmentArgs::class.java.classLoader
            return DocumentOutroFragmentArgs( 
                if (bundle.containsKey("isVerificationExpedited")) {
                    bundle.getBoolean("isVerificationExpedited") 
                }
                else {
                    false
                }
            )
        }
    }
    
}
