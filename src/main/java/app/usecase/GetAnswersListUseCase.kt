package app.usecase

/**
 * Injected into the pritelin detail screen's view model, which builds the answer list of a section
 * itself; callers use no member of it.
 */
class GetAnswersListUseCase
