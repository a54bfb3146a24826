/*
 * Returns the view model stored under a key, or builds and stores a new one. A stored instance is
 * reused when modelClass.c accepts it, after d is called on an OnRequeryFactory; otherwise the
 * factory builds one from a copy of the extras that also carries the key.
 */
package app.viewmodel

import Xc.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel.internal.ViewModelKeys

class ViewModelProviderImpl(val store: ViewModelStore, val factory: ViewModelProvider.Factory, val extras: CreationExtras) {
    fun <T : ViewModel> getViewModel(modelClass: b_2<T>, key: String): T {
        val map = store.a
        val viewModel = map[key] as ViewModel?
        if (modelClass.c(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.d(viewModel!!)
            }
            return viewModel as T
        }
        val mutableExtras = MutableCreationExtras(extras)
        mutableExtras[ViewModelKeys.viewModelKey] = key
        val newViewModel: ViewModel = try {
            factory.c(modelClass, mutableExtras)
        } catch (abstractMethodError: AbstractMethodError) {
            try {
                factory.b(Pc.a_2.a(modelClass), mutableExtras)
            } catch (abstractMethodError2: AbstractMethodError) {
                factory.a(Pc.a_2.a(modelClass))
            }
        }
        // A view model previously stored under the same key is cleared once replaced
        val previous = map.put(key, newViewModel) as ViewModel?
        previous?.c()
        return newViewModel as T
    }
}
