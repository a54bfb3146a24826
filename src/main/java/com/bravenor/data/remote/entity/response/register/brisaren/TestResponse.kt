package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * A questionnaire test: its category and version, and its sections of questions.
 */
@Serializable
data class TestResponse(
    @SerialName("id")
    val id: String,
    @SerialName("category")
    val category: String,
    @SerialName("version")
    val version: Int,
    @SerialName("sections")
    val sections: List<TestSectionResponse>,
) {
    /**
     * Parses each widget's options string into its optionsObject: an object with an upload entry is
     * upload options, any other object hide/change options.
     */
    fun initialize(json: Json) {
        sections.flatMap { it.questions }.mapNotNull { it.widget }.forEach { widget ->
            val options = widget.options?.takeIf { it.isNotBlank() } ?: return@forEach
            val element = json.parseToJsonElement(options)
            widget.optionsObject = if (element is JsonObject && element.containsKey("upload")) {
                json.decodeFromJsonElement(BrisaRenOptionsUploadResponse.serializer(), element)
            } else {
                json.decodeFromJsonElement(BrisaRenOptionsHideChangeResponse.serializer(), element)
            }
        }
    }
}

/**
 * One section of a test with its questions.
 */
@Serializable
data class TestSectionResponse(
    @SerialName("id")
    val id: String,
    @SerialName("code")
    val code: String,
    @SerialName("name")
    val name: String,
    @SerialName("order")
    val order: Int,
    @SerialName("questions")
    val questions: List<TestQuestionResponse>,
)

/**
 * One question of a test section: its answers and the widget it is asked with.
 */
@Serializable
data class TestQuestionResponse(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("code")
    val code: String?,
    @SerialName("order")
    val order: Int,
    @SerialName("answers")
    val answers: List<TestAnswerResponse>,
    @SerialName("widget")
    val widget: BrisaRenWidgetResponse?,
)
