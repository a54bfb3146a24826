package app.ui.directions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravenor.BravenorApplication

/**
 * Finds the application of a fragment's activity and hands out its view-model factory.
 */
object ActivityFinder {
    fun viewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
        (fragment.requireActivity().application as BravenorApplication).viewModelFactory
}

@JvmName("viewModelFactoryFor")
fun viewModelFactory(fragment: Fragment): ViewModelProvider.Factory = ActivityFinder.viewModelFactory(fragment)

fun Fragment.viewModelFactory(): ViewModelProvider.Factory = ActivityFinder.viewModelFactory(this)
