/*
 * Holds the menu's current form and turns button clicks into one-off MenuAction events that the
 * fragment handles. The state starts as IxraVexState(false, false), user observation begins during
 * construction, and handleOpenWebUrl reads the user's legal entity domain to build a localized
 * login URL.
 */
package com.bravenor.ui.settings.telrania.menu

import com.bravenor.domain.model.w8benform.TelraNiaForm
import app.config.FeatureFlags
import ixravex.IxraVexState
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase2.UrlLocalizer

class IxraVexViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    val getLanguageSpecificWebsiteUseCase: UrlLocalizer,
) : MainToolbarMenuViewModel<IxraVexState, MenuAction>(
    observeUserUseCase,
    featureFlags,
    IxraVexState(false, false),
) {

    /**
     * The fragment overwrites this from its arguments, and MySubmittedFormClick reads it.
     */
    var form: TelraNiaForm = TelraNiaForm()

    init {
        observeUser()
    }

    override fun updateToolbar() {
        // ignore
    }

    fun handleClick(click: MenuClick) {
        when (click) {
            MenuClick.InitiateClick -> sendAction(MenuAction.ShowInfoMessage)

            // isEnabled is not passed, so the submitted form opens read-only.
            MenuClick.MySubmittedFormClick -> sendAction(MenuAction.NavigateToSubmittedTelraNiaForm(form = form))

            MenuClick.ResubmitClick -> sendAction(MenuAction.NavigateToResubmitTelraNiaForm)

            MenuClick.RetakeClick -> sendAction(MenuAction.ShowWarningMessage)
        }
    }

    fun handleOpenWebUrl() {
        // If the user, the legal entity or the domain is null, no action is sent.
        val domain = user?.legalEntity?.domain ?: return
        // The domain "example.com" gives "example.com/[lang]/login", and the localizer then
        // handles the "[lang]" placeholder.
        sendAction(MenuAction.NavigateToClientArea(getLanguageSpecificWebsiteUseCase.localize("$domain/[lang]/login")))
    }
}

/**
 * There is one value for each menu button that the fragment wires.
 */
enum class MenuClick {
    InitiateClick,
    MySubmittedFormClick,
    ResubmitClick,
    RetakeClick,
}
