/*
 * One displayed question and its answer, both as plain text.
 */
package pritelin.detail

data class PriteLinQAItem(val question: String, val answer: String)
