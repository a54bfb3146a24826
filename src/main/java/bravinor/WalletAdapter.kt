/*
 * Shows a mixed list in a RecyclerView. Each WalletData becomes a wallet card whose buttons and
 * name icon pass the bound item, or the wallet's name, to callbacks held by its WalletViewHolder.
 * Each Divider becomes an add card whose action calls onAddClick. Holders copy the four row
 * callbacks when created, so a callback assigned later reaches only holders created afterwards,
 * while onAddClick is read at click time.
 */
package bravinor

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.CardItemBinding
import app.ui.binding2.WalletItemBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import dashboard.wallet.list.AddViewHolder

import beldevan.WalletListItem

import ui.util.AppFormatters

import views.StringBuilderFactory
import dashboard.wallet.list.WalletViewType
import android.view.View

/**
 * Change detection between submitted lists is left to the given callback, such as
 * WalletDiffCallback.
 */
class WalletAdapter(diffCallback: DiffUtil.ItemCallback<WalletListItem>) : ListAdapter<WalletListItem, RecyclerView.ViewHolder>(diffCallback) {
  var onAddClick: (() -> Unit)?
  var onDepositClick: ((WalletListItem.WalletData) -> Unit)?
  var onDetailsClick: ((WalletListItem.WalletData) -> Unit)?
  var onNameClick: ((String) -> Unit)?
  var onWithdrawClick: ((WalletListItem.WalletData) -> Unit)?
  init {
    // All callbacks start unset; every listener checks for null at click time, so an unset
    // callback makes that click do nothing.
    this.onDetailsClick = null
    this.onWithdrawClick = null
    this.onDepositClick = null
    this.onNameClick = null
    this.onAddClick = null
  }
  /**
   * The when is used as a value with no else branch, so it must cover every WalletListItem
   * subtype; a new subtype has to be mapped here.
   */
  override final fun getItemViewType(position: Int): Int {
    val viewType = when(this.getItem(position)) {
      is WalletListItem.WalletData -> WalletViewType.DATA
      is WalletListItem.Divider -> WalletViewType.ADD
    }
    // The ordinal is turned back into the enum by WalletViewType.entries in onCreateViewHolder, so
    // both sides stay consistent whatever order the entries have.
    return viewType.ordinal
  }
  override final fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Add cards get no per-position binding; they keep what onCreateViewHolder set up.
    if (holder is WalletViewHolder) {
      // This cast holds because a WalletViewHolder is only created for DATA, which getItemViewType
      // gives only to WalletData.
      val item = this.getItem(position) as WalletListItem.WalletData
      val binding = holder.binding
      // Listeners are replaced on every bind, so a recycled holder reports the item it now shows,
      // not the one it first showed.
      binding.detailsButton.setOnClickListener(ItemClickListener(0, holder, item))
      binding.withdrawButton.setOnClickListener(MultiClickListener(0, holder, item))
      // This is the Resources object, which currencyTitle takes to build the title.
      val context = binding.root.resources
      val wallet = item.wallet
      binding.currencyTitleView.setText(AppFormatters.currencyTitle(context, wallet.currency.currencyCode, null))
      binding.nameView.setText(wallet.name)
      // The listener gets the whole Wallet but hands only its name to onNameClick.
      binding.nameIcon.setOnClickListener(TaggedClickListener(0, holder, wallet))
      // Balance, reserved, reward and incoming reserved amounts are all formatted in the wallet's
      // own currency.
      binding.balanceView.setText(AppFormatters.formatCurrency(wallet.balance, wallet.currency, null))
      binding.reservedView.setText(AppFormatters.formatCurrency(wallet.reserved, wallet.currency, null))
      binding.allTimeRewardView.setText(AppFormatters.formatCurrency(item.allTimeReward, wallet.currency, null))
      binding.incomingReservedView.setText(AppFormatters.formatCurrency(item.incomingReserved, wallet.currency, null))
      binding.depositButton.setOnClickListener(TransferClickListener(0, holder, item))
    }
  }
  override final fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is the ordinal returned by getItemViewType.
    return when(WalletViewType.entries[viewType]) {
      WalletViewType.DATA -> {
        val view = StringBuilderFactory.inflate(parent, 2131493169, parent, false)
        // Required children are checked in order; the first missing one is reported.
        var missingId = 2131296449
        // Some children are only checked for presence and are not kept in the binding, yet a
        // layout without them still fails here.
        if ((ViewBindings.findChildViewById<View>(view, 2131296449) as LinearLayout?) != null) {
          missingId = 2131296450
          val allTimeRewardView = ViewBindings.findChildViewById<View>(view, 2131296450) as TextView?
          if (allTimeRewardView != null) {
            missingId = 2131296512
            val balanceView = ViewBindings.findChildViewById<View>(view, 2131296512) as TextView?
            if (balanceView != null) {
              // The inflated root must itself be a MaterialCardView, or this cast throws.
              val root = view as MaterialCardView
              missingId = 2131296757
              if ((ViewBindings.findChildViewById<View>(view, 2131296757) as LinearLayout?) != null) {
                missingId = 2131296773
                val nameIcon = ViewBindings.findChildViewById<View>(view, 2131296773) as ImageView?
                if (nameIcon != null) {
                  missingId = 2131297316
                  if ((ViewBindings.findChildViewById<View>(view, 2131297316) as TextView?) != null) {
                    missingId = 2131297317
                    if ((ViewBindings.findChildViewById<View>(view, 2131297317) as ConstraintLayout?) != null) {
                      missingId = 2131297318
                      val nameView = ViewBindings.findChildViewById<View>(view, 2131297318) as TextView?
                      if (nameView != null) {
                        missingId = 2131297352
                        if ((ViewBindings.findChildViewById<View>(view, 2131297352) as LinearLayout?) != null) {
                          missingId = 2131297353
                          val incomingReservedView = ViewBindings.findChildViewById<View>(view, 2131297353) as TextView?
                          if (incomingReservedView != null) {
                            missingId = 2131297743
                            if ((ViewBindings.findChildViewById<View>(view, 2131297743) as LinearLayout?) != null) {
                              missingId = 2131297744
                              val reservedView = ViewBindings.findChildViewById<View>(view, 2131297744) as TextView?
                              if (reservedView != null) {
                                missingId = 2131298393
                                val currencyTitleView = ViewBindings.findChildViewById<View>(view, 2131298393) as TextView?
                                if (currencyTitleView != null) {
                                  missingId = 2131298468
                                  val depositButton = ViewBindings.findChildViewById<View>(view, 2131298468) as MaterialButton?
                                  if (depositButton != null) {
                                    missingId = 2131298478
                                    val withdrawButton = ViewBindings.findChildViewById<View>(view, 2131298478) as Button?
                                    if (withdrawButton != null) {
                                      missingId = 2131298661
                                      val detailsButton = ViewBindings.findChildViewById<View>(view, 2131298661) as Button?
                                      if (detailsButton != null) {
                                        val binding = WalletItemBinding(root, allTimeRewardView, balanceView, nameIcon, nameView, incomingReservedView, reservedView, currencyTitleView, depositButton, withdrawButton, detailsButton)
                                        // The current callback values are copied into the holder
                                        // here; later changes to the adapter's properties do not
                                        // reach it.
                                        return WalletViewHolder(binding, this.onDetailsClick, this.onWithdrawClick, this.onDepositClick, this.onNameClick)
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached when any lookup returns null; missingId was set just before that lookup, so, for
        // example, a missing name icon reports the resource name of 2131296773.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      WalletViewType.ADD -> {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The action is given the adapter itself, so onAddClick is looked up on each click rather
        // than copied; this holder is the value of the when.
        AddViewHolder(binding, WalletAction(0, this))
      }
    }
  }
}
