package misalio

/**
 * Reads only the phone number, so collectors react just to its changes.
 */
val phoneNumberSelector = { state: MisaLioState -> state.phoneNumber }
