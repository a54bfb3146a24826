/*
 * Holds an enabled flag plus form states, config and view state that are set after construction.
 * Reading any lateinit property before it is assigned throws UninitializedPropertyAccessException.
 */
package app.state

class FlagState : DocumentManagementViewModel {

    override var enabled: Boolean = false

    lateinit var wallet: FormState
    lateinit var account: FormState
    lateinit var deposit: FormState
    lateinit var withdrawal: FormState
    lateinit var transfer: FormState
    lateinit var history: FormState
    lateinit var details: FormState
    lateinit var summary: FormState
    lateinit var config: Config
    lateinit var state: DocumentViewState
}
