package lead

/**
 * A reducer that LeadStep2ViewModel.setState applies to the current LeadStep2State.
 */
internal typealias StateProducer = (LeadStep2State) -> LeadStep2State
