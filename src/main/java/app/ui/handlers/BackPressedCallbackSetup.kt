package app.ui.handlers

import androidx.activity.OnBackPressedCallback

// Пустой обработчик: нажатие «назад» перехватывается и ничего не делает.
internal object BackPressedCallbackSetup : Function1<OnBackPressedCallback, Unit> {
    /**
     * The body is empty on purpose, so back presses are consumed.
     */
    override fun invoke(it: OnBackPressedCallback) {}
}
