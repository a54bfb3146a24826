package classification

/**
 * The state of the client's classification test.
 */
enum class ClassificationTestStatus {
    UNKNOWN,
    NOT_TAKEN,
    PENDING,
    READ_ONLY,
    RETAKE,
    DECLINED,
    DECLINED_RETAKE,
}
