/*
 * Defines the navigation actions the dashboard can start, each pairing a fixed navigation action
 * id with the arguments it carries. Each nested data class returns a constant actionId and builds
 * a new Bundle every time arguments is read. The Bundle keys are string literals that must match
 * the argument names the destination screens read, so renaming a property does not rename its key.
 * The companion object builds alert and single-choice dialog directions by forwarding to
 * DialogDirections, and it always sets isDismissible to true. The outer class has only a private
 * constructor, so it serves purely as a namespace for these types.
 */
package com.bravenor.ui.dashboard

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.bravenor.R
import com.bravenor.domain.model.campaign.Campaign
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.SpannableWrapper

import app.ui.directions.DialogDirections

import java.io.Serializable
import java.time.Instant

/**
 * The private constructor means DashboardDirections is never instantiated; callers use only its
 * nested classes and companion functions.
 */
class DashboardDirections private constructor() {
    /**
     * All three arguments default to null, so this direction can be built with no arguments, and
     * each null is still written into the Bundle under its key.
     */
    data class DocumentManagement(
        val documentExpirationDate: Instant? = null,
        val documentTypeName: String? = null,
        val documentIdInternal: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_document_management

        /**
         * The unchecked casts below come from the generic Parcelable or Serializable branch; only
         * one of them takes effect for a given class.
         */
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read, so editing a returned Bundle never changes
                // what a later read produces.
                val result = Bundle()
                // The check runs on Instant's class, not on the value, so a null
                // documentExpirationDate still takes a branch. java.time.Instant implements
                // Serializable but not Parcelable, so the putSerializable branch is the one that
                // runs. If neither branch matched, the key would simply be left out, because this
                // class has no throwing else branch.
                if (Parcelable::class.java.isAssignableFrom(Instant::class.java)) {
                    result.putParcelable(
                        "documentExpirationDate",
                        this.documentExpirationDate as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(Instant::class.java)) {
                    result.putSerializable(
                        "documentExpirationDate",
                        this.documentExpirationDate as Serializable?
                    )
                }
                // putString accepts null, so a missing type name is stored as a null entry under
                // the key rather than being omitted.
                result.putString("documentTypeName", this.documentTypeName)
                result.putString("documentIdInternal", this.documentIdInternal)
                return result
            }
    }

    data class MisaLio(val kycFlow: Int) : NavDirections {
        override val actionId: Int = R.id.action_kyc_update

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The only argument is stored as an int under "kycFlow", and a Bundle int read
                // reports a missing key as 0.
                result.putInt("kycFlow", this.kycFlow)
                return result
            }
    }

    data class RebateCampaignResults(
        val tradingAccountName: String,
        val campaignId: String
    ) : NavDirections {
        /**
         * This class has the same two String arguments under the same keys as CampaignContest;
         * only the action id differs.
         */
        override val actionId: Int = R.id.action_rebate_campaign_results

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tradingAccountName", this.tradingAccountName)
                result.putString("campaignId", this.campaignId)
                return result
            }
    }

    data class CampaignContest(
        val tradingAccountName: String,
        val campaignId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_campaign_contest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tradingAccountName", this.tradingAccountName)
                result.putString("campaignId", this.campaignId)
                return result
            }
    }

    /**
     * Because the defaulted requestCode comes before the required accountId, a caller who keeps
     * the default must pass accountId by name, for example AccountResetPassword(accountId = id).
     */
    data class AccountResetPassword(
        val requestCode: String = "dialog_account_passwords_reset",
        val accountId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_reset_password

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putString("accountId", this.accountId)
                return result
            }
    }

    data class AddBalance(
        val tradingAccountId: String,
        val tradingPlatformId: Int,
        val currencyCode: String,
        val balance: String,
        val accountName: String
    ) : NavDirections {
        /**
         * balance travels as a String and tradingPlatformId as an Int, so the destination must
         * read them with the matching getString and getInt.
         */
        override val actionId: Int = R.id.action_add_balance

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tradingAccountId", this.tradingAccountId)
                result.putInt("tradingPlatformId", this.tradingPlatformId)
                result.putString("currencyCode", this.currencyCode)
                result.putString("balance", this.balance)
                result.putString("accountName", this.accountName)
                return result
            }
    }

    data class ChangeLeverage(
        val tradingAccountId: String,
        val fromLeverage: String,
        val toLeverage: String,
        val newLeverageId: String
    ) : NavDirections {
        /**
         * All four leverage arguments are Strings, and both the old and new values are passed so
         * the destination does not need to look them up.
         */
        override val actionId: Int = R.id.action_change_leverage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tradingAccountId", this.tradingAccountId)
                result.putString("fromLeverage", this.fromLeverage)
                result.putString("toLeverage", this.toLeverage)
                result.putString("newLeverageId", this.newLeverageId)
                return result
            }
    }

    /**
     * walletFlow defaults to 1 but sits before the required navigateToAccounts, so skipping
     * walletFlow requires naming navigateToAccounts.
     */
    data class AccountDeposit(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int = 1,
        val navigateToAccounts: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_deposit

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the nullable cases, providerTarget is non-null and cast without a
                // question mark. If PaymentProviderTarget implemented neither interface, the error
                // would surface on each read of arguments, not when the direction is constructed.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("walletFlow", this.walletFlow)
                result.putBoolean("navigateToAccounts", this.navigateToAccounts)
                return result
            }
    }

    data class WalletDeposit(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int = 1,
        val navigateToAccounts: Boolean
    ) : NavDirections {
        /**
         * This direction builds the same Bundle as AccountDeposit, with the same keys and
         * defaults; only the action id differs.
         */
        override val actionId: Int = R.id.action_wallet_deposit

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("walletFlow", this.walletFlow)
                result.putBoolean("navigateToAccounts", this.navigateToAccounts)
                return result
            }
    }

    /**
     * This direction has the same providerTarget handling as the deposit directions but carries no
     * navigateToAccounts flag.
     */
    data class WalletWithdraw(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int = 1
    ) : NavDirections {
        override val actionId: Int = R.id.action_wallet_withdraw

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("walletFlow", this.walletFlow)
                return result
            }
    }

    data class WalletTransfer(
        val fromTarget: TransferTargetItem,
        val walletFlow: Int = 1
    ) : NavDirections {
        override val actionId: Int = R.id.action_wallet_transfer

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check is made on TransferTargetItem's class, so the chosen branch is
                // the same for every instance, and the value is stored under "fromTarget".
                if (Parcelable::class.java.isAssignableFrom(TransferTargetItem::class.java)) {
                    result.putParcelable("fromTarget", this.fromTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransferTargetItem::class.java)) {
                    result.putSerializable("fromTarget", this.fromTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(TransferTargetItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("walletFlow", this.walletFlow)
                return result
            }
    }

    /**
     * Only tradingAccountId is nullable. clientId follows the defaulted walletFlow, so it must be
     * passed by name whenever walletFlow is left at 1.
     */
    data class WalletTransactionHistory(
        val walletId: String,
        val walletFlow: Int = 1,
        val clientId: String,
        val tradingAccountId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_wallet_transaction_history

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("walletId", this.walletId)
                result.putInt("walletFlow", this.walletFlow)
                result.putString("clientId", this.clientId)
                result.putString("tradingAccountId", this.tradingAccountId)
                return result
            }
    }

    /**
     * Both arguments are optional, so AccountAdd() is valid, giving a null campaign and
     * showCampaignOnly false.
     */
    data class AccountAdd(
        val campaign: Campaign? = null,
        val showCampaignOnly: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_add

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null campaign is stored as a null entry through the nullable cast. If Campaign
                // implemented neither interface, the "campaign" key would be left out silently
                // instead of causing a throw.
                if (Parcelable::class.java.isAssignableFrom(Campaign::class.java)) {
                    result.putParcelable("campaign", this.campaign as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Campaign::class.java)) {
                    result.putSerializable("campaign", this.campaign as Serializable?)
                }
                result.putBoolean("showCampaignOnly", this.showCampaignOnly)
                return result
            }
    }

    data class ChangePassword(
        val changePasswordFlow: Int,
        val taId: String?,
        val isBravenorTraderPlatformAccount: Boolean
    ) : NavDirections {
        /**
         * The flag name is a literal key; if the destination reads a different spelling,
         * getBoolean falls back to false.
         */
        override val actionId: Int = R.id.action_change_password

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("changePasswordFlow", this.changePasswordFlow)
                result.putString("taId", this.taId)
                result.putBoolean(
                    "isBravenorTraderPlatformAccount",
                    this.isBravenorTraderPlatformAccount
                )
                return result
            }
    }

    companion object {
        /**
         * Every argument is forwarded unchanged except wrapper, which becomes spannableMessage,
         * while isDismissible is always true. The defaults give a single OK button, because
         * secondaryButtonRes 0 is passed through as the second button resource.
         */
        fun newAlertDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            resultArgument: String? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
            wrapper: SpannableWrapper? = null
        ): DialogDirections.AlertDialog {
            return DialogDirections.alertDialog(
                requestCode = requestCode,
                title = title,
                message = message,
                resultArgument = resultArgument,
                primaryButtonRes = primaryButtonRes,
                secondaryButtonRes = secondaryButtonRes,
                isDismissible = true,
                spannableMessage = wrapper
            )
        }

        /**
         * The first item is preselected unless selectedIndex says otherwise, with no item keys, so
         * items should hold at least one entry. The default primaryButtonRes of -1 is passed as is
         * rather than a resource id.
         */
        fun newSingleChoiceDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            primaryButtonRes: Int = -1,
            selectedIndex: Int = 0
        ): DialogDirections.SingleChoiceDialog {
            // selectedIndex is forwarded without a range check against items, and isDismissible is
            // always true for dialogs built here.
            return DialogDirections.singleChoiceDialog(
                requestCode = requestCode,
                title = title,
                items = items,
                primaryButtonRes = primaryButtonRes,
                itemsKeys = null,
                selectedIndex = selectedIndex,
                isDismissible = true
            )
        }
    }
}
