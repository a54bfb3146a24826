/*
 * Renders a document management screen: it collects the view model's state, puts a lazy list
 * inside a pull-to-refresh box under a scaffold with a back-navigation top bar, and shows a
 * full-screen loader while state.isInProgress is true. The list content depends on the ordinal of
 * state.screenState. Ordinal 0 shows an empty message, ordinal 7 shows a warning message, and any
 * other value shows a header item followed by one row per uploaded document. A pull sets a local
 * loading flag, launches viewModel.refresh() in the composition's coroutine scope, and clears the
 * flag when the returned job completes. User actions leave the screen only through the callback
 * parameters.
 */
package app.document.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import app.ui2.LottieLoader
import app.theme.AppTheme.ColorsLocal
import app.theme.DimensionsLocal.LocalDimensions
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import app.theme.bodyMediumStyle
import app.theme.contrastLow
import app.theme.warning
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentManagementScreen(
    viewModel: DocumentManagementViewModel,
    onAddFileClicked: (DocumentCategory) -> Unit,
    onDeleteFileClicked: (String) -> Unit,
    onReUploadFileClicked: (DocumentCategory) -> Unit,
    onDownloadFileClicked: (String) -> Unit,
    onBackClicked: () -> Unit
) {
    // Recomposes on every emission of stateFlow, and every branch below reads this one snapshot.
    val state by viewModel.stateFlow.collectAsState()

    // Local refresh flag, separate from state.isInProgress, that drives both isRefreshing and the
    // custom indicator; remember keeps it across recompositions but not after the screen leaves
    // composition.
    val isLoading = remember { mutableStateOf(false) }

    val pullToRefreshState = rememberPullToRefreshState()

    val scope = rememberCoroutineScope()

    // The flag is set before launching so the indicator appears at once, and the completion
    // handler fires on success, failure or cancellation, so the flag is cleared in every case.
    val onRefresh: () -> Unit = {
        isLoading.value = true
        scope.launch {
            // Hides the refresh indicator once the reload job has finished
            viewModel.refresh().invokeOnCompletion { isLoading.value = false }
        }
    }

    Scaffold(topBar = {
            TopBarWithBackNavigation(
                onBackClicked = onBackClicked,
                useTertiary = true,
                title = stringResource(id = R.string.settings_screen_document_management_title)
            )
    }) {
        // Applying the scaffold's inner padding here keeps the refreshable content from sliding
        // under the top bar.
        PullToRefreshBox(
            isRefreshing = isLoading.value,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize().padding(it),
            state = pullToRefreshState,
            indicator = {
                                DocumentPullToRefreshContent(
                    pullToRefreshState = pullToRefreshState,
                    isLoading = isLoading
                )
            }
        ) {
            val lazyColMod = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.background)
                .padding(horizontal = LocalPaddings.current.padding16)

            LazyColumn(
                modifier = lazyColMod,
                verticalArrangement = Arrangement.spacedBy(LocalPaddings.current.padding2)
            ) {
                // The branch is chosen by the enum's position, not its name, so reordering or
                // inserting entries changes which message is shown; for example, whichever entry
                // sits at position 7 gets the warning.
                when (state.screenState.ordinal) {
                    0 -> {
                        item { EmptyDocumentsMessage() }
                    }
                    7 -> {
                        item { DocumentWarningMessage() }
                    }
                    else -> {
                        // A single header item comes before the document rows and is the only item
                        // here given the view model and the add callback.
                        item {
                            DocumentListContent(
                                viewModel = viewModel,
                                onAddFileClicked = onAddFileClicked,
                                state = state
                            )
                        }
                        // Each row gets its index and the whole state. Three uploaded documents
                        // give indices 0, 1 and 2, while an empty list renders only the header.
                        items(count = state.uploadedDocuments.size) { index ->
                            DocumentItemsContent(
                                index = index,
                                onDeleteFileClicked = onDeleteFileClicked,
                                onReUploadFileClicked = onReUploadFileClicked,
                                onDownloadFileClicked = onDownloadFileClicked,
                                state = state
                            )
                        }
                    }
                }
            }
        }
    }

    // Visibility follows state.isInProgress alone, independent of the refresh flag, so the loader
    // and the pull indicator can both show at the same time.
    LottieLoader(modifier = Modifier.fillMaxSize(), visible = state.isInProgress)
}

/**
 * Used for ordinal 0: a large icon on a circular contrastLow background, with a message below it.
 */
@Composable
fun EmptyDocumentsMessage(modifier: Modifier = Modifier) {
    val background = ColorsLocal.current.contrastLow

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop scales the painter to fill the fixed square, and the circle background is painted
        // behind it within the same bounds.
        Image(
            painter = painterResource(id = R.drawable.svg_documents_warning_exclamation_mark_60),
            contentDescription = stringResource(id = R.string.mime),
            modifier = Modifier
                .size(LocalDimensions.current.iconSize112)
                .background(background, CircleShape),
            contentScale = ContentScale.Crop
        )

        val messageText = stringResource(id = R.string.per)

        Text(
            modifier = Modifier.padding(top = LocalPaddings.current.padding40),
            text = messageText,
            style = TypographyLocal.current.bodyLargeStyle
        )
    }
}

/**
 * Used for ordinal 7: a warning-tinted icon above a centered headline and body text, each with 24
 * top padding.
 */
@Composable
fun DocumentWarningMessage(modifier: Modifier = Modifier) {
    val iconColor = ColorsLocal.current.warning

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no size modifier, the icon keeps the painter's intrinsic size, and the tint
        // recolors it with the theme's warning color.
        Image(
            painter = painterResource(id = R.drawable.svg_documents_warning_exclamation_mark_24),
            contentDescription = stringResource(id = R.string.pathname_resolveScheme),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(iconColor)
        )

        Text(
            modifier = Modifier.padding(top = LocalPaddings.current.padding24),
            text = stringResource(id = R.string.document_management_warning_title),
            style = TypographyLocal.current.headlineSmall,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(top = LocalPaddings.current.padding24),
            text = stringResource(id = R.string.offering_title),
            textAlign = TextAlign.Center,
            style = TypographyLocal.current.bodyMediumStyle
        )
    }
}
