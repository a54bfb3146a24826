/*
 * Builds navigation directions: Outro always targets the ap_test_outro action and writes its
 * single flag into a new Bundle each time arguments is read.
 */
package com.bravenor.ui.register.brisaren.outro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

class DorriTroDirections {

    /**
     * The flag defaults to false; the failure outro passes true when the test is to be completed
     * later.
     */
    data class Outro(val isVerificationExpedited: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.ap_test_outro

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isVerificationExpedited", this.isVerificationExpedited)
                return result
            }
    }

    companion object {}
}
