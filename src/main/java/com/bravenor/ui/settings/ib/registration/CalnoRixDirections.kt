/*
 * Builds the navigation directions of the IB registration screen. The companion object is the
 * entry point: one action moves on with no arguments, one carries the chosen test and program in a
 * Bundle through ShowIBQuestionnaire, and one opens an OK-only alert through DialogDirections.
 */
package com.bravenor.ui.settings.ib.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.register.brisaren.Test
import java.io.Serializable
import app.ui.directions.DialogDirections

class CalnoRixDirections {

    companion object {
        /**
         * Carries only the action id, so the destination receives an empty argument Bundle.
         */
        fun showIBInfo(): NavDirections = ActionOnlyNavDirections(R.id.show_ib_info)

        fun showIBQuestionnaire(test: Test, ibProgram: IbScheme): NavDirections =
            ShowIBQuestionnaire(test, ibProgram)

        /**
         * The dialog has one OK button and can be dismissed; a null message is passed on
         * unchanged.
         */
        fun createDialog(requestCode: String, title: String, message: String?) =
            DialogDirections.alertDialog(
                requestCode = requestCode,
                title = title,
                message = message,
                primaryButtonRes = android.R.string.ok,
                isDismissible = true
            )
    }

    data class ShowIBQuestionnaire(
        val test: Test,
        val ibProgram: IbScheme,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.show_ib_questionnaire
        /**
         * A new Bundle is built on each read, and the getter throws rather than return a partial
         * Bundle when either type can be stored neither way.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check looks at the declared class, not the runtime object, and Parcelable is
                // tried first, so a type implementing both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java)) {
                    putParcelable("test", test as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Test::class.java)) {
                    putSerializable("test", test as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${Test::class.java.name} must implement Parcelable or Serializable or must " +
                            "be an Enum.",
                    )
                }
                // The same choice is made for IbScheme, under the key ibProgram.
                if (Parcelable::class.java.isAssignableFrom(IbScheme::class.java)) {
                    putParcelable("ibProgram", ibProgram as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IbScheme::class.java)) {
                    putSerializable("ibProgram", ibProgram as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${IbScheme::class.java.name} must implement Parcelable or Serializable or " +
                            "must be an Enum.",
                    )
                }
            }
    }
}
