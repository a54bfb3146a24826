/*
 * Passes a tapped row position on to the adapter's onClick handler unchanged.
 */
package com.bravenor.ui.general.dialogs

class SelectionForwarder(
    val adapter: SingleChoiceAdapter
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        adapter.onClick(position)
    }
}
