/*
 * Renders the add-bank-account form as one scrolling column: six text fields for the bank details,
 * a required documents section and a submit button. Each text field reads its value and its filled
 * and valid flags from AddBankAccountState, and reports each edit as a whole new BankDetails copy,
 * so typing only shows once the caller feeds the updated state back. The document dropdown and the
 * photo upload section are linked through the caller-owned expanded flag: choosing the dropdown's
 * last entry opens the upload section, and choosing an existing document closes it.
 */
package app.ui.bankaccount

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.addbankaccount.AddBankAccountState
import app.ui.components.AppButton
import app.ui.components.ButtonType
import app.ui.components.DocumentDropdown
import app.ui.components.DocumentPhotoUpload
import app.ui.components.DropdownItem
import app.ui.components.InputField
import app.theme.AppTheme
import app.ui.theme.LocalSpacing
import app.ui.theme.sectionTitle
import app.ui.util.requiredLabel
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

/**
 * Stateless form body: every value comes from state and every edit goes out through a callback,
 * except the document section's expanded flag, which the caller owns and this function writes,
 * and the dropdown's shown selection, which is remembered here.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun bankAccountFormContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    state: AddBankAccountState,
    context: Context,
    onDocumentClick: (String) -> Unit,
    onPhotoClick: () -> Unit,
    onPhotoRemove: () -> Unit,
    onSubmitClick: () -> Unit,
    onBankDetailsChange: (BankDetails) -> Unit,
    onAddDocumentClick: () -> Unit,
    onDocumentSelect: (Int) -> Unit,
    isDocumentsExpanded: MutableState<Boolean>,
) {
    // Scaffold padding is applied before the horizontal inset so the form stays clear of the top
    // bar, and scrolling uses the caller's ScrollState, so the scroll position lasts as long as
    // the caller remembers it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = AppTheme.spacing.medium)
            .verticalScroll(scrollState)
            .background(AppTheme.colors.background),
    ) {
        // The not-filled message takes precedence over the not-valid one, so an empty name with
        // both flags false shows the first resource, and an empty string results only when both
        // checks pass; the other five fields repeat this pattern with the same two messages.
        val bankNameError = when {
            !state.isBankNameFilled -> stringResource(2131952733)
            !state.isBankNameValid -> stringResource(2131953303)
            else -> ""
        }
        // The field is controlled: it shows state.bankDetails.bankName, and each keystroke sends a
        // copy of BankDetails with only bankName replaced, so the other five values carry over
        // unchanged. isError is true exactly when bankNameError is non-empty.
        InputField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.bankDetails.bankName,
            label = requiredLabel(context, 2131952756),
            backgroundColor = AppTheme.colors.background,
            isError = !state.isBankNameValid || !state.isBankNameFilled,
            errorMessage = bankNameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange = { onBankDetailsChange(state.bankDetails.copy(bankName = it)) },
        )

        val bankAddressError = when {
            !state.isBankAddressFilled -> stringResource(2131952733)
            !state.isBankAddressValid -> stringResource(2131953303)
            else -> ""
        }
        InputField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.bankDetails.bankAddress,
            label = requiredLabel(context, 2131952755),
            backgroundColor = AppTheme.colors.background,
            isError = !state.isBankAddressValid || !state.isBankAddressFilled,
            errorMessage = bankAddressError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange = { onBankDetailsChange(state.bankDetails.copy(bankAddress = it)) },
        )

        val beneficiaryNameError = when {
            !state.isBeneficiaryNameFilled -> stringResource(2131952733)
            !state.isBeneficiaryNameValid -> stringResource(2131953303)
            else -> ""
        }
        InputField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.bankDetails.beneficiaryName,
            label = requiredLabel(context, 2131952759),
            backgroundColor = AppTheme.colors.background,
            isError = !state.isBeneficiaryNameValid || !state.isBeneficiaryNameFilled,
            errorMessage = beneficiaryNameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange = { onBankDetailsChange(state.bankDetails.copy(beneficiaryName = it)) },
        )

        val bankAccountError = when {
            !state.isBankAccountFilled -> stringResource(2131952733)
            !state.isBankAccountValid -> stringResource(2131953303)
            else -> ""
        }
        InputField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.bankDetails.bankAccount,
            label = requiredLabel(context, 2131952766),
            backgroundColor = AppTheme.colors.background,
            isError = !state.isBankAccountValid || !state.isBankAccountFilled,
            errorMessage = bankAccountError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange = { onBankDetailsChange(state.bankDetails.copy(bankAccount = it)) },
        )

        val swiftCodeError = when {
            !state.isSwiftCodeFilled -> stringResource(2131952733)
            !state.isSwiftCodeValid -> stringResource(2131953303)
            else -> ""
        }
        InputField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.bankDetails.swiftCode,
            label = requiredLabel(context, 2131952770),
            backgroundColor = AppTheme.colors.background,
            isError = !state.isSwiftCodeValid || !state.isSwiftCodeFilled,
            errorMessage = swiftCodeError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange = { onBankDetailsChange(state.bankDetails.copy(swiftCode = it)) },
        )

        // The sort code is optional, so its label carries no required marker.
        val sortCodeLabel = stringResource(2131952767)
        val sortCodeError = when {
            !state.isSortCodeFilled -> stringResource(2131952733)
            !state.isSortCodeValid -> stringResource(2131953303)
            else -> ""
        }
        // As the last text field it sets ImeAction.Done where the others use Next, and it asks for
        // a numeric keyboard.
        InputField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.bankDetails.sortCode,
            label = sortCodeLabel,
            backgroundColor = AppTheme.colors.background,
            isError = !state.isSortCodeValid || !state.isSortCodeFilled,
            errorMessage = sortCodeError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            onValueChange = { onBankDetailsChange(state.bankDetails.copy(sortCode = it)) },
        )

        // requiredLabel marks the documents heading as required, like the mandatory text fields
        // above.
        Spacer(Modifier.height(AppTheme.spacing.xlarge))
        Text(
            text = requiredLabel(context, 2131952758),
            style = AppTheme.typography.sectionTitle(),
        )

        // The dropdown appears only when the state already holds documents; otherwise only the
        // upload section below can supply one.
        if (state.documents.isNotEmpty()) {
            val addDocumentText = stringResource(2131952772)
            // Each existing document becomes one entry with its file name, its category name and
            // the same icon resource, in the order of state.documents, so a dropdown index below
            // lastIndex equals that document's index in the list; the list is rebuilt on every
            // recomposition.
            val items = state.documents
                .map { DropdownItem(it.fileName, it.categoryName, 2131230934) }
                .toMutableList()
            // The last entry lets the user upload a new document instead of picking an existing one.
            items.add(DropdownItem(addDocumentText, null, null))
            // The add-new entry is shown as selected until the user picks an existing document.
            val chosenIndex = remember { mutableStateOf(items.lastIndex) }
            // The remembered index is not keyed to the list, so it is clamped: if the list shrinks
            // from three documents (lastIndex 3) to two (lastIndex 2), a stored 3 is shown as 2,
            // the add-new entry.
            DocumentDropdown(
                modifier = Modifier.padding(top = LocalSpacing.current.large),
                items = items,
                selectedIndex = chosenIndex.value.coerceAtMost(items.lastIndex),
                onItemClick = onDocumentClick,
                onSelectionChange = { index ->
                    chosenIndex.value = index
                    if (index == items.lastIndex) {
                        // With two documents the entries are 0 and 1, with add-new at 2; choosing
                        // 2 lands here, clears any picked document through the caller and opens
                        // the upload section.
                        onAddDocumentClick()
                        isDocumentsExpanded.value = true
                    } else {
                        // Choosing 1 lands here, passes 1 through unchanged as the document index,
                        // then hides the upload section because an existing document was chosen.
                        onDocumentSelect(index)
                        isDocumentsExpanded.value = false
                    }
                },
            )
        }

        // The wrapper starts this flag at true, so the upload section is visible at first and
        // stays visible when no documents exist, since only the dropdown sets it to false.
        if (isDocumentsExpanded.value) {
            Spacer(Modifier.height(LocalSpacing.current.large))
            // The preview comes from state.newFile, and the capture callback's argument is
            // dropped; the wrapping lambda is remembered per onPhotoClick, so recompositions pass
            // the same instance.
            DocumentPhotoUpload(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(2131952757),
                description = stringResource(2131952773),
                hint = stringResource(2131952774),
                buttonText = stringResource(2131953139),
                isOptional = false,
                isEnabled = true,
                photo = state.newFile.value,
                onCaptureClick = remember(onPhotoClick) { { _: Any? -> onPhotoClick() } },
                onRemoveClick = onPhotoRemove,
            )
        }

        Spacer(Modifier.height(LocalSpacing.current.xlarge))
        // The button shows a loading state while state.isInProgress is true, and its click lambda
        // is remembered per onSubmitClick, like the capture callback.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalSpacing.current.medium),
            text = stringResource(2131952202),
            isLoading = state.isInProgress,
            type = ButtonType.PRIMARY,
            onClick = remember(onSubmitClick) { { onSubmitClick() } },
        )
    }
}
