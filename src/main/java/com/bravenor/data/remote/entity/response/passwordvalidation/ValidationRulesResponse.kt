package com.bravenor.data.remote.entity.response.passwordvalidation

import kotlinx.serialization.Serializable

/**
 * The rules a new password must meet.
 */
@Serializable
data class ValidationRulesResponse(
    val rules: List<ValidationRuleResponse>? = null,
)

/**
 * One password rule: the regular expression it is checked with and the texts shown for it.
 */
@Serializable
data class ValidationRuleResponse(
    val id: String,
    val name: String? = null,
    val regex: String? = null,
    val ruleText: String? = null,
    val errorText: String? = null,
    val shouldValidateOnFrontEnd: Boolean = false,
)
