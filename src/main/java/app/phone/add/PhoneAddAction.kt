/*
 * One-shot events the view model sends to the fragment: an error dialog, or one of three
 * navigations.
 */
package app.phone.add

sealed class PhoneAddAction {

    data class ShowError(val isDuplicateNumber: Boolean) : PhoneAddAction()

    object NavigateToCountry : PhoneAddAction()

    data class NavigateToVerify(val phoneNumberId: String) : PhoneAddAction()

    object NavigateBack : PhoneAddAction()
}
