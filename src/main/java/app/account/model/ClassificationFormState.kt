package app.account.model

/**
 * The client classification under MiFID, by the id the backend sends.
 */
enum class ClassificationFormState(val id: Int) {
    RETAIL(1),
    EXPERIENCED_RETAIL(2),
    ELECTIVE_PROFESSIONAL(3),
    PROFESSIONAL(4),
    ELIGIBLE_COUNTERPARTY(5);

    companion object {
        fun fromId(id: Int?): ClassificationFormState? = entries.firstOrNull { it.id == id }
    }
}
