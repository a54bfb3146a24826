/*
 * ViewModel factory that looks up the requested class in an injected map of providers and asks
 * that provider for the instance.
 */
package app.di


import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
  val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>

  init {
    viewModelProviders = viewModels
  }

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val provider = viewModelProviders[modelClass]
    // Lookup is by exact class, so a subclass or any unmapped class gets a null provider and ends
    // in the IllegalArgumentException.
    return provider?.get() as? T ?: throw IllegalArgumentException("Cannot find view model $modelClass. Did you add a class -> ViewModel binding and and @Inject constructor?")
  }
}
