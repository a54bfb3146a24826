/*
 * Builds the navigation requests that leave the document intro screen. toDialog passes its
 * arguments on to DialogDirections.alertDialog and puts null in two of the slots. DocumentOverview
 * names the overview action and carries the required documents as its argument.
 */
package com.bravenor.ui.register.document.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import app.ui.directions.DialogDirections.AlertDialog
import com.bravenor.R
import com.bravenor.domain.model.document.RequiredDocuments
import java.io.Serializable

class DocumentIntroFragmentDirections private constructor() {
  public companion object {
    public fun toDialog(
      requestCode: String,
      title: String,
      message: String? = null,
      @StringRes primaryButtonRes: Int,
      @StringRes secondaryButtonRes: Int,
      isDismissible: Boolean = true,
    ): AlertDialog = DialogDirections.alertDialog(
      requestCode, title, message, null, primaryButtonRes, secondaryButtonRes, isDismissible, null
    )
  }

  public data class DocumentOverview(
    public val requiredDocuments: RequiredDocuments,
  ) : NavDirections {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val arguments: Bundle
      get() {
      // A new Bundle is built each time arguments is read.
      val result = Bundle()
      // The storage form is chosen at runtime from the class of RequiredDocuments. Parcelable is
      // checked first, so a type that implements both is stored as Parcelable. A type that
      // implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(RequiredDocuments::class.java)) {
        result.putParcelable("requiredDocuments", this.requiredDocuments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RequiredDocuments::class.java)) {
        result.putSerializable("requiredDocuments", this.requiredDocuments as Serializable)
      } else {
        throw UnsupportedOperationException(RequiredDocuments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int = R.id.documentOverviewAction
  }
}
