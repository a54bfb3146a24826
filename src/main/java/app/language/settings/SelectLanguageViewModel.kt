/*
 * Backs the language settings screen. It opens the picker at the currently preferred option. After
 * a choice is confirmed, it saves the chosen id as the preferred language, clears the lucky draw
 * checked flag and asks for an app restart. The choice handlers write selectedLanguageId and read
 * languages and the use cases through this object, so they must run before confirmation. It also
 * tracks the observed user's communication language code.
 */
package app.language.settings

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.core.storage.PreferencesCache
import app.core.storage.PreferencesHolder
import app.database.migration.getPreferredLanguage
import app.database.migration.setLuckyDrawChecked
import app.luckydraw.SetLuckyDrawVisibilityUseCase
import app.model.LanguageOption
import app.signin.ChangeCommunicationLanguageUseCase
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.register.Language
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SelectLanguageViewModel(
    private val savePreferredLanguageUseCase: PreferencesCache,
    private val getPreferredLanguageUseCase: PreferencesHolder,
    private val setLuckyDrawVisibilityUseCase: SetLuckyDrawVisibilityUseCase,
    val changeCommunicationLanguageUseCase: ChangeCommunicationLanguageUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
    private val observeUserUseCase: UserSessionFactory,
) : BaseViewModel<SelectLanguageState, ChangeLanguageAction>(SelectLanguageState()) {

    /**
     * Null until a choice is made; if still null, confirmation saves nothing but still restarts.
     */
    var selectedLanguageId: String? = null
    var userLanguageId: String? = ""
    var languages: List<Language> = emptyList()

    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect { user ->
                userLanguageId = user?.communicationLanguageCode
            }
        }
    }

    fun onChangeLanguageClicked(languageOptions: List<LanguageOption>) {
        viewModelScope.launch {
            val preferredLanguageId =
                getPreferredLanguageUseCase.preferences.getPreferredLanguage()
            // Becomes -1 when the stored preference matches no option, and that value is sent on
            // unchanged.
            val preferredLanguageIndex = languageOptions.indexOfFirst { it.languageId == preferredLanguageId }

            sendAction(
                ChangeLanguageAction.NavigateToChangeLanguage(
                    preferredLanguageIndex,
                    languageOptions.map { it.nameRes }
                )
            )
        }
    }

    fun onLanguageChangeConfirmationClicked() {
        viewModelScope.launch {
            selectedLanguageId?.let { savePreferredLanguageUseCase.preferences.edit { putString("preferredLanguage", it) } }
            setLuckyDrawVisibilityUseCase.preferences.setLuckyDrawChecked(false)
            // The restart is requested only after both preference writes above have been issued.
            sendAction(ChangeLanguageAction.RestartApp)
        }
    }
}
