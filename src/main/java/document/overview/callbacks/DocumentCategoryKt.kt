/*
 * Maps each document category to its title, description and hint string resources.
 */
package document.overview.callbacks

import androidx.annotation.StringRes
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory

/**
 * PAYMENT_DOCUMENT uses the same title as ADDITIONAL. The when has no else branch, so adding a
 * category will not compile until every one of these three mappings covers it.
 */
@StringRes
internal fun getTitleRes(category: DocumentCategory): Int = when (category) {
    DocumentCategory.IDENTIFICATION -> R.string.identity_title
    DocumentCategory.ADDRESS -> R.string.address_title
    DocumentCategory.ADDITIONAL -> R.string.additional_title
    DocumentCategory.PAYMENT_DOCUMENT -> R.string.additional_title
    DocumentCategory.BANK_STATEMENT -> R.string.bank_statements
}

/**
 * BANK_STATEMENT reuses the ADDITIONAL description, while PAYMENT_DOCUMENT has its own.
 */
@StringRes
internal fun getDescriptionRes(category: DocumentCategory): Int = when (category) {
    DocumentCategory.IDENTIFICATION -> R.string.identity_description
    DocumentCategory.ADDRESS -> R.string.address_description
    DocumentCategory.ADDITIONAL -> R.string.additional_description
    DocumentCategory.PAYMENT_DOCUMENT -> R.string.additional_payment_description
    DocumentCategory.BANK_STATEMENT -> R.string.additional_description
}

/**
 * Returns the same resource as getDescriptionRes for every category, so changing one mapping
 * without the other makes the hint and the description differ.
 */
@StringRes
internal fun DocumentCategory.getHintRes(): Int = when (this) {
    DocumentCategory.IDENTIFICATION -> R.string.identity_description
    DocumentCategory.ADDRESS -> R.string.address_description
    DocumentCategory.ADDITIONAL -> R.string.additional_description
    DocumentCategory.PAYMENT_DOCUMENT -> R.string.additional_payment_description
    DocumentCategory.BANK_STATEMENT -> R.string.additional_description
}
