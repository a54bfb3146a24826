package com.bravenor.ui.register.brisaren

import com.bravenor.ui.register.brisaren.BrisaRenState.BrisaRenItem
import kotlinx.coroutines.flow.FlowCollector

class BrisaRenItemsCollector<T>(
    private val fragment: BrisaRenFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so this collector assumes every emitted value is a list of
        // BrisaRenItem. Emissions are dropped while the adapter is null.
        fragment.adapter?.submitList(value as List<BrisaRenItem>)
    }
}
