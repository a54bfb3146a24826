/*
 * Base screen for choosing the app language and the communication language, turning actions
 * emitted by the view model into dialogs, an on-demand language download, a confirmation or an
 * activity restart. Dialog choices flow back through result observers to handler objects and the
 * view model, which answers with further actions. A split install manager, created in
 * onViewCreated and listened to between onStart and onStop, downloads missing language resources.
 * Subclasses supply the layout ID and how progress is shown.
 */
package app.language.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import app.ui.directions.viewModelFactory
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import app.model.sortedCountryNames
import app.toolbar.BaseToolbarFragment
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.bravenor.ui.DeepLinkData
import com.bravenor.ui.general.dialogs.getChoiceDialogResult
import com.bravenor.ui.general.dialogs.getConfirmDialogResult
import com.bravenor.ui.general.dialogs.observeConfirmDialogResult
import com.bravenor.ui.main.MainActivity
import java.util.Locale

/**
 * Base fragment for changing the app language and the communication language.
 */
abstract class ChangeLanguageFragment(@LayoutRes contentLayoutId: Int) : BaseToolbarFragment(contentLayoutId) {
  /**
   * Subclasses supply this ID, and it is what the dialog-result lookups below receive, not the
   * constructor parameter of the same name.
   */
  abstract val contentLayoutId: Int

  val languageViewModel: SelectLanguageViewModel by viewModels { viewModelFactory(this) }

  lateinit var splitInstallManager: SplitInstallManager

  /**
   * Listener for split install manager to update progress and ui when languages are installed
   */
  internal val installStateListener = LanguageInstallStateListener(this)

  /**
   * Registering here and unregistering in onStop limits install updates to the started window;
   * splitInstallManager must already be set, which onViewCreated does earlier in the lifecycle.
   */
  override fun onStart() {
    splitInstallManager.registerListener(installStateListener)
    super.onStart()
  }

  override fun onStop() {
    splitInstallManager.unregisterListener(installStateListener)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    launchSharedFlowObserver(languageViewModel.actionChannel) { action ->
      when (action) {
        is ChangeLanguageAction.NavigateToChangeLanguage -> {
          val selectedIndex = action.selectedIndex
          val title = getString(2131953339)
          // Each entry is a string resource ID resolved to text in the current locale before the
          // single-choice dialog opens.
          val languages = action.languages.map { getString(it) }
          navigateWhenResumed(DialogDirections.singleChoiceDialog("dialog_change_language", title, languages.toTypedArray(), selectedIndex = selectedIndex))
        }
        is ChangeLanguageAction.NavigateToChangeCommunicationLanguage -> {
          val selectedIndex = action.selectedIndex
          val title = getString(2131953353)
          navigateWhenResumed(DialogDirections.singleChoiceDialog("dialog_change_communication_language", title, action.languages.toTypedArray(), selectedIndex = selectedIndex))
        }
        is ChangeLanguageAction.ShowLanguageConfirmation -> {
          showChangeLanguageConfirm()
        }
        is ChangeLanguageAction.RestartApp -> {
          // Nothing happens if the fragment is detached; otherwise the host, assumed to be
          // MainActivity (the cast throws otherwise), is finished and relaunched in a fresh task,
          // carrying the current intent's action and data as deep link data.
          val activity = getActivity()
          if (activity != null) {
            val intent = activity.getIntent()
            val deepLinkData = DeepLinkData(intent.getAction(), intent.getData())
            val mainActivity = activity as MainActivity
            mainActivity.finish()
            val restartIntent = Intent(mainActivity, MainActivity::class.java)
            restartIntent.putExtra("extra_deep_link_data", deepLinkData)
            restartIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            mainActivity.startActivity(restartIntent)
          }
        }
        is ChangeLanguageAction.ShowError -> {
          showErrorSnackbar(action.e)
        }
        is ChangeLanguageAction.CheckIfAppHasLanguageFile -> {
          val languageId = action.languageId
          // Example: for "de" not among the installed languages, progress is shown and a download
          // of that locale starts, and the install listener later triggers the confirmation; if
          // already installed, the confirmation opens at once.
          if (!splitInstallManager.installedLanguages.contains(languageId)) {
            languageViewModel.setState(SetInProgressState)
            val locale = Locale.forLanguageTag(languageId)
            val request = SplitInstallRequest.newBuilder().addLanguage(locale).build()
            splitInstallManager.startInstall(request)
          } else {
            showChangeLanguageConfirm()
          }
        }
      }
    }
    launchStateFlowObserver(languageViewModel.stateFlow) { state -> setLoadingState(state.isInProgress) }
    // Result keys must match the request codes used when navigating to the dialogs; a positive
    // confirmation is forwarded to the view model.
    val confirmResult = getConfirmDialogResult(contentLayoutId, findNavController(), "dialog_change_language_confirm")
    observeConfirmDialogResult(confirmResult, viewLifecycleOwner) { languageViewModel.onLanguageChangeConfirmationClicked() }
    getChoiceDialogResult(contentLayoutId, findNavController(), "dialog_change_language")
      .observe(viewLifecycleOwner, SelectLanguageChoiceHandler(this))
    getChoiceDialogResult(contentLayoutId, findNavController(), "dialog_change_communication_language")
      .observe(viewLifecycleOwner, CommunicationLanguageChoiceHandler(this))
    // Assigned last in onViewCreated but still before onStart; reading it earlier throws because
    // it is lateinit.
    this.splitInstallManager = SplitInstallManagerFactory.create(requireContext())
  }

  /**
   * Takes the sorted country names from the context and hands them to the view model's
   * change-language entry point.
   */
  fun refreshLanguages() {
    val languages = context.sortedCountryNames()
    languageViewModel.onChangeLanguageClicked(languages)
  }

  /**
   * Shows a dialog asking the user to confirm the language change.
   */
  fun showChangeLanguageConfirm() {
    navigateWhenResumed(
      DialogDirections.alertDialog(
        requestCode = "dialog_change_language_confirm",
        title = getString(2131953339),
        message = getString(2131953338),
        primaryButtonRes = 2131952216,
        secondaryButtonRes = 2131952215
      )
    )
  }

  /**
   * Shows progress indication.
   *
   * @param inProgress true to show progress, otherwise hide them
   */
  abstract fun setLoadingState(inProgress: Boolean)

  companion object {}
}
