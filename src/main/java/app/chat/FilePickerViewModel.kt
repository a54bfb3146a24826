/*
 * Defines a ViewModel that holds one AuthenticationServiceHolder as setFilePickerOpenedUseCase.
 */
package app.chat

import androidx.lifecycle.ViewModel
import app.document.usecase.AuthenticationServiceHolder

class FilePickerViewModel(
    val setFilePickerOpenedUseCase: AuthenticationServiceHolder
) : ViewModel()
