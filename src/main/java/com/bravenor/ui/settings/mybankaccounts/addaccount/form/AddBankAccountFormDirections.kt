/*
 * Builds the navigation targets that leave the add-bank-account form: an alert dialog, the success
 * screen and document creation. The companion's factory methods are the entry points, and the two
 * action methods return the Success and DocumentCreate data classes. Each of those pairs a fixed
 * destination id with a Bundle that is built fresh on every read of arguments. Each object-typed
 * field is stored under its own property name, as Parcelable when its declared class implements
 * that interface, otherwise as Serializable.
 */
package com.bravenor.ui.settings.mybankaccounts.addaccount.form

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import app.ui.directions.DialogDirections
import java.io.Serializable

class AddBankAccountFormDirections private constructor() {
  public companion object {
    /**
     * Forwards to DialogDirections.alertDialog, passing null as the fourth and last arguments and
     * true as the seventh; secondaryButtonRes is 0 when the caller gives none.
     */
    public fun newDialogAction(
      requestCode: String,
      title: String,
      message: String?,
      primaryButtonRes: Int,
      secondaryButtonRes: Int = 0,
    ): DialogDirections.AlertDialog = DialogDirections.alertDialog(requestCode, title,
        message, null, primaryButtonRes, secondaryButtonRes, true, null)

    /**
     * The success screen after a bank account is added; the wallet flow travels as its id.
     */
    public fun actionBankAccountSuccess(
      paymentProviderStatus: Int,
      paymentAgent: PaymentAgent?,
      paymentProvider: PaymentProvider?,
      providerTarget: PaymentProviderTarget?,
      bankDetails: BankDetails?,
    ): NavDirections = Success(paymentProviderStatus, providerTarget, paymentProvider, paymentAgent,
        bankDetails)

    /**
     * Document creation for the given category as a single step, with the document type already
     * picked and no country.
     */
    public fun actionDocumentCategoryCreate(
      documentCategory: DocumentCategory,
      pickDocumentType: DocumentType?,
    ): NavDirections = DocumentCreate(documentCategory = documentCategory,
        documentType = pickDocumentType, countryId = null, countryName = null)
  }

  /**
   * Every object field is nullable here, so the success screen can be reached with any of
   * provider, agent, target or bank details missing.
   */
  public data class Success(
    public val walletFlow: Int,
    public val providerTarget: PaymentProviderTarget?,
    public val provider: PaymentProvider?,
    public val agent: PaymentAgent?,
    public val bankDetails: BankDetails?,
  ) : NavDirections {
    /**
     * The destination id is the same for every instance, whatever the fields hold.
     */
    public override val actionId: Int = R.id.bankAccount_toBanksSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so a null providerTarget is
        // still written under its key as a null entry. If the class is neither Parcelable nor
        // Serializable, the key is left out without an error, unlike the required field of
        // DocumentCreate.
        if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
          result.putParcelable("providerTarget", this.providerTarget as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
          result.putSerializable("providerTarget", this.providerTarget as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
          result.putParcelable("provider", this.provider as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
          result.putSerializable("provider", this.provider as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
          result.putParcelable("agent", this.agent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
          result.putSerializable("agent", this.agent as Serializable?)
        }
        // walletFlow holds the Int that actionBankAccountSuccess received as
        // paymentProviderStatus; for example, a status of 2 is read back as walletFlow 2.
        result.putInt("walletFlow", this.walletFlow)
        if (Parcelable::class.java.isAssignableFrom(BankDetails::class.java)) {
          result.putParcelable("bankDetails", this.bankDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BankDetails::class.java)) {
          result.putSerializable("bankDetails", this.bankDetails as Serializable?)
        }
        return result
      }
  }

  /**
   * Both step counts default to 1, which makes a one-step flow; actionDocumentCategoryCreate
   * relies on these defaults and sets no steps itself.
   */
  public data class DocumentCreate(
    public val totalSteps: Int = 1,
    public val currentStep: Int = 1,
    public val documentCategory: DocumentCategory,
    public val documentType: DocumentType?,
    public val countryId: String?,
    public val countryName: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_add_document

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("totalSteps", this.totalSteps)
        result.putInt("currentStep", this.currentStep)
        // documentCategory is non-null, so unlike the optional fields it must be storable. A class
        // that is neither Parcelable nor Serializable throws UnsupportedOperationException when
        // arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
          result.putParcelable("documentCategory", this.documentCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
          result.putSerializable("documentCategory", this.documentCategory as Serializable)
        } else {
          throw UnsupportedOperationException(DocumentCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // documentType is optional, so an unsupported class is skipped silently, and a null type
        // is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
          result.putParcelable("documentType", this.documentType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
          result.putSerializable("documentType", this.documentType as Serializable?)
        }
        // putString accepts null, so with the factory's values both country keys are present and
        // hold null.
        result.putString("countryId", this.countryId)
        result.putString("countryName", this.countryName)
        return result
      }
  }
}
