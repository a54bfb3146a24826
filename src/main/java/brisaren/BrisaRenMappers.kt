/*
 * Turns a TestResponse from the network layer into the domain Test tree, and flattens a Test's
 * questions into one list. toTest walks sections, then questions, then answers, mapping each node
 * one to one and keeping list order. Each question's parsed widget options decide both its
 * mandatory flag and its widgetOption. flattenQuestions works on a Test that is already built and
 * joins the question lists of all its sections in section order.
 */
package brisaren

import com.bravenor.data.remote.entity.response.register.brisaren.BrisaRenOptionsHideChangeResponse
import com.bravenor.data.remote.entity.response.register.brisaren.BrisaRenOptionsUploadResponse
import com.bravenor.data.remote.entity.response.register.brisaren.TestResponse
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionChangeItem
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionHideChange
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionUpload
import com.bravenor.domain.model.register.brisaren.BrisaRenType
import com.bravenor.domain.model.register.brisaren.BrisarenOptionUploadItem
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.register.brisaren.TestAnswer
import com.bravenor.domain.model.register.brisaren.TestQuestion
import com.bravenor.domain.model.register.brisaren.TestSection

/**
 * Returns a new mutable list. A Test with no sections, or only empty ones, gives an empty list.
 * For example, sections holding 2 and then 3 questions give 5 questions, with the first section's
 * questions first.
 */
fun Test.flattenQuestions(): ArrayList<TestQuestion> {
    val questions = ArrayList<TestQuestion>()
    for (section in sections) {
        questions.addAll(section.questions)
    }
    return questions
}

/**
 * Converts the response tree into domain objects. Every answer's name is trimmed, and all other
 * fields are copied as they are. The widget options must already be parsed into optionsObject.
 */
fun TestResponse.toTest(): Test {
    return Test(
        id = id,
        category = category,
        version = version,
        sections = sections.map { sectionResponse ->
            TestSection(
                id = sectionResponse.id,
                code = sectionResponse.code,
                name = sectionResponse.name,
                order = sectionResponse.order,
                questions = sectionResponse.questions.map { questionResponse ->
                    val widgetData = questionResponse.widget
                    // options is null when the question has no widget or the widget has no parsed
                    // options. Either case gives isMandatory false and widgetOption null.
                    val options = widgetData?.optionsObject
                    // Answer ids, orders, codes and keys pass through unchanged, while a name such
                    // as " Yes " becomes "Yes".
                    TestQuestion(
                        id = questionResponse.id,
                        name = questionResponse.name,
                        code = questionResponse.code,
                        order = questionResponse.order,
                        // The response has no mandatory flag of its own; only hide/change options
                        // carry one.
                        isMandatory = (options as? BrisaRenOptionsHideChangeResponse)?.isMandatory == true,
                        widgetName = widgetData?.name,
                        // Unmatched widget types fall back to plain text
                        widgetType = when (widgetData?.type) {
                            // Each type string is compared with the enum entry's own type value. A
                            // question with no widget gives a null type, which matches no branch
                            // and also ends up as TEXT.
                            BrisaRenType.SELECT.type -> BrisaRenType.SELECT
                            BrisaRenType.RADIO.type -> BrisaRenType.RADIO
                            BrisaRenType.SHORT_TEXT.type -> BrisaRenType.SHORT_TEXT
                            BrisaRenType.CHECKBOX.type -> BrisaRenType.CHECKBOX
                            BrisaRenType.MULTI_SELECT.type -> BrisaRenType.MULTI_SELECT
                            else -> BrisaRenType.TEXT
                        },
                        widgetTooltip = widgetData?.tooltip,
                        widgetErrorMessage = widgetData?.errorMessage,
                        widgetOption = when (options) {
                            is BrisaRenOptionsHideChangeResponse -> {
                                // A null onchange leaves changeItems null rather than empty. Here
                                // the mandatory flag is copied as it is, without the == true check
                                // used for the question's flag.
                                BrisaRenOptionHideChange(
                                    hide = options.hide,
                                    depend = options.depend,
                                    isMandatory = options.isMandatory,
                                    changeItems = options.onchange?.map { onChange ->
                                        BrisaRenOptionChangeItem(
                                            name = onChange.name,
                                            values = onChange.values
                                        )
                                    }
                                )
                            }
                            is BrisaRenOptionsUploadResponse -> {
                                // Only the upload values are carried into the domain item.
                                BrisaRenOptionUpload(
                                    upload = BrisarenOptionUploadItem(
                                        values = options.upload.values
                                    )
                                )
                            }
                            else -> null
                        },

                        answers = questionResponse.answers.map { answer ->
                            TestAnswer(
                                id = answer.id,
                                order = answer.order,
                                code = answer.code,
                                key = answer.key,
                                name = answer.name.trim()
                            )
                        }
                    )
                },
                emptyList()
            )
        }
    )
}
