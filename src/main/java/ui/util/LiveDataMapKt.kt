package ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import pritelin.detail.InfoDetailViewModel

// Maps the view model's live data and only emits when the mapped value changes.
fun <T> InfoDetailViewModel.mapLiveData(mapFunction: (Any?) -> T): LiveData<T> {
  val source = stateLiveData
  // Equal consecutive mapped values are dropped, so observers see only real changes.
  return source.map { value -> mapFunction(value) }.distinctUntilChanged()
}
