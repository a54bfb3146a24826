/*
 * Runs one of several callbacks chosen by an integer kind, casting the argument and the stored
 * target for each branch. Kinds 0, 2, 7 and 10 return a copied state with one field taken from the
 * target. The other kinds return Unit after a side effect: building a promo HTML snippet, sending
 * a navigation or settings action, calling a stored callback, or updating payment errors. Any
 * unmatched kind, including 4, is handled as a carousel item click.
 */
package app.ib.promo

import androidx.lifecycle.viewModelScope
import app.account.adddemoaccount.AddDemoAccountState
import app.account.adddemoaccount.AddDemoAccountViewModel
import app.selranex.ui.SelraNexAction
import app.notification2.NotificationAdapter
import app.notification.list.NotificationAction
import app.notification.list.NotificationListFragment
import app.readdocument.ReadDocumentState
import app.register.lead.LeadStep4State
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsAction
import app.settings.tab.setNewsletterSubscription
import app.ui.listeners.PromoMaterialEvent
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.notification.Notification
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import dashboard.carousel.CarouselItem
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * Shared single-argument callback; [kind] selects the behaviour applied with [target].
 */
class ReducerLambda(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Falls back to an empty string when no language is selected.
            0 -> {
                return (p0 as FenteFenPromoState).copy(
                    selectedLanguage = (target as IbPromoMaterialViewModel).selectedLanguage?.name ?: ""
                )
            }
            1 -> {
                // Builds an embeddable link snippet for the material and sends it for copying;
                // without a language code or a legal entity, nothing is sent.
                val safeMaterial = p0 as IbPromoMaterial
                val safeFragment = (target as FenteFenPromoImageFragment).viewModel
                val langCode = safeFragment.langCode
                if (langCode != null) {
                    val legalEntity = safeFragment.legalEntity ?: return Unit
                    val website: String = legalEntity.domain
                    // The material name and the joined landing page base and path are URL-encoded,
                    // so a name such as Spring Promo becomes Spring+Promo in utm_medium; the
                    // domain, language code, size and image path are inserted as they are.
                    val seoSnippet =
                        when (safeMaterial.type) {
                            // HTML materials wrap an object element that ignores pointer events,
                            // so clicks reach the surrounding link.
                            IbPromoMaterialType.HTML -> {
                                "<a style=\"display: inline-block; position: relative; z-index: 1;\" " + "href=\"" + website + "?utm_campaign=ib_link" +
                                    "&utm_content=" + langCode + "&utm_medium=" + URLEncoder.encode(
                                    safeMaterial.name, "UTF8"
                                ) + "&utm_source=link&lp=" + URLEncoder.encode(
                                    safeMaterial.landingPage.promoMaterialBaseUrl + safeMaterial.landingPage.url, "UTF8"
                                ) +
                                    "\" target=\"_blank\">\n \n" + "<object style=\"pointer-events: none; z-index: -1\"\n" +
                                    "width=\"" + safeMaterial.size.width + "\"\n" + "height = \"" + safeMaterial.size.height +
                                    "\"\n" + "data=\"" + safeMaterial.imagePath + "\"></object></a>"
                            }
                            // Static materials wrap a plain img element sized by the material's
                            // width and height.
                            IbPromoMaterialType.STATIC -> {
                                "<a href=\"" + website + "?utm_campaign=ib_link" + "&utm_content=" + langCode + "&utm_medium=" +
                                    URLEncoder.encode(
                                        safeMaterial.name, "UTF8"
                                    ) +
                                    "&utm_source=link&lp=" + URLEncoder.encode(
                                    safeMaterial.landingPage.promoMaterialBaseUrl + safeMaterial.landingPage.url, "UTF8"
                                ) +
                                    "\" target=\"_blank\">" + "<img alt=\"path\" " + "src=\"" + safeMaterial.imagePath +
                                    "\" width=\"" + safeMaterial.size.width + "\" " + "height=\"" + safeMaterial.size.height +
                                    "\"/></a>"
                            }
                            else -> null
                        }
                    // Material types other than HTML and STATIC give null, and no event is sent.
                    if (seoSnippet != null) {
                        safeFragment.sendAction(PromoMaterialEvent.CopyPromoImageHtml(seoSnippet))
                    }
                }
                return Unit
            }
            2 -> {
                return (p0 as ReadDocumentState).copy(title = (target as LegalDocument).title)
            }
            3 -> {
                // Hands the tapped notification to the list view model as a navigation action.
                val safeNotification = p0 as Notification
                (target as NotificationListFragment).viewModel.sendAction(
                    NotificationAction.NavigateToNotification(safeNotification)
                )
                return Unit
            }
            5 -> {
                // Passes the call-to-action text to the adapter's click callback.
                val safeLinkText = p0 as String
                (target as NotificationAdapter).onCtaClick.invoke(safeLinkText)
                return Unit
            }
            6 -> {
                // The argument is cast only as a type check; the target is a no-argument function,
                // and it is called.
                p0 as androidx.activity.OnBackPressedCallback
                (target as kotlin.jvm.functions.Function0<Unit>).invoke()
                return Unit
            }
            7 -> {
                // Replaces the ID fields state with the one createTinState builds for true.
                return (p0 as LeadStep4State).copy(idFieldsState = (target as LeadStep4ViewModel).createTinState(true))
            }
            8 -> {
                val safeCondition = p0 as Boolean
                // The flag is set before updateAmountError, so the recomputed error sees the new
                // value.
                with((target as PaymentDetailsBaseFragment).getViewModel()) {
                    showNeedInternationalLanguageError = safeCondition
                    updateAmountError()
                }
                return Unit
            }
            9 -> {
                val isSubscribed = p0 as Boolean
                (target as ProfileFragment).viewModel.apply {
                    // Subscribed users go to newsletter settings. Otherwise the subscription is
                    // switched on in a coroutine on the view model scope; enable is !isSubscribed,
                    // which is true in this branch.
                    if (isSubscribed) {
                        sendAction(SettingsAction.NavigateToNewsletterSettings)
                    } else {
                        viewModelScope.launch {
                            setNewsletterSubscription(enable = !isSubscribed)
                        }
                    }
                }
                return Unit
            }
            10 -> {
                // Classification is visible exactly while the view model reports that an account
                // is being created.
                return (p0 as AddDemoAccountState).copy(
                    isClassificationVisible = (target as AddDemoAccountViewModel).isCreatingAccount
                )
            }
            else -> {
                // Only notification carousel items with a non-null CTA URL send a navigation
                // action; other items and null URLs are ignored.
                val safeItem = p0 as CarouselItem
                val selraNexVm = (target as SelraNexFragment).viewModel
                if (safeItem is CarouselItem.NotificationItem) {
                    val ctaUrl = safeItem.value.ctaUrl
                    if (ctaUrl != null) {
                        selraNexVm.sendAction(SelraNexAction.NavigateToUrl(ctaUrl))
                    }
                }
                return Unit
            }
        }
    }
}
