/*
 * A Dagger Factory that builds one of five objects, chosen by id, from three providers whose
 * expected types change with each branch. The four-argument constructor lets callers pick any id.
 * The one-argument constructor fixes id 4 and fills the second and third slots with the build-id
 * and device-name providers for PaymentSuccessViewModel. Every get reads all three providers again
 * and returns a new object.
 */
package app.notification;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.state.ListStateHolder;
import app.analytics.AnalyticsEventLogger;
import app.di.BuildIdProvider;
import app.di.DeviceNameProvider;
import app.remote.MobileApi;
import app.remote.PaymentProviderVersionsApi;
import session.CounterHolder;
import app.signin.SessionTokenSaver;
import app.usecase2.IsUpdateRequiredUseCase;
import campaign.GetDashboardCampaignUseCase;
import dagger.internal.Factory;
import kotlinx.coroutines.flow.MutableStateFlow;
import javax.inject.Provider;
import app.contract.LocaleProvider;
import kotlinx.serialization.json.Json;
import registration2.GetBrisaRenQuestionsUseCase;
import ui.payment.success.PaymentSuccessViewModel;

public final class ServiceFactory implements Factory {
    /**
     * Ids 0 to 3 pick named branches; 4, and any other value, reach the PaymentSuccessViewModel
     * default.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The order of providerA to providerC must match the branch for id. For example, id 2 expects
     * MutableStateFlow, SharedPreferences and FirebaseAnalytics.
     */
    public ServiceFactory(Provider providerA, Provider providerB, Provider providerC, int id) {
        this.id = id;
        this.firstProvider = providerA;
        this.secondProvider = providerB;
        this.thirdProvider = providerC;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // For id 0, the notification items are assembled from a campaign use case, a
                // dashboard notifications use case and a ListStateHolder, in that provider order.
                GetDashboardCampaignUseCase getDashboardCampaignUseCase = (GetDashboardCampaignUseCase) this.firstProvider.get();
                GetDashboardNotificationsUseCase getDashboardNotificationsUseCase = (GetDashboardNotificationsUseCase) this.secondProvider.get();
                ListStateHolder listStateHolder = 
                    (ListStateHolder) this.thirdProvider.get();
                return new RefreshDashboardNotificationItemsUseCase(getDashboardCampaignUseCase, getDashboardNotificationsUseCase, listStateHolder);
            case 1:
                MobileApi api = (MobileApi) this.firstProvider.get();
                Json json = (Json) this.secondProvider.get();
                LocaleProvider localeProvider = (LocaleProvider) this.thirdProvider.get();
                // The constructor takes locale, json, api, the reverse of the order in which the
                // providers are read.
                return new GetBrisaRenQuestionsUseCase(localeProvider, json, api);
            case 2:
                MutableStateFlow valueHolder = (MutableStateFlow) this.firstProvider.get();
                SharedPreferences preferences = (SharedPreferences) this.secondProvider.get();
                return new SessionTokenSaver(valueHolder, preferences, (FirebaseAnalytics) this.thirdProvider.get());
            case 3:
                PaymentProviderVersionsApi versionsApi = (PaymentProviderVersionsApi) this.firstProvider.get();
                ConnectivityManager connectivityManager = (ConnectivityManager) this.secondProvider.get();
                CounterHolder counterHolder = (CounterHolder) this.thirdProvider.get();
                return new IsUpdateRequiredUseCase(versionsApi, connectivityManager, counterHolder);
            default:
                AnalyticsEventLogger eventLogger = 
                    (AnalyticsEventLogger) this.firstProvider.get();
                // With the one-argument constructor, these two values come from the build-id and
                // device-name providers, which must yield Strings.
                String buildId = (String) this.secondProvider.get();
                String deviceName = (String) this.thirdProvider.get();
                return new PaymentSuccessViewModel(eventLogger, buildId, deviceName);
        }
    }

    public ServiceFactory(Provider providerA) {
        this.id = 4;
        // The build-id and device-name providers come from static holders rather than from the
        // caller.
        BuildIdProvider buildIdProvider = BuildIdProvider.BuildIdProviderHolder.INSTANCE.getINSTANCE();
        DeviceNameProvider deviceNameProvider = DeviceNameProvider.DeviceNameProviderHolder.INSTANCE.getINSTANCE();
        this.firstProvider = providerA;
        this.secondProvider = buildIdProvider;
        this.thirdProvider = deviceNameProvider;
    }
}
