package widget

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Prevents the action mode from starting, so no panel appears after a long click
 */
class EmptyActionModeCallback : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    /**
     * Returning false here refuses to start the mode, so no menu is ever built.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) = Unit
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
}
