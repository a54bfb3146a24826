/*
 * Builds view models from a fixed list of initializers, picking the first whose class equals the
 * requested class and running it on the creation extras.
 */
package app.viewmodel

import Rc.L_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    val initializers: Array<out ViewModelInitializer<*>>

    override fun <T : ViewModel> b(modelClass: Class<T>, extras: MutableCreationExtras): T {
        val kClass = L_2.a(modelClass)
        // Several initializers for one class are allowed, but only the first is ever used.
        val length = initializers.size
        var i = 0
        var initializer: ViewModelInitializer<*>? = null
        while (true) {
            if (i >= length) {
                initializer = null
                break
            }
            val init = initializers[i]
            if (init.viewModelClass == kClass) {
                initializer = init
                break
            }
            i++
        }
        val viewModel = initializer?.initializer?.invoke(extras)
        // No match, or an initializer returning null, ends in IllegalArgumentException naming the
        // class.
        if (viewModel == null) {
            val sb = "No initializer set for given class " + kClass.a()
            throw IllegalArgumentException(sb.toString())
        }
        return (viewModel as? T)!!
    }

    init {
        this.initializers = initializers;
    }
}
