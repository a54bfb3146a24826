/*
 * Runs the verification-code screen for either a lead or a user phone number. onCreate fills the
 * view model from the navigation args once per view model instance, starts the matching load and
 * starts the resend timer. onViewCreated binds the inputs and buttons to listeners, asks Play
 * services for SMS user consent and registers a receiver. When the SMS arrives, the receiver
 * launches the consent intent through an activity-result launcher whose callback is
 * ConsentResultCallback. The receiver is registered per view and unregistered in onDestroyView, so
 * each registration happens between those two calls.
 */
package com.bravenor.ui.phone.verify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import callback.ConsentResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.bravenor.ui.phone.PhoneVerificationMode
import app.ui.directions.viewModelFactory
import app.ui.binding2.CodeVerificationBinding
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap
import app.ui.bindings.BackCallbackHandler
import phoneverify.CodeCompleteListener
import app.ui.bindings.FragmentActionClickListener
import app.ui.bindings.MenuItemClickListener
import phoneverify.NavigationClickListener
import app.ui.bindings.ObjectActionClickListener
import app.ui.bindings.PhoneVerifyFragmentArgs
import app.ui.bindings.PhoneVerifyViewModel
import app.ui.bindings.PreferencesActionClickListener
import app.ui.bindings.ResultListener
import app.ui.bindings.SettingsActionClickListener
import app.ui.bindings.PhoneVerifyActionHandler
import app.ui.bindings.StateObserverLauncher
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver

class PhoneVerifyFragment : Fragment(2131493016) {
    internal val args: PhoneVerifyFragmentArgs by navArgs()
    internal val viewModel: PhoneVerifyViewModel by viewModels { viewModelFactory(this) }

    /**
     * Activity-result registration has to happen before the fragment is created, which is why it
     * is a property initializer and not in onViewCreated.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ConsentResultCallback(1, this)
    )

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // From API 34 the typed overload is used. Older versions read the extra untyped and
            // cast it, and a missing or non-Status extra gives null.
            val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.getParcelableExtra(
                    SmsRetriever.EXTRA_STATUS,
                    Status::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
            }
            @Suppress("DEPRECATION")
            val extrasConsentIntent = intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

            // Any other action is ignored, though the filter only admits SMS_RETRIEVED_ACTION.
            when (intent.action) {
                SmsRetriever.SMS_RETRIEVED_ACTION -> {
                    // Only SUCCESS acts. A null status or any other code, such as TIMEOUT, leaves
                    // the screen unchanged.
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            extrasConsentIntent?.let {
                                try {
                                    // If launching throws, the exception is dropped and no consent
                                    // screen appears.
                                    resultLauncher.launch(extrasConsentIntent)
                                } catch (ex: java.lang.Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per view model instance; after a configuration change the retained view model keeps
        // its loaded data and running resend timer.
        if (initializedModels.add(viewModel)) {
            viewModel.mode = args.mode
            // Without a lead user, both name and email become empty strings.
            viewModel.fullName = args.leadUser?.fullName ?: ""
            viewModel.email = args.leadUser?.email ?: ""
            viewModel.leadUser = args.leadUser

            when (val mode = args.mode) {
                is PhoneVerificationMode.Lead -> {
                    // Lead mode loads the lead, while User mode loads the phone number identified
                    // by mode.phoneNumberId.
                    viewModel.viewModelScope.launch {
                        viewModel.loadLead()
                    }
                }
                is PhoneVerificationMode.User -> {
                    val phoneNumberId = mode.phoneNumberId
                    viewModel.viewModelScope.launch {
                        viewModel.loadUserPhoneNumber(phoneNumberId)
                    }
                }
            }

            // The timer runs in its own coroutine, so it starts alongside the load instead of
            // waiting for it.
            viewModel.viewModelScope.launch {
                viewModel.startResendTimer()
            }
        }
    }

    override fun onDestroyView() {
        // This pairs with the registration in onViewCreated. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(smsReceiver)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CodeVerificationBinding.bind(view)

        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and re-added with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { BackCallbackHandler(0, this@PhoneVerifyFragment)(this) }
        )

        binding.topbar.setOnMenuItemClickListener(MenuItemClickListener(0, this))
        binding.topbar.setNavigationOnClickListener(NavigationClickListener(0, this))
        binding.retryTimer.setOnClickListener(ObjectActionClickListener(0, this))
        binding.error.setOnClickListener(SettingsActionClickListener(0, this))

        // The same listener type also handles changeButton below.
        binding.resendCode.setOnClickListener(PreferencesActionClickListener(0, this))

        // Each delivered result is handed to a newly created ResultListener.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { key, bundle -> ResultListener(0, this)(key, bundle) }

        // The title resource is chosen by mode: one for Lead, the other for every other mode.
        binding.topbar.setTitle(getString(if (args.mode is PhoneVerificationMode.Lead) 2131952229 else 2131952954))

        binding.codeInput.onCodeCompleteListener = CodeCompleteListener(0, this)
        // The verify button submits whatever code the input holds at the moment of the click.
        binding.verify.setOnClickListener { viewModel.onCodeEntered(binding.codeInput.code) }
        binding.skipButton.setOnClickListener(FragmentActionClickListener(0, this))
        binding.changeButton.setOnClickListener(PreferencesActionClickListener(0, this))

        // Ask Play services to deliver the incoming verification SMS after user consent
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasters holding the Play services SEND permission can deliver to this
        // receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            intentFilter,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Each state emission builds a new StateObserverLauncher over the current binding.
        launchStateObserver(viewModel.stateFlow) { StateObserverLauncher(0, this@PhoneVerifyFragment, binding)(this) }
        launchSharedFlowObserver(viewModel.actionChannel, PhoneVerifyActionHandler(binding, this))
    }

    companion object {
        /**
         * The set is shared by every instance of this fragment and is what lets onCreate run its
         * setup only once per view model.
         */
        private val initializedModels: MutableSet<PhoneVerifyViewModel> =
            Collections.newSetFromMap(WeakHashMap<PhoneVerifyViewModel, Boolean>())
    }
}
