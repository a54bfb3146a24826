/*
 * Models the identity-number fields of the fourth registration step. The interface exposes a
 * label, helper text and an error flag for every field. The two data classes each add their own
 * text and placeholder, and the India variant also tracks whether it is selected.
 */
package com.bravenor.ui.register.lead.step4

interface IdFieldItem {
    val label: String
    val helperText: String
    val isErrorVisible: Boolean

    data class IndiaIdField(
        val text: String,
        val placeholder: String?,
        val isSelected: Boolean,
        override val label: String,
        override val helperText: String,
        override val isErrorVisible: Boolean
    ) : IdFieldItem {
        /**
         * The label is "IndiaId" rather than the class name.
         */
        override fun toString(): String =
            "IndiaId(text=$text, placeholder=$placeholder, isSelected=$isSelected, label=$label, " +
                "helperText=$helperText, isErrorVisible=$isErrorVisible)"
    }

    data class NationalIdField(
        override val isErrorVisible: Boolean,
        val text: String,
        val placeholder: String?,
        override val label: String,
        override val helperText: String
    ) : IdFieldItem {
        // Hashes the text first and the error flag last, unlike the constructor order.
        override fun hashCode(): Int {
            // This uses the same five properties as the generated equals, so equal fields still
            // hash equally. The error flag is added last without a multiplier, so toggling it
            // shifts the hash by 6, because Boolean hashes are 1231 for true and 1237 for false.
            var result = text.hashCode()
            result = result * 31 + (placeholder?.hashCode() ?: 0)
            result = result * 31 + label.hashCode()
            result = result * 31 + helperText.hashCode()
            return result * 31 + isErrorVisible.hashCode()
        }

        override fun toString(): String =
            "NationalId(text=$text, placeholder=$placeholder, label=$label, helperText=$helperText, " +
                "isErrorVisible=$isErrorVisible)"
    }
}
