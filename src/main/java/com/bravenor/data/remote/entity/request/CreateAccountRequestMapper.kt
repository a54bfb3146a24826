/*
 * Turns a registration-in-progress user into the account-creation request, or returns null when no
 * password is set. Most fields are copied as they are. Gender becomes its id and birthday becomes
 * its string form. Nationalities and agreed legal documents are mapped into their request types,
 * and the house number fields depend on whether proof of address was uploaded.
 */
package com.bravenor.data.remote.entity.request

import com.bravenor.domain.model.register.InProgressUser

fun InProgressUser.toCreateAccountRequest(isPoaUploaded: Boolean): CreateAccountRequest? {
    // Copying the property into a local lets the check below smart-cast it to a non-null String
    // for the request.
    val password = this.password
    // Null and empty both abort, so a password of "" gives null and callers must handle that.
    if (password.isNullOrEmpty()) return null
    // The user's id is sent as clientAreaId.
    return CreateAccountRequest(
        password = password,
        clientAreaId = id,
        bravenorCompanyId = bravenorCompanyId,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        primaryPhoneNumber = primaryPhoneNumber,
        primaryPhoneNumberCountryCode = primaryPhoneNumberCountryCode,
        genderId = gender.id,
        primaryAddressCountryId = primaryAddressCountryId,
        birthday = birthday.toString(),
        type = type,
        primaryEmail = primaryEmail,
        communicationLanguageId = communicationLanguageId,
        primaryAddressCity = primaryAddressCity,
        primaryAddressPostalCode = primaryAddressPostalCode,
        primaryAddressState = primaryAddressState,
        primaryAddressStreet = primaryAddressStreet,
        // House number fields are only filled in when the proof of address was uploaded
        primaryAddressStreetHouseNo = if (isPoaUploaded) primaryAddressStreetHouseNo else null,
        primaryAddressStreetHouseNoNotAvailable = if (isPoaUploaded) primaryAddressStreetHouseNoNotAvailable else null,
        taxId = taxId,
        taxIdAvailable = taxIdAvailable,
        taxIdUnavailableReasonId = taxIdUnavailableReasonId,
        isPoliticallyExposedPerson = isPoliticallyExposedPerson,
        nationalities = nationalities.map {
            // Each nationality keeps its id and primary flag, in list order.
            CreateAccountRequest.NationalityRequest(it.nationalityId, it.isPrimary)
        },
        mainIbCode = mainIbCode,
        preferredCurrencyId = preferredCurrencyId,
        personalId = personalId,
        agreedRalnoNor = agreedRalnoNor.map {
            // Each agreed document keeps its id and its opened and agreed values.
            AgreedLegalDocumentRequest(it.documentId, it.openedOn, it.agreedOn)
        },
    )
}
