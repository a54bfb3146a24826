/*
 * Builds the full list of introducing broker document keys by appending four suffixes to each
 * IbProgram raw value. N programs yield 4N keys, grouped by program in enum order.
 */
package app.document.usecase

import app.account.state.LegalDocumentListHolder
import app.ib.IbProgram

class IntroducingBrokerDocumentKeys(internal val ralnoNorContainer: LegalDocumentListHolder) {

    val introducingBrokerKeys =
        IbProgram.values().flatMap {
            listOf(
                it.rawValue + "_introducing_broker_fees",
                it.rawValue + "_introducing_broker_agreement",
                it.rawValue + "_introducing_broker_fees_multi_tier",
                it.rawValue + "_introducing_broker_agreement_multi_tier"
            )
        }
}
