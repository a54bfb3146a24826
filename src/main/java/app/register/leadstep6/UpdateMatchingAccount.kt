package app.register.leadstep6

import app.ralnonor.DocumentItem

class UpdateMatchingAccount(
    private val account: DocumentItem,
    private val isSelected: Boolean
) : (LeadStep6State) -> LeadStep6State {
    override fun invoke(state: LeadStep6State): LeadStep6State {
        return state.copy(
            documents = state.documents.map { item ->
                if (item.documentIds == account.documentIds) {
                    // apply changes the matched item in place, so the old state's list sees the
                    // same change; the new list keeps the same item objects.
                    return@map item.apply {
                        isAccepted = isSelected
                    }
                }
                return@map item
            },
        )
    }
}
