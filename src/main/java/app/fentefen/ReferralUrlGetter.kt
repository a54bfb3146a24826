/*
 * Selects the nullable referralUrl alone, so its observer reacts to link changes only.
 */
package app.fentefen

object ReferralUrlGetter : (FenteFenState) -> String? {
    override fun invoke(state: FenteFenState): String? = state.referralUrl
}
