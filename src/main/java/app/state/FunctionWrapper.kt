/*
 * Wraps a callback on DocumentManagementViewModel so it can be run through dispatch and exposed as
 * a FunctionAdapter delegate. Two wrappers are equal when their wrapped functions are equal, and
 * the hash code follows the function.
 */
package app.state

import app.document.ui.DocumentManagementViewModel
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(val function: (DocumentManagementViewModel) -> Unit
): FunctionAdapter {

    fun dispatch(s: DocumentManagementViewModel){
        function(s)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is FunctionWrapper &&
            other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
