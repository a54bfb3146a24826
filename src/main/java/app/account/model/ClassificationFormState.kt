package app.account.model

import com.bravenor.R

/**
 * The client classification under MiFID, by the id the backend sends.
 */
enum class ClassificationFormState(val id: Int) {
    RETAIL(1),
    EXPERIENCED_RETAIL(2),
    ELECTIVE_PROFESSIONAL(3),
    PROFESSIONAL(4),
    ELIGIBLE_COUNTERPARTY(5),
    PENDING(0);

    /** The name of the classification as the screens show it. */
    val labelRes: Int
        get() = when (this) {
            RETAIL -> R.string.classification_state_retail
            EXPERIENCED_RETAIL -> R.string.classification_state_experienced_retail
            ELECTIVE_PROFESSIONAL -> R.string.classification_state_elective_professional
            PROFESSIONAL -> R.string.classification_state_professional
            ELIGIBLE_COUNTERPARTY -> R.string.classification_state_eligible_counterparty
            PENDING -> R.string.classification_state_pending
        }

    companion object {
        fun fromId(id: Int?): ClassificationFormState? = entries.firstOrNull { it.id == id }
    }
}
