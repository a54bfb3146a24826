/*
 * Dispatches several unrelated callbacks to one target object, and each callback casts target to
 * the class it expects, so a mismatched target makes that call throw ClassCastException. The
 * chip-group callback rewrites a filter view model's date fields, then re-syncs selection and the
 * count before possibly dismissing. The task callback forwards an outcome to a completion, and the
 * fragment-result callback pushes a state update. For completer attachment, type 0 stores the
 * completer on a surface and any other type hands it to torch control.
 */
package app.listeners

import android.os.Bundle
import androidx.camera.core.impl.DeferrableSurface
import app.bindings.StateUpdate
import app.jalnonor.filter.JalnoNorFilterEvent
import app.ui.forms.DateRangeType
import camera.CapturePipeline
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFf1eSDK
import com.appsflyer.internal.AFf1gSDK
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import futures.FutureAdapter
import results.FragmentResultHandler
import tasks.ReportTask
import tasks.TaskCompletion
import tasks.TaskContinuation

class FilterChipListener(
    val type: Int,
    val target: Any
) : ChipGroup.d_2, FragmentResultHandler, FutureAdapter.Resolver, AFf1eSDK, TaskContinuation {
    /**
     * Only the first checked id is read, so an empty list throws NoSuchElementException, and the
     * chip tag must be a String. An unselected chip applies its type and copies start and end
     * dates when it matches one of the five listed ranges; a selected chip clears the date filter
     * instead.
     */
    override fun c(group: ChipGroup, checkedIds: ArrayList<*>) {
        val fragment = target as JalnoNorFilterFragment
        val checkedId = (checkedIds.first() as Number).toInt()
        val chip = group.findViewById<Chip>(checkedId)
        val vm = fragment.viewModel
        val selected = chip.isSelected
        val dateTypeId = chip.tag as String
        if (!selected) {
            vm.appliedFilters.dateTypeId = dateTypeId
            val range = listOf(DateRangeType.TODAY, DateRangeType.YESTERDAY, DateRangeType.LAST_7_DAYS, DateRangeType.THIS_MONTH, DateRangeType.CUSTOM)
                .firstOrNull { it.id == dateTypeId }
            if (range != null) { vm.appliedFilters.startDate = range.startDate; vm.appliedFilters.endDate = range.endDate }
        } else { vm.appliedFilters.clearDateFilter() }
        vm.syncDateTypeSelection()
        vm.updateFilterCount()
        // Dismissal happens only when the applied type ends up equal to the custom range's id.
        if (vm.appliedFilters.dateTypeId == DateRangeType.CUSTOM.id) vm.sendAction(JalnoNorFilterEvent.Dismiss)
    } // end c

    override fun attachCompleter(state: FutureAdapter.Completer): Any {
        when (type) {
            0 -> {
                val surface = target as DeferrableSurface
                // Holding the surface's own lock keeps this write ordered with other code that
                // synchronizes on it.
                synchronized(surface.mLock) { surface.mCloseCompleter = state }
                return "DeferrableSurface-close($surface)"
            } // end when case 0
            else -> {
                val torchTask = target as CapturePipeline.TorchTask
                torchTask.cameraControl.torchControl.enableTorch(state, true)
                return "TorchOn"
            } // end when else
        } // end when
    } // end attachCompleter

    override fun onRemoteConfigUpdateFinished(result: AFf1gSDK) { AFb1vSDK.e(target as AFb1vSDK, result) } // end onRemoteConfigUpdateFinished

    override fun onTaskResult(task: ReportTask): Any? {
        val listener = target as TaskCompletion
        // A failed task whose exception is null leaves the completion with neither result nor
        // exception.
        if (task.isSuccessful()) listener.setResult(task.getResult()) else if (task.getException() != null) listener.setException(task.getException())
        return null
    } // end onTaskResult

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as LeadStep4Fragment
        val vm = fragment.getViewModel()
        // requestKey and result are ignored, so every delivered result pushes the same update with
        // code 4.
        vm.setState(StateUpdate(4, vm))
    } // end onFragmentResult
} // end FilterChipListener
