package app.ui.bankdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bravenor.R

/**
 * Top bar whose trailing [title] slot follows the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar2(navigationIcon: @Composable () -> Unit, title: @Composable () -> Unit) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}

/**
 * A progress indicator while loading; then the info text, each bank account with its statement
 * link ([onLinkClick] gets the statement's id) and the add bank account button.
 */
@Composable
fun ScreenContent(state: MyBankAccountsState, onLinkClick: (String) -> Unit, onAddClick: () -> Unit) {
    if (state.isInProgress) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { InfoText(modifier = Modifier.fillParentMaxWidth()) }
        items(state.bankAccountsDetails) { details ->
            bankDetailsContent(details, state.uploadedBankStatements, onLinkClick)
        }
        item {
            Button(onClick = onAddClick) { Text(text = stringResource(R.string.add_bank_account_title)) }
        }
    }
}
