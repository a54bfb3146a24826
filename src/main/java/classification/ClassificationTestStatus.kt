package classification

/**
 * The state of the client's classification test. The classification screen's status observer
 * (PhoneStateObserver) branches on the ordinal: 0 hides the form, 1 and 4 show the declined result,
 * 3 the pending review, 5 and 6 the form to take, and any other the read-only form.
 */
enum class ClassificationTestStatus {
    UNKNOWN,
    DECLINED,
    READ_ONLY,
    PENDING,
    DECLINED_RETAKE,
    NOT_TAKEN,
    RETAKE,
}
