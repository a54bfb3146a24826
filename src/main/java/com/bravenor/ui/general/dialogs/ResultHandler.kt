/*
 * Filters alert sheet results so only a primary-button click reaches the callback, with a null
 * argument passed on as an empty string.
 */
package com.bravenor.ui.general.dialogs

class ResultHandler(val callback: (String) -> Unit) : (AlertSheetDialog.ResultAction?) -> Unit {

    override fun invoke(result: AlertSheetDialog.ResultAction?) {
        if (result !is AlertSheetDialog.ResultAction.PrimaryButtonClicked) {
            return
        }

        callback.invoke(result.resultArgument.orEmpty())
    }
}
