/*
 * Applies each value emitted by a flow to one screen's views, picking the screen by kind. The
 * screens are a KYC address selector, a postal-code error, a phone-number error, a dashboard
 * carousel, a settings row or, for any other kind, the history filter chips. The fragment, binding
 * and value arrive untyped and each branch casts them, so the creator must pass the combination
 * its kind expects or the cast throws on the first emission. Each emission rewrites the affected
 * views outright, so the latest value wins.
 */
package app.ui.handlers

import android.view.View
import app.dashboard.viewmodel.DashboardContentSection
import app.settings.tab.SettingsRowClickListener
import app.ui.binding2.SettingsRowsBinding
import app.theme.AppTheme
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.TabsScreenBinding
import app.ui.binding2.ToolbarScreenBinding
import com.google.android.material.chip.Chip
import dashboard.carousel.CarouselItem
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import history.filter.support.FilterItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор состояний экранов; [kind] выбирает экран.
 * Для фильтра истории порядок обратный: [fragment] — привязка, [binding] — фрагмент.
 */
internal class FragmentBindingConsumer(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : FlowCollector<Any?> {
        /**
         * The KYC and TELRANIA branches match FragmentStateConsumer but drive the second address item
         * and the postal-code layout.
         */
        override suspend fun emit(value: Any?) {
            // Kinds 0 to 4 have named branches; every other integer falls into the history-filter
            // branch, not just one reserved number.
            when (kind) {
                KIND_KYC_UPLOAD_ADDRESS -> (fragment as KycUploadAddressFragment).displayDocuments((binding as ToolbarScreenBinding).secondSelector, value as Document?)
                KIND_TELRANIA -> (fragment as TelraNiaFormFragment).updateError((binding as ProfileFormBinding).mailingAddressPostalCodeLayoutView, value as Boolean)
                KIND_LEAD_STEP3_POSTCODE -> {
                    // The value is a nullable string resource id, resolved through the fragment.
                    val errorRes = value as Int?
                    val leadStep3Fragment = fragment as LeadStep3Fragment
                    // A null error resource clears the current error text.
                    (binding as FormScreenBinding).phoneNumberLayout.error = errorRes?.let { leadStep3Fragment.getString(it) }
                }
                KIND_DASHBOARD -> {
                    // The value must be a Triple of (visible flag, carousel items, availability
                    // flag); the generic cast is unchecked, so only the outer Triple type is
                    // verified here.
                    val (isVisible, widgets, isAvailable) = @Suppress("UNCHECKED_CAST") (value as Triple<Boolean, List<CarouselItem>, Boolean>)
                    val dashboardFragment = fragment as DashboardFragment
                    // The carousel shows only when all three hold; for example (true, empty list,
                    // true) gives false and hides it.
                    val shouldShow = isVisible && widgets.isNotEmpty() && isAvailable
                    (binding as TabsScreenBinding).secondaryCarouselView.run {
                        visibility = if (shouldShow) View.VISIBLE else View.GONE
                        if (shouldShow) {
                            // Content is composed only when shown; hiding sets GONE without
                            // clearing content set earlier.
                            setContent { AppTheme { DashboardContentSection(widgets, dashboardFragment) } }
                        }
                    }
                }
                KIND_SETTINGS -> {
                    // The value is a Triple read as (biometric available, security code set,
                    // biometric enabled), in that order.
                    val (isBiometricAvailable, isSecurityCodeSet, isBiometricEnabled) = @Suppress("UNCHECKED_CAST") (value as Triple<Boolean, Boolean, Boolean>)
                    val settingsFragment = fragment as SettingsListFragment
                    val statusText = if (isBiometricEnabled) {
                        settingsFragment.getString(R.string.biometric_enabled)
                    } else {
                        settingsFragment.getString(R.string.biometric_disabled)
                    }
                    (binding as SettingsRowsBinding).row6.run {
                        setActionMode(isBiometricAvailable, isSecurityCodeSet)
                        setSubtitleText(statusText)
                        // A new listener is installed on every emission, so the click handler
                        // captures the current enabled state rather than an earlier one.
                        setOnClickListener(SettingsRowClickListener(isBiometricEnabled, settingsFragment))
                    }
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val secs = value as List<FilterItem>
                    (fragment as ChipFormBinding).secondChipGroup.run {
                        // Old chips are removed first so a re-emitted list replaces the group
                        // instead of adding a second set.
                        removeAllViews()
                        secs.forEach {
                            // In this branch the binding argument holds the filter fragment; it is
                            // cast per item but is the same object each time.
                            val filterFragment = binding as HistoryFilterFragment
                            Chip(filterFragment.requireContext(), null).also { chip ->
                                it.nameResource?.let { res -> chip.text = filterFragment.getString(res) }
                                chip.isCheckable = true
                                // The close icon mirrors selection, so only selected chips show
                                // it.
                                chip.isCloseIconVisible = it.isSelected
                                chip.isSelected = it.isSelected
                                // The tag stores the item id, the only value that ties a chip back
                                // to its FilterItem.
                                chip.tag = it.id
                                addView(chip)
                            }
                        }
                    }
                }
            }
        }
        /**
         * The companion is private, so callers cannot reference these names and pass the raw
         * integers instead.
         */
        private companion object {
            private const val KIND_KYC_UPLOAD_ADDRESS = 0
            private const val KIND_TELRANIA = 1
            private const val KIND_LEAD_STEP3_POSTCODE = 2
            private const val KIND_DASHBOARD = 3
            private const val KIND_SETTINGS = 4
        }
}
