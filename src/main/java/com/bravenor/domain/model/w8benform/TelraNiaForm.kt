/*
 * Holds the answers to a tax form as an immutable, parcelable value that can start blank or be
 * prefilled from a User profile. isFormFilled is the single public check: it joins private
 * per-section checks, each requiring its listed fields to be non-null and non-empty. Edits are
 * expected to go through copy, since every property is a val.
 */
package com.bravenor.domain.model.w8benform

import app.account.model.User
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Instant
import kotlinx.parcelize.Parcelize
import ui.util.isNotNullOrEmpty

/**
 * Every property has a default, so a blank form can be built and filled step by step. signingDate
 * is stamped when the instance is created, and copy keeps that stamp rather than taking a new one.
 */
@Keep
@Parcelize
data class TelraNiaForm(
    val ownerName: String? = null,
    val ownerCountryOfCitizenshipId: String? = null,
    val ownerDateOfBirth: Instant? = null,
    val residenceAddressCountryId: String? = null,
    val residenceAddressStreet: String? = null,
    val residenceAddressCity: String? = null,
    val residenceAddressState: String? = null,
    val residenceAddressPostalCode: String? = null,
    val isMailingAddressSameAsResidence: Boolean = false,
    val mailingAddressCountryId: String? = null,
    val mailingAddressStreet: String? = null,
    val mailingAddressCity: String? = null,
    val mailingAddressState: String? = null,
    val mailingAddressPostalCode: String? = null,
    val taxResidenceCountryId: String? = null,
    val taxId: String? = null,
    val usTaxId: String? = null,
    val usTaxType: String? = null,
    val taxPayeeCountryId: String? = null,
    val isNotQualifyingForUSTaxBenefits: Boolean = false,
    val isUserCertified: Boolean = false,
    val nameOfSigner: String? = null,
    val signingDate: Instant? = Instant.now(),
    val signature: String? = null,
) : Parcelable {

    // Prefills the form from the user's profile; the residence address also serves as
    // mailing address, tax residence and treaty country.
    constructor(user: User) : this(
        ownerName = user.fullName,
        ownerCountryOfCitizenshipId = user.nationality?.id,
        ownerDateOfBirth = user.birthday,
        residenceAddressCountryId = user.address.countryId,
        residenceAddressStreet = user.address.street,
        residenceAddressCity = user.address.city,
        residenceAddressState = user.address.state,
        residenceAddressPostalCode = user.address.postalCode,
        isMailingAddressSameAsResidence = true,
        mailingAddressCountryId = user.address.countryId,
        mailingAddressStreet = user.address.street,
        mailingAddressCity = user.address.city,
        mailingAddressState = user.address.state,
        mailingAddressPostalCode = user.address.postalCode,
        taxResidenceCountryId = user.address.countryId,
        taxId = user.taxId,
        usTaxId = null,
        usTaxType = "N/A",
        taxPayeeCountryId = user.address.countryId,
        isNotQualifyingForUSTaxBenefits = false,
        isUserCertified = false,
        nameOfSigner = user.fullName,
        signingDate = Instant.now(),
        signature = null,
    )

    private fun isBeneficialOwnerFilled(): Boolean {
        // Date of birth is not required here, even though the User constructor fills it.
        return ownerName.isNotNullOrEmpty()
            && ownerCountryOfCitizenshipId.isNotNullOrEmpty()
    }

    private fun isCertificationFilled(): Boolean {
        // A form built from a User always fails here at first, because it sets isUserCertified to
        // false and signature to null. It passes only once the user certifies and signs.
        return isUserCertified
            && nameOfSigner.isNotNullOrEmpty()
            && signingDate != null
            && signature.isNotNullOrEmpty()
    }

    private fun isClaimOfTaxTreatyFilled(): Boolean {
        // Only the country is checked; usTaxId and usTaxType are never validated.
        return taxPayeeCountryId.isNotNullOrEmpty()
    }

    private fun isMailingAddressFilled(): Boolean {
        // State counts as required, so an address with an empty state fails. This check only
        // matters when isMailingAddressSameAsResidence is false.
        return mailingAddressCountryId.isNotNullOrEmpty()
            && mailingAddressStreet.isNotNullOrEmpty()
            && mailingAddressCity.isNotNullOrEmpty()
            && mailingAddressState.isNotNullOrEmpty()
            && mailingAddressPostalCode.isNotNullOrEmpty()
    }

    private fun isResidenceAddressFilled(): Boolean {
        // Needs the same five parts as the mailing address, state included.
        return residenceAddressCountryId.isNotNullOrEmpty()
            && residenceAddressStreet.isNotNullOrEmpty()
            && residenceAddressCity.isNotNullOrEmpty()
            && residenceAddressState.isNotNullOrEmpty()
            && residenceAddressPostalCode.isNotNullOrEmpty()
    }

    private fun isTaxInfoFilled(): Boolean {
        // taxId is not checked, so a missing tax id does not block completion.
        return taxResidenceCountryId.isNotNullOrEmpty()
    }

    fun isFormFilled(): Boolean {
        // Checks run in order and stop at the first false. For example, a prefilled form with a
        // complete address still returns false at isCertificationFilled until it is signed.
        return isBeneficialOwnerFilled()
            && isResidenceAddressFilled()
            && (isMailingAddressFilled() || isMailingAddressSameAsResidence)
            && isClaimOfTaxTreatyFilled()
            && isTaxInfoFilled()
            && isCertificationFilled()
    }
}
