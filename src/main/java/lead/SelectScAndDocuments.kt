/*
 * Pairs isSC with documents so that both are read as one value.
 */
package lead

object SelectScAndDocuments : (LeadStep2State) -> Pair<Boolean, Any?> {
    override fun invoke(state: LeadStep2State): Pair<Boolean, Any?> = with(state) {
        isSC to documents
    }
}
