/*
 * Defines the navigation action that leaves the lead introduction screen, with an optional
 * in-progress lead record as its argument.
 */
package com.bravenor.ui.register.lead

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.domain.model.register.InProgressLeadRecord
import java.io.Serializable

class LeadIntroFragmentDirections {

    data class NextStep(val user: InProgressLeadRecord? = null) : NavDirections {

        override val actionId: Int = 2131297664

        override val arguments: Bundle
            get() = Bundle().apply {
                // Checked on each read of arguments, Parcelable first and then Serializable; a
                // type that is neither leaves the bundle without a user key, while a null user
                // stores the key with a null value.
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    putParcelable("user", user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    putSerializable("user", user as Serializable?)
                }
            }
    }

    companion object {}
}
