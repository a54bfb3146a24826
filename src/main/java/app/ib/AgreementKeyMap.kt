/*
 * Builds a map from keys holding the uppercased program code to names holding the raw code, four
 * entries per IbProgram: fees and agreement, each in a single-tier and a multi-tier form.
 */
package app.ib

import app.ib.IbProgram

class AgreementKeyMap {
    /**
     * LinkedHashMap keeps insertion order, so iteration follows IbProgram.entries; two raw codes
     * that uppercase alike would let the later program overwrite the earlier keys.
     */
    val feeKeys = LinkedHashMap<String, String>().apply {
        for (program in IbProgram.entries) {

            val code = program.rawValue

            // ── Per-program keys ──
            put("IB_FEES_AGREED_${code.uppercase()}", "${code}_introducing_broker_fees")
            put(
                "IB_AGREEMENT_CONFIRMED_${code.uppercase()}",
                "${code}_introducing_broker_agreement"
            )
            put(
                "IB_MULTITIER_FEES_AGREED_${code.uppercase()}",
                "${code}_introducing_broker_fees_multi_tier"
            )
            put(
                "IB_MULTITIER_AGREEMENT_CONFIRMED_${code.uppercase()}",
                "${code}_introducing_broker_agreement_multi_tier"
            )
        }
    }
}
