package quadaza

/**
 * What the AP test upload screen is sending: the answers first, then the attached documents.
 */
enum class QuadaZaStep {
    ANSWERS,
    DOCUMENTS,
}
