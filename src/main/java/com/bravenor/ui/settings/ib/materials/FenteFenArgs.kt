/*
 * Builds the navigation targets of the IB materials screen: two NavDirections whose arguments
 * getters pack IB schemes into a new Bundle on each read, and a factory for a dismissible
 * single-choice dialog.
 */
package com.bravenor.ui.settings.ib.materials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.domain.model.ib.IbScheme
import app.ui.directions.DialogDirections
import java.io.Serializable

class FenteFenArgs {

    data class CalnoRix(val ibScheme: IbScheme? = null) : NavDirections {
        override val actionId: Int = 2131297307

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is checked at runtime: if IbScheme is neither Parcelable nor Serializable,
                // the Bundle comes back empty, and a null ibScheme is stored as null under
                // "ibScheme".
                if (Parcelable::class.java.isAssignableFrom(IbScheme::class.java)) {
                    result.putParcelable("ibScheme", ibScheme as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IbScheme::class.java)) {
                    result.putSerializable("ibScheme", ibScheme as Serializable?)
                }
                return result
            }
    }

    data class RalnoNor(val ibSchemes: Array<IbScheme>) : NavDirections {
        override val actionId: Int
            get() = 2131297422

        override val arguments: Bundle
            get() {
                val result = Bundle()
                @Suppress("UNCHECKED_CAST")
                result.putParcelableArray("ibSchemes", ibSchemes as Array<Parcelable>)
                return result
            }
    }

    companion object {
        /**
         * Request code "10" is the key the fragment passes to buildAlertSheet, so the choice is
         * delivered there; by default primaryButtonRes is 0 and the first item (index 0) is
         * preselected.
         */
        fun newListDialog(
            title: String,
            items: Array<String>,
            primaryButtonRes: Int = 0,
            selectedPosition: Int = 0,
        ): DialogDirections.SingleChoiceDialog = DialogDirections.singleChoiceDialog(
            requestCode = "10",
            title = title,
            items = items,
            selectedIndex = selectedPosition,
            primaryButtonRes = primaryButtonRes,
            isDismissible = true,
        )
    }
}
