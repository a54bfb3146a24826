package app.ib

/**
 * The introducing-broker programs whose fee and agreement documents the app looks up by key
 * (see AgreementKeyMap and IntroducingBrokerDocumentKeys). [rawValue] is the program's code.
 */
enum class IbProgram(val rawValue: String) {
    ;
}
