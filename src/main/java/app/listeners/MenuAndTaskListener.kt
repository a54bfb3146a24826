/*
 * Routes toolbar clicks, task results and completer attachment to one target whose class depends
 * on the type given at construction. For completers, type 0 stores the completer on a surface
 * under its lock, any other type stores it on a result listener, and a fixed description string is
 * returned. Menu clicks with type 1 go to a document-creation screen and any other type to a
 * documents screen, each turning the item id into a navigation action from that screen's view
 * model.
 */
package app.listeners

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.DeferrableSurface
import app.bravovex.BravoVexAction
import app.bravovex.FenteFenDocumentsViewModel
import app.ui.binding.DocumentCreateEffect
import camera.CapturePipeline
import com.bravenor.R
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.settings.ib.documents.FenteFenDocumentsFragment
import futures.FutureAdapter
import tasks.ReportTask
import tasks.TaskCompletion
import tasks.TaskContinuation

class MenuAndTaskListener(
    val type: Int,
    val target: Any
) : Toolbar.OnMenuItemClickListener, TaskContinuation, FutureAdapter.Resolver {
    override fun onTaskResult(task: ReportTask): Any? {
        val listener = target as TaskCompletion
        // A failed task whose exception is null leaves the completion without result or exception.
        if (task.isSuccessful()) listener.setResult(task.getResult()) else if (task.getException() != null) listener.setException(task.getException())
        return null
    } // end onTaskResult

    override fun attachCompleter(termination: FutureAdapter.Completer): Any {
        when (type) {
            0 -> {
                val surface = target as DeferrableSurface
                synchronized(surface.mLock) { surface.mTerminationCompleter = termination }
                return "DeferrableSurface-termination($surface)"
            } // end when case 0
            else -> {
                val state = target as CapturePipeline.ResultListener
                // The returned label names the wait, not the listener or its state.
                state.completer = termination
                return "waitFor3AResult"
            } // end when else
        } // end when 
    } // end attachCompleter

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            1 -> {
                val fragment = target as DocumentCreateFragment
                when {
                    // Risk-warning navigation needs both an account and its legal entity; if
                    // either is null nothing is sent, but the click is still reported as handled.
                    item.itemId == R.id.action_risk_warning -> { val vm = fragment.getViewModel(); vm.account?.let { acct -> acct.legalEntity?.let { le -> vm.sendAction(DocumentCreateEffect.NavigateToRiskWarning(le, vm.pendingPath)) } } }
                    item.itemId == R.id.action_chat -> { val vm = fragment.getViewModel(); vm.account?.let { vm.sendAction(DocumentCreateEffect.NavigateToLiveChat(it.firstName, it.email, it.phoneNumber)) } }
                    else -> return false
                }
            } // end onMenuItemClick case 1
            else -> {
                val fragment = target as FenteFenDocumentsFragment
                when {
                    item.itemId == R.id.action_chat -> { val vm = fragment.viewModel.value as FenteFenDocumentsViewModel; vm.user?.let { vm.sendAction(BravoVexAction.NavigateToLiveChat(it.fullName, it.email, it.phoneNumber)) } }
                    else -> return false
                }
            } // end onMenuItemClick else
        } // end when
        // Reached only after a recognised item id, since unknown ids return false earlier, so true
        // marks the click as consumed.
        return true
    } // end onMenuItemClick
} // end MenuAndTaskListener
