/*
 * Pairs a view model class, cast unchecked, with the function that builds the model from creation
 * extras.
 */
package app.viewmodel

import Rc.i_2
import Xc.b_2
import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(clazz: i_2, initializer: (CreationExtras) -> T) {
    val initializer: (CreationExtras) -> T
    val viewModelClass: b_2<T>

    init {
        this.viewModelClass = clazz as b_2<T>
        this.initializer = initializer
    }
}
