/*
 * Describes the navigation action from the section list to the detail screen. It carries the
 * optional section in a Bundle under the key "section". Equality depends only on that section.
 */
package com.bravenor.ui.settings.pritelin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.pritelin.PriteLinSection
import java.io.Serializable

class PriteLinFragmentDirections {

    class ActionInfoDetail(val section: PriteLinSection? = null) : NavDirections {
        override val actionId = R.id.action_info_detail

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() = Bundle().apply {
                val parcelValue = section
                // The type checks run when the bundle is read. If PriteLinSection is Parcelable it
                // is stored with putParcelable; otherwise, if it is Serializable, it is stored
                // with putSerializable. If it is neither, the bundle stays empty. A null section
                // is stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(PriteLinSection::class.java)) {
                    putParcelable("section", parcelValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PriteLinSection::class.java)) {
                    putSerializable("section", parcelValue as Serializable?)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionInfoDetail) return false
            if (section != other.section) return false

            return true
        }

        override fun hashCode(): Int {
            // A null section hashes to 0 through Kotlin's nullable hashCode, so two actions with
            // no section are equal and hash alike.
            return section.hashCode()
        }

        override fun toString(): String {
            return "InfoDetail(section=$section)"
        }
    }

    companion object {}
}
