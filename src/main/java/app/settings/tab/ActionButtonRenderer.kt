/*
 * Turns each emitted pair of account status and optional string into one setup of the single
 * action button in the settings tab binding. emit first picks a ButtonType: UPDATE_PROFILE for an
 * ACTIVE status with a non-null string, otherwise whatever mapAccountStatusToButtonType returns.
 * It then runs the matching branch. Every visible branch goes through showButton, which sets
 * visibility, text, arrow, highlight and click listener together, so each emission replaces the
 * previous look. Branches that attach a dedicated listener must do so after showButton, because
 * showButton without an action clears the listener.
 */
package app.settings.tab

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.account.model.User
import app.ui.bindings.PreferencesActionClickListener
import app.ui.bindings.SettingsActionClickListener
import app.ui.handlers.ClickActionListener
import app.ui.binding2.SettingsActionTabBinding
import com.bravenor.R
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.view.SettingsActionButton
import kotlinx.coroutines.flow.FlowCollector
import ui.clicks.MultiScreenClickListener
import ui.clicks.ScreenClickListener

/**
 * Renders the primary action button based on user account status.
 * Configures button appearance and click behavior for the different states.
 */
internal class ActionButtonRenderer(
    private val fragment: SettingsTabFragment,
    private val binding: SettingsActionTabBinding
) : FlowCollector<Pair<User.AccountStatus?, String?>> {

    /**
     * Called once per collected pair. It changes views, so the flow has to be collected on the
     * Android main thread. Consecutive emissions write over the same button, so only the latest
     * value is shown.
     */
    override suspend fun emit(value: Pair<User.AccountStatus?, String?>) {
        // The second value has two roles: it selects UPDATE_PROFILE for ACTIVE, and it is the
        // argument of the ADD_FUNDS title. For example, (ACTIVE, null) falls through to the
        // mapping and ends in HIDDEN, while (ACTIVE, "x") gives UPDATE_PROFILE.
        val (accountStatus, accountName) = value
        // Statuses not placed in the mapping hide the button. The pair's second value is the date the yearly KYC update
        // is due by (SettingsKeyD): an active client with one is offered the update.
        val buttonMapping = if (accountStatus == User.AccountStatus.ACTIVE && accountName != null) ButtonType.UPDATE_PROFILE
            else mapAccountStatusToButtonType(accountStatus)

        // The when has a branch for each of the 16 ButtonType constants, so adding a constant
        // means adding a branch here.
        when (buttonMapping) {
            // Hiding leaves text, highlight and listener as they were; the next visible state
            // resets all of them through showButton.
            ButtonType.HIDDEN -> hideActionButton()

            ButtonType.WITHDRAW_FUNDS -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.withdraw_funds_button),
                    showArrow = true, isHighlighted = false
                ) { fragment.openWithdrawFundsFlow() }
            }

            ButtonType.DEPOSIT_FUNDS -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.deposit_funds_button),
                    showArrow = true, isHighlighted = false
                ) { fragment.openDepositFundFlow() }
            }

            ButtonType.TRANSFER_FUNDS -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.transfer_funds_button),
                    showArrow = true, isHighlighted = false
                ) { fragment.openTransferFundFlow() }
            }

            // Same text as TRANSFER_FUNDS; only the opened flow differs.
            ButtonType.TRANSFER_BANK -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.transfer_funds_button),
                    showArrow = true, isHighlighted = false
                ) { fragment.openTransferBankFlow() }
            }

            ButtonType.ADD_FUNDS -> {
                // Highlighted, unlike the four other money-movement branches. A non-null second
                // value is passed as the format argument of add_funds_button_title, while null
                // selects the fixed empty_add_funds_button_title instead.
                binding.actionButton.showButton(
                    text = accountName?.let {
                        fragment.getString(R.string.add_funds_button_title, accountName)
                    } ?: run {
                        fragment.getString(R.string.empty_add_funds_button_title)
                    },
                    showArrow = true, isHighlighted = true
                ) { fragment.openAddFundFlow() }
            }

            // The registration is completed through the KYC onboarding (ScreenClickListener kind 3), which replaces
            // any listener set by an earlier state.
            ButtonType.COMPLETE_REGISTRATION -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.complete_registration_button),
                    showArrow = false, isHighlighted = false
                )
                // Must follow showButton: called without an action, showButton sets a null
                // listener, so swapping these two lines would leave no listener on the button.
                binding.actionButton.setOnClickListener(ScreenClickListener(3, fragment))
            }

            // No action is passed, so the button is shown with its listener cleared and no
            // listener runs on a tap; the three IB status branches below behave the same way.
            ButtonType.DEMO_ACCOUNT_INFO -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.demo_account_info_button),
                    showArrow = false, isHighlighted = true
                )
            }

            ButtonType.IB_STATUS_PENDING -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.ib_status_pending),
                    showArrow = false, isHighlighted = false
                )
            }

            ButtonType.IB_STATUS_APPROVED -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.ib_status_approved),
                    showArrow = false, isHighlighted = false
                )
            }

            ButtonType.IB_STATUS_DECLINED -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.ib_status_declined),
                    showArrow = false, isHighlighted = true
                )
            }

            // A failed test is taken again (ClickActionListener kind 5), a dormant account is reactivated through the
            // test (PreferencesActionClickListener kind 7).
            ButtonType.RETAKE_TEST -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.dashboard_brisaren_failed_button),
                    showArrow = true, isHighlighted = true
                )
                // Set after showButton for the same reason as in COMPLETE_REGISTRATION.
                binding.actionButton.setOnClickListener(ClickActionListener(5, fragment))
            }

            ButtonType.REACTIVATE -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.dashboard_dormant_activate_button),
                    showArrow = true, isHighlighted = true
                )
                binding.actionButton.setOnClickListener(PreferencesActionClickListener(7, fragment))
            }

            // A KYC update due or asked for: the yearly and the forced one update the profile (SettingsActionClickListener
            // kind 6), the dormant one its own flow (MultiScreenClickListener kind 5).
            ButtonType.UPDATE_PROFILE -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.notification_localization_update_profile),
                    showArrow = true, isHighlighted = true
                )
                binding.actionButton.setOnClickListener(SettingsActionClickListener(6, fragment))
            }

            // Same text as REACTIVATE; only the listener attached below differs.
            ButtonType.UPDATE_DORMANT -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.dashboard_dormant_activate_button),
                    showArrow = true, isHighlighted = true
                )
                binding.actionButton.setOnClickListener(MultiScreenClickListener(5, fragment))
            }

            ButtonType.IB_REGISTER -> {
                binding.actionButton.showButton(
                    text = fragment.getString(R.string.ib_register_button),
                    showArrow = true, isHighlighted = true
                ) { fragment.openIbLearnMoreFlow() }
            }
        }
    }

    /**
     * GONE hides the button and also gives it no space in the layout.
     */
    private fun hideActionButton() {
        binding.actionButton.isGone = true
    }

    // Shows the button; the click listener is replaced by the given action, or cleared when none is given.
    private fun SettingsActionButton.showButton(
        text: String,
        showArrow: Boolean,
        isHighlighted: Boolean,
        onClick: (() -> Unit)? = null
    ) {
        // Undoes an earlier hideActionButton, which is needed because hidden and visible states
        // can alternate across emissions.
        isVisible = true
        setText(text)
        setArrowVisible(showArrow)
        setHighlighted(isHighlighted)
        // A null action clears the previous listener so an earlier state's action does not remain.
        if (onClick != null) {
            // A new listener wrapping the action is created on each emission, replacing the one
            // from the previous state.
            setOnClickListener { onClick() }
        } else {
            setOnClickListener(null)
        }
    }

    /**
     * Statuses not listed, ACTIVE among them, fall to else and hide the button, as do null and the
     * demo-active, read-only and closed statuses.
     */
    private fun mapAccountStatusToButtonType(status: User.AccountStatus?): ButtonType {
        return when (status) {
            null,
            User.AccountStatus.DEMO_ACCOUNT_ACTIVE,
            User.AccountStatus.READ_ONLY,
            User.AccountStatus.CLOSED -> ButtonType.HIDDEN
            User.AccountStatus.LIVE_ACCOUNT_ACTIVE -> ButtonType.WITHDRAW_FUNDS
            User.AccountStatus.ACCOUNT_BLOCKED_REACHED_FTD -> ButtonType.DEPOSIT_FUNDS
            User.AccountStatus.READY_TO_TRADE_MULTI_CURRENCY -> ButtonType.TRANSFER_FUNDS
            User.AccountStatus.GB_IC_LIFT_UP_LEVEL_2 -> ButtonType.TRANSFER_BANK
            User.AccountStatus.READY_TO_TRADE -> ButtonType.ADD_FUNDS
            User.AccountStatus.INCOMPLETE_ACCOUNT,
            User.AccountStatus.GB_IC_INCOMPLETE_ACCOUNT,
            User.AccountStatus.ACCOUNT_CREATION_IN_PROGRESS -> ButtonType.COMPLETE_REGISTRATION
            User.AccountStatus.DEMO -> ButtonType.DEMO_ACCOUNT_INFO
            User.AccountStatus.IB_STATUS_APPLICATION_PENDING -> ButtonType.IB_STATUS_PENDING
            User.AccountStatus.IB_STATUS_APPLICATION_APPROVED -> ButtonType.IB_STATUS_APPROVED
            User.AccountStatus.IB_STATUS_APPLICATION_DECLINED -> ButtonType.IB_STATUS_DECLINED
            User.AccountStatus.IB_STATUS_NOT_REGISTERED -> ButtonType.IB_REGISTER
            User.AccountStatus.BRISAREN_FAILED -> ButtonType.RETAKE_TEST
            // Both dormant statuses lead to REACTIVATE; KYC_UPDATE_DORMANT is a separate status
            // with its own button type.
            User.AccountStatus.DORMANT,
            User.AccountStatus.DORMANT_CLOSED -> ButtonType.REACTIVATE
            // KYC_UPDATE_FORCED reaches the same UPDATE_PROFILE button that emit picks for ACTIVE
            // with a non-null second value.
            User.AccountStatus.KYC_UPDATE_FORCED -> ButtonType.UPDATE_PROFILE
            User.AccountStatus.KYC_UPDATE_DORMANT -> ButtonType.UPDATE_DORMANT
            else -> ButtonType.HIDDEN
        }
    }

    /**
     * Private to this class: it only links the status mapping to the branches of emit, and its
     * constants carry no data.
     */
    private enum class ButtonType {
        HIDDEN,
        WITHDRAW_FUNDS,
        DEPOSIT_FUNDS,
        TRANSFER_FUNDS,
        TRANSFER_BANK,
        ADD_FUNDS,
        COMPLETE_REGISTRATION,
        DEMO_ACCOUNT_INFO,
        IB_STATUS_PENDING,
        IB_STATUS_APPROVED,
        IB_STATUS_DECLINED,
        IB_REGISTER,
        RETAKE_TEST,
        REACTIVATE,
        UPDATE_PROFILE,
        UPDATE_DORMANT
    }
}
