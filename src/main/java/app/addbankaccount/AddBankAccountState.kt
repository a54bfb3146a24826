/*
 * Immutable snapshot of the add-bank-account form. It is replaced through copy, except for
 * newFile, which is an observable holder. It holds the bank details, uploaded statements and
 * documents, progress and confirm flags, and one flag each for format, length and filled checks
 * per field.
 */
package app.addbankaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.document.model.UploadedDocument

/**
 * Every valid, length and filled flag defaults to true, so a fresh state reports no field errors.
 * The neverEqualPolicy on newFile makes assigning the same photo again still count as a change.
 * Because copy is shallow, every copied state shares one newFile holder.
 */
data class AddBankAccountState(
    val isInProgress: Boolean = false,
    val bankDetails: BankDetails = BankDetails(),
    val bankStatements: List<UploadedDocument> = emptyList(),
    val documents: List<UploadedDocument> = emptyList(),
    val newFile: MutableState<DocumentPhoto?> = mutableStateOf(null, neverEqualPolicy()),
    val isConfirmEnabled: Boolean = false,
    val isBankNameValid: Boolean = true,
    val isBankNameLengthValid: Boolean = true,
    val isBankAddressValid: Boolean = true,
    val isBankAddressLengthValid: Boolean = true,
    val isBankAccountValid: Boolean = true,
    val isBankAccountLengthValid: Boolean = true,
    val isBeneficiaryNameValid: Boolean = true,
    val isBeneficiaryNameLengthValid: Boolean = true,
    val isSwiftCodeValid: Boolean = true,
    val isSwiftCodeLengthValid: Boolean = true,
    val isSortCodeValid: Boolean = true,
    val isSortCodeLengthValid: Boolean = true,
    val isBankNameFilled: Boolean = true,
    val isBankAddressFilled: Boolean = true,
    val isBeneficiaryNameFilled: Boolean = true,
    val isBankAccountFilled: Boolean = true,
    val isSwiftCodeFilled: Boolean = true,
    val isSortCodeFilled: Boolean = true,
)
