/*
 * Forwards each Boolean it is invoked with to the view model's setRetakeFlag.
 */
package app.settings.telrania

class BoundBooleanCallback(
    private val receiver: TelraNiaFormViewModel,
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        receiver.setRetakeFlag(value)
    }
}
