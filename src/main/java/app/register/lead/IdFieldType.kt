package app.register.lead

/**
 * The identity document whose number the lead enters on step 4; value is the id type stored on
 * the in-progress user (InProgressUser.idType), whose default 2 is the driver's licence.
 */
enum class IdFieldType(val value: Int) {
    VOTER_ID(0),
    TAX_FILE_NUMBER(1),
    DRIVERS_LICENCE_NUMBER(2),
}
