/*
 * Renders a scrolling column of test questions with one input widget per visible question, picked
 * by its widget type. Nothing is held here. Current answers come in through the question list, and
 * every user action goes out through a callback, so the screen only changes when the caller
 * supplies an updated list. Most callbacks are keyed by the question's code, with an empty string
 * when the code is null. Mandatory question titles go through formatResourceWithText before they
 * are shown.
 */
package app.brisaren.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.titleLargeStyle
import app.ui2.ChoiceOptions
import app.ui2.SwitchRow
import app.ui2.TitledRow
import com.bravenor.domain.model.register.brisaren.BrisaRenType
import com.bravenor.domain.model.register.brisaren.TestQuestion
import ui.util.formatResourceWithText

/**
 * The style parameter is not read in this body, and the subtitle uses the theme's large title
 * style. Callbacks with a default of an empty lambda may be omitted by the caller.
 */
@Composable
fun ShowQuestions(
    modifier: Modifier,
    questions: List<TestQuestion>,
    subtitle: String? = null,
    style: TextStyle,
    onSingleAnswerSelected: (String, String) -> Unit,
    onFreeAnswerEntered: (String, String?) -> Unit,
    onMultiAnswerSelected: (String, List<String>) -> Unit,
    onLinkClicked: (String) -> Unit = {},
    onInfoClicked: (String, String) -> Unit,
    onQuestionIdClicked: (String) -> Unit = {}
) {
    val titleStyle = TypographyLocal.current.titleLargeStyle
    val context = LocalContext.current

    // Background comes before padding, so the colour also fills the padded margin. Scrolling comes
    // before padding, so the padding scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorsLocal.current.background, RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(LocalPaddings.current.padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The subtitle is skipped only when it is null; an empty string still adds a Text with
        // bottom padding.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = LocalPaddings.current.padding8),
                color = ColorsLocal.current.onSurface,
                style = titleStyle
            )
        }
        // Each question's hide check is given the whole list rather than just the question itself.
        questions.forEach { question ->

            if (!question.shouldHideWidget(questions)) {
                // Widget types not listed here fall to the empty else branch and take no space.
                when (question.widgetType) {
                    // SELECT does not report an answer itself. A tap sends the question's id, not
                    // its code, to onQuestionIdClicked. A null info link is passed on as an empty
                    // string.
                    BrisaRenType.SELECT -> app.ui2.LabeledTextField(
                        modifier = Modifier.padding(top = LocalPaddings.current.padding16),
                        title = if (question.isMandatory) {
                            // The same mandatory/optional title choice is repeated for every
                            // widget type below.
                            context.formatResourceWithText(question.name)
                        } else {
                            question.name
                        },
                        // Recreated on every recomposition, seeded with the selected answer
                        text = mutableStateOf<String?>(
                            question.selectedAnswerName ?: ""
                        ),
                        subtitle = question.widgetTooltip,
                        placeholder = question.widgetTooltip ?: "",
                        onInfoClicked = { title, link -> onInfoClicked(title, link.orEmpty()) },
                        onClick = { onQuestionIdClicked(question.id) }
                    )

                    // Only the exact strings "Yes" and "No" select an option. Any other name,
                    // including null or a different case such as "yes", shows as UNSELECTED. A
                    // change reports the chosen state's value under the question code.
                    BrisaRenType.RADIO -> app.ui2.ChoiceQuestion(
                        modifier = Modifier.padding(top = LocalPaddings.current.padding16),
                        title = if (question.isMandatory) {
                            context.formatResourceWithText(question.name)
                        } else {
                            question.name
                        },
                        subtitle = question.widgetTooltip,
                        answer = when (question.selectedAnswerName) {
                            "Yes" -> app.ui2.AccountState.YES
                            "No" -> app.ui2.AccountState.NO
                            else -> app.ui2.AccountState.UNSELECTED
                        },
                        onSelectionChanged = {
                            onSingleAnswerSelected(question.code ?: "", it.value)
                        },
                        onInfoClicked = onInfoClicked
                    )


                    // A null free answer shows as an empty field, and the tooltip doubles as the
                    // placeholder. Each edit is reported with the field's new text.
                    BrisaRenType.SHORT_TEXT -> TitledRow(
                        modifier = Modifier.padding(top = LocalPaddings.current.padding16),
                        title = if (question.isMandatory) {
                            context.formatResourceWithText(question.name)
                        } else {
                            question.name
                        },
                        tooltip = question.widgetTooltip,
                        completion = question.freeAnswer ?: "",
                        placeholderValue = question.widgetTooltip ?: "",
                        onInfoClick = onInfoClicked,
                        onChangeRegularCompletion = {
                            onFreeAnswerEntered(question.code ?: "", it)
                        }
                    )

                    // The checkbox state is encoded in freeAnswer. Only "1" shows as checked, so
                    // "0", "true" or null all show as unchecked. Checking sends "1" and unchecking
                    // sends null, which clears the stored answer rather than writing "0".
                    BrisaRenType.CHECKBOX -> SwitchRow(
                        text = if (question.isMandatory) {
                            context.formatResourceWithText(question.name)
                        } else {
                            question.name
                        },
                        checked = question.freeAnswer == "1",
                        link = question.url,
                        onLinkClicked = onLinkClicked,
                        onCheckedChanged = {
                            onFreeAnswerEntered(question.code ?: "", if (it) "1" else null)
                        }
                    )

                    // Choices are listed by answer name, in the order of the answers list. The
                    // current selection comes from multipleSelectSelectedAnswers. Each change
                    // reports the whole selected list, not a single toggled item.
                    BrisaRenType.MULTI_SELECT -> ChoiceOptions(
                        title = if (question.isMandatory) {
                            context.formatResourceWithText(question.name)
                        } else {
                            question.name
                        },
                        tooltip = question.widgetTooltip,
                        choices = question.answers.map {
                            it.name
                        },
                        completion = question.multipleSelectSelectedAnswers,
                        onChoiceSelected = {
                            onMultiAnswerSelected(question.code ?: "", it)
                        },
                        onInfoClick = onInfoClicked
                    )

                    else -> {}
                }
            }
        }
    }
}
