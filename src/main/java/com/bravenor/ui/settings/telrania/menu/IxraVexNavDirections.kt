/*
 * Builds navigation directions for the menu screen: action-only directions for the info and
 * warning messages, and a Form direction that packs the form type, the enabled flag and an
 * optional form into a Bundle. Callers create directions through the companion factories, because
 * the outer constructor is private.
 */
package com.bravenor.ui.settings.telrania.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import java.io.Serializable

class IxraVexNavDirections private constructor() {

    data class Form(
        val type: TelraNiaFormType,
        val isFormEnabled: Boolean,
        val form: TelraNiaForm?,
    ) : NavDirections {

        /**
         * Every Form direction uses this one action id, whatever its type.
         */
        override val actionId: Int
            get() = R.id.form

        /**
         * Each read builds a new Bundle from the current property values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFormEnabled", isFormEnabled)
                // The form goes in as Parcelable or Serializable, whichever TelraNiaForm implements;
                // if it is neither, the key is left out without an error.
                if (Parcelable::class.java.isAssignableFrom(TelraNiaForm::class.java)) {
                    // A null form is still stored under the "form" key, with a null value.
                    result.putParcelable("form", form as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TelraNiaForm::class.java)) {
                    result.putSerializable("form", form as Serializable?)
                }
                // Enum classes are Serializable, so an enum type reaches the putSerializable
                // branch.
                if (Parcelable::class.java.isAssignableFrom(TelraNiaFormType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TelraNiaFormType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                } else {
                    // A form that fits neither interface is left out, but a type that fits neither
                    // makes reading arguments throw.
                    throw UnsupportedOperationException(
                        TelraNiaFormType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionShowInfoMessage(): NavDirections = ActionOnlyNavDirections(R.id.actionShowInfoMessage)

        fun actionShowWarningMessage(): NavDirections = ActionOnlyNavDirections(R.id.actionShowWarningMessage)

        /**
         * The form defaults to null, which is how the resubmit navigation omits it.
         */
        fun actionShowTelraNiaForm(
            type: TelraNiaFormType,
            isFormEnabled: Boolean,
            form: TelraNiaForm? = null,
        ): NavDirections = Form(type, isFormEnabled, form)
    }
}
