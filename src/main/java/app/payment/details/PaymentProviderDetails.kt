package app.payment.details

/**
 * What the info menu tells of the loaded provider: its description, its funding time as the
 * instructions and its regulator as the notes.
 */
data class PaymentProviderDetails(val description: String, val instructions: String, val notes: String)

/** The loaded provider's details; null until the provider is in the state. */
val PaymentDetailsViewModel.paymentDetails: PaymentProviderDetails?
    get() = stateFlow.value.provider?.let { PaymentProviderDetails(it.description, it.fundingTime, it.regulator.orEmpty()) }
