package com.bravenor.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import app.ui.directions.DialogDirections
import java.time.Instant

/**
 * Navigation directions for the settings module.
 */
class SettingsNavigation {

    /**
     * Navigates to Document Management screen.
     *
     * @property documentExpirationDate Optional expiration date of the document
     * @property documentTypeName Optional name of the document type
     * @property documentIdInternal Optional internal identifier of the document
     */
    data class DocumentManagement(
        val documentExpirationDate: Instant? = null,
        val documentTypeName: String? = null,
        val documentIdInternal: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_menu_to_settings_document_management

        /**
         * A new Bundle is built on every read of arguments, so changing one returned Bundle does
         * not affect later navigations.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Instant is Serializable, so it goes in through putSerializable; a null
                // expiration date is stored under the key as null rather than leaving the key out.
                result.putSerializable("documentExpirationDate", documentExpirationDate)
                result.putString("documentTypeName", documentTypeName)
                result.putString("documentIdInternal", documentIdInternal)
                return result
            }
    }

    /**
     * Navigates to the IB registration screen.
     *
     * @property ibScheme IB scheme information
     */
    data class CalnoRix(
        val ibScheme: IbScheme? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_menu_to_settings_ib_registration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null ibScheme is stored as a null Parcelable, so the destination's argument
                // for this key has to accept null.
                result.putParcelable("ibScheme", ibScheme)
                return result
            }
    }

    /**
     * Navigates to the KYC update screen.
     *
     * @property kycFlow The KYC flow type as an integer
     */
    data class MisaLio(
        val kycFlow: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_kyc_entry_to_settings_kyc_update

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // kycFlow is passed as a plain Int, with no check that it is a known flow value.
                result.putInt("kycFlow", kycFlow)
                return result
            }
    }

    /**
     * Navigates to the AP-Test retake screen.
     */
    data class RetakeBrisaRen(
        val brisaRen: Test,
        val brisaRenFlow: Int,
        val daysUntilUpdate: String?,
        val userInfo: MisaLioInfo?,
        val document: Document?,
        val additionalDocument: Document?
    ) : NavDirections {
        /**
         * Declared in the body, so it is not a constructor argument and is absent from copy() and
         * componentN(); every retake always starts at step 1.
         */
        val stepNumber: Int = 1
        override val actionId: Int =
            R.id.action_settings_menu_to_settings_ap_test_retake_nav_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("brisaRen", brisaRen)
                result.putInt("brisaRenFlow", brisaRenFlow)
                // The destination reads stepNumber from the Bundle like any other argument, so it
                // is written even though callers cannot set it.
                result.putInt("stepNumber", stepNumber)
                result.putString("daysUntilUpdate", daysUntilUpdate)
                // userInfo, document and additionalDocument may each be null and are put in as
                // null values under their keys.
                result.putParcelable("userInfo", userInfo)
                result.putParcelable("document", document)
                result.putParcelable("additionalDocument", additionalDocument)
                return result
            }

        // stepNumber is not a constructor property, but still takes part in hashCode and toString
        override fun hashCode(): Int {
            // equals stays the data-class one over the six constructor properties, so stepNumber
            // is hashed here but never compared; two equal instances still hash alike because
            // stepNumber is always 1.
            var result = brisaRen.hashCode()
            result = result * 31 + brisaRenFlow.hashCode()
            result = result * 31 + stepNumber.hashCode()
            result = result * 31 + (daysUntilUpdate?.hashCode() ?: 0)
            result = result * 31 + (userInfo?.hashCode() ?: 0)
            result = result * 31 + (document?.hashCode() ?: 0)
            result = result * 31 + (additionalDocument?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "RetakeBrisaRen(brisaRen=$brisaRen, brisaRenFlow=$brisaRenFlow, stepNumber=$stepNumber, " +
                "daysUntilUpdate=$daysUntilUpdate, userInfo=$userInfo, document=$document, " +
                "additionalDocument=$additionalDocument)"
    }

    /**
     * Navigates to the risk warning screen.
     *
     * @property legalEntity The legal entity information
     * @property riskWarning The risk warning content
     */
    data class RiskWarning(
        val legalEntity: LegalEntity,
        val riskWarning: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_settings_risk_warning

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("legalEntity", legalEntity)
                result.putString("riskWarning", riskWarning)
                return result
            }
    }

    /**
     * Navigates to the W8-BEN form view.
     *
     * @property type The type of W8-BEN form
     * @property isFormEnabled Whether the form is enabled
     * @property form The W8-BEN form data, if available
     */
    data class TelraNiaFormView(
        val type: TelraNiaFormType,
        val isFormEnabled: Boolean,
        val form: TelraNiaForm?
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_menu_to_settings_telrania_form_view

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFormEnabled", isFormEnabled)
                // form is nullable here, matching the optional form data in IxraVexView.
                result.putParcelable("form", form)
                // The TelraNiaFormType value goes in through putSerializable, so it must stay
                // Serializable; the order of these puts does not matter because each value has its
                // own key.
                result.putSerializable("type", type)
                return result
            }
    }

    /**
     * Navigates to the W8-BEN menu view.
     *
     * @property isRetakeAvailable Whether retaking the form is available
     * @property form The W8-BEN form data, if available
     */
    data class IxraVexView(
        val isRetakeAvailable: Boolean = false,
        val form: TelraNiaForm? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_menu_to_settings_telrania_menu_view

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isRetakeAvailable", isRetakeAvailable)
                result.putParcelable("form", form)
                return result
            }
    }

    companion object {
        fun getNotificationCenter(position: Int = -1): NavDirections =
            DialogDirections.NotificationCenter(position)

        /**
         * Создаёт диалог с произвольными текстами
         */
        fun createAlertDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0
        ): DialogDirections.AlertDialog =
            DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                secondaryButtonRes,
                true,
                null
            )

        /**
         * Создаёт диалог со списком для выбора
         */
        fun createListDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            selectedIndex: Int
        ): DialogDirections.SingleChoiceDialog =
            DialogDirections.singleChoiceDialog(
                requestCode,
                title,
                items,
                0,
                null,
                selectedIndex,
                null,
                true
            )
    }
}
