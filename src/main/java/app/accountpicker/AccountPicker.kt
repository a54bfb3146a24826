/*
 * Shows a full-height modal bottom sheet that lists bank accounts as radio rows, or an empty-state
 * message when there are no account names. The caller owns the selected index and both callbacks,
 * and the sheet only reports taps back through them. showAccountPicker builds the sheet and passes
 * its coroutine scope and SheetState to the Cancel button, so both close paths animate the same
 * sheet. Picking a row reports its index and then calls onDismissRequest directly, without waiting
 * for the hide animation.
 */
package app.accountpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bravenor.R
import app.theme.Theme
import app.theme.bodyMediumStyle
import app.theme.contrastLow
import app.theme.muted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * With the default selectedAccountIndex of -1, no row index matches, so no radio starts selected.
 * onClickDefault defaults to a shared do-nothing action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAccountPicker(
    accountNames: Array<String>,
    bankAccounts: Array<String>,
    selectedAccountIndex: Int = -1,
    onDismissRequest: () -> Unit,
    onAccountSelected: (accountIndex: Int) -> Unit,
    onClickDefault: () -> Unit = NoOpAction
) {


    val scope = rememberCoroutineScope()
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height instead
    // of stopping at a half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe or scrim tap first runs the hide animation, and onDismissRequest fires only if the
    // sheet is then not visible. If the hide is interrupted and the sheet stays up, the caller is
    // not told.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }
                .invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() }
        },
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {


        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //title
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onClickDefault() }
                    .padding(Theme.paddings.padding24),
                horizontalArrangement = Arrangement.Start
            ) {

                val iconResource = painterResource(R.drawable.account_wallet)
                // The icon has its own clickable that runs the same onClickDefault as the row. A
                // tap on the icon therefore behaves the same as a tap anywhere on the title row.
                Image(
                    iconResource,
                    stringResource(R.string.account_wallet),
                    modifier = Modifier
                        .size(Theme.dimensions.iconSize40)
                        .background(Theme.colors.muted, CircleShape)
                        .clickable(onClick = onClickDefault),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Theme.colors.secondary)
                )
                Text(
                    stringResource(R.string.select_account),
                    Modifier.padding(start = Theme.paddings.padding24, top = Theme.paddings.padding4),
                    style = Theme.typography.bodyMediumStyle
                )

            }


            //divider
            HorizontalDivider(thickness = Theme.paddings.padding1, color = Theme.colors.muted)

            // The empty check looks at accountNames, but the list below gets its row count from
            // bankAccounts.
            if (accountNames.isEmpty())
                showEmptyState()
            else
                BankAccountsLazyColumn(accountNames, bankAccounts, selectedAccountIndex) { accountIndex ->
                    onAccountSelected(accountIndex)
                    // Runs after onAccountSelected, so the caller gets the index before the close
                    // request.
                    onDismissRequest()
                }

            HorizontalDivider(thickness = Theme.paddings.padding1, color = Theme.colors.muted)

            // Passes this sheet's scope and state so Cancel can run the same animated hide as a
            // swipe dismiss.
            showSheetBody(scope, onDismissRequest, sheetState)


        }

    }
}





/**
 * Each row reads accountNames[index] and bankAccounts[index], so accountNames needs at least
 * bankAccounts.size entries.
 */
@Composable
fun BankAccountsLazyColumn(
    accountNames: Array<String>,
    bankAccounts: Array<String>,
    selectedAccountIndex: Int,
    onAccountSelected: (accountIndex: Int) -> Unit
) {
    // heightIn keeps the list between the theme's minimum and maximum sheet heights. A long list
    // scrolls inside that bound instead of growing the sheet.
    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .heightIn(Theme.dimensions.minimumHeightBottomSheet, Theme.dimensions.maximumHeightBottomSheet)
            .padding(horizontal = Theme.paddings.padding8, vertical = Theme.paddings.padding12),
        verticalArrangement = Arrangement.spacedBy(Theme.paddings.padding12)
    ) {

        // Row i pairs the name at i with the account at i and counts as selected only when i
        // equals selectedAccountIndex.
        items(bankAccounts.size) { index ->

            showAccountRow(
                Pair(
                    accountNames[index],
                    bankAccounts[index],
                ),
                index,
                index == selectedAccountIndex,
                onAccountSelected
            )

        }

    }
}




@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSheetBody(
    scope: CoroutineScope,
    onDismissRequest: () -> Unit,
    sheetState: SheetState
) {
    // Hides the sheet with animation and calls onDismissRequest only once the sheet is no longer
    // visible, the same as the swipe path in showAccountPicker.
    Button(
        onClick = {
            scope.launch { sheetState.hide() }
                .invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.paddings.padding8)
    ) {
        Text(stringResource(android.R.string.cancel))
    }
}




/**
 * Centred icon and message shown in place of the list when there are no account names.
 */
@Composable
fun showEmptyState() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = Theme.paddings.padding32),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconResource = painterResource(R.drawable.money)
        val text = stringResource(R.string.no_accounts)
        // The no-accounts string is both the icon's content description and the visible text below
        // it.
        Image(
            iconResource,
            (text),
            modifier = Modifier
                .size(Theme.dimensions.iconSize40)
                .background(Theme.colors.contrastLow, CircleShape),
            contentScale = ContentScale.Crop
        )
        Text(
            stringResource(R.string.no_accounts),
            Modifier.padding(vertical = Theme.paddings.padding32),
            color = Theme.colors.secondary,
            style = Theme.typography.bodyMediumStyle
        )
    }
}




@Composable
fun showAccountRow(
    accountData: Pair<String, String>,
    index: Int,
    selected: Boolean,
    onAccountSelected: (accountIndex: Int) -> Unit
) {


    // The remember call has no key, so it keeps the selected value from first composition. After
    // that, only a tap changes it, and a tap always sets it to true.
    val selectedState = remember { mutableStateOf(selected) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                selectedState.value = true
                onAccountSelected(index)
            },
        horizontalArrangement = Arrangement.Start
    ) {

        // The radio button's click does the same as a tap on the whole row, so either one marks
        // this row and reports its index.
        RadioButton(
            selected = selectedState.value,
            onClick = {
                selectedState.value = true
                onAccountSelected(index)
            },
            colors = RadioButtonDefaults.colors(selectedColor = Theme.colors.onSurface)
        )
        Column(
            Modifier.padding(start = Theme.paddings.padding4, top = Theme.paddings.padding16),
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                accountData.first,
                color = Theme.colors.onSurface,
                style = Theme.typography.bodyMediumStyle
            )
            // Padding on an empty Spacer gives it twice the padding as its size. With padding4
            // that is 8 between the two lines, if padding4 is 4.
            Spacer(Modifier.padding(Theme.paddings.padding4))

            Text(
                accountData.second,
                color = Theme.colors.onSurface,
                style = Theme.typography.bodyMediumStyle
            )

        }

    }

}
