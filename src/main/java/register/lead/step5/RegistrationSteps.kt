/*
 * Stores the step count in minPasswordLength and publishes it as registrationPart1Steps, marking
 * registration shortened when the count is below six.
 */
package register.lead.step5

fun LeadStep5ViewModel.registrationSteps() {
    minPasswordLength = getRegistrationStepsUseCase.getRegistrationSteps(null, null)
    setState {
        copy(
            isShortenedRegistration = minPasswordLength < 6,
            registrationPart1Steps = minPasswordLength
        )
    }
}
