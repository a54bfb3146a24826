/*
 * A Dagger Factory that builds one of two use cases, depending on which constructor made it. The
 * two-provider constructor sets id 0 and builds GetNotificationsUseCase; the three-argument
 * constructor sets id 1 and builds CreateLeadRecordUseCase. Both branches reuse the same three
 * provider fields, so the types those fields must supply depend on id.
 */
package app.notification;

import app.remote.MapiApi;
import app.remote.MobileApi;
import app.user.db.LeadRecordDao;

import dagger.internal.Factory;

import app.config.FeatureFlags;

import javax.inject.Provider;

import app.contract.LocaleProvider;

import registration2.CreateLeadRecordUseCase;

public final class AuthFactory implements Factory {
    /**
     * Selects the branch in get: 0 builds notifications, and any other value builds lead records.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public AuthFactory(Provider providerA, Provider providerB) {
        this.id = 0;
        // Id 0 always takes its third input from the shared HolderFactory, which yields a new
        // NotificationUseCaseArgs on each call.
        HolderFactory holderFactory = HolderFactory.Holder.INSTANCE;
        this.firstProvider = providerA;
        this.secondProvider = providerB;
        this.thirdProvider = holderFactory;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                MobileApi api = (MobileApi) this.firstProvider.get();
                LocaleProvider localeProvider = (LocaleProvider) this.secondProvider.get();
                NotificationUseCaseArgs args = (NotificationUseCaseArgs) this.thirdProvider.get();
                return new GetNotificationsUseCase(api, localeProvider, args);
            default:
                MapiApi mapiApi = (MapiApi) this.firstProvider.get();
                LeadRecordDao leadRecordDao = (LeadRecordDao) this.secondProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.thirdProvider.get();
                return new CreateLeadRecordUseCase(mapiApi, leadRecordDao, featureFlags);
        }
    }

    public AuthFactory(Provider providerA, Provider providerB, Factory factoryC) {
        this.id = 1;
        this.firstProvider = providerA;
        this.secondProvider = providerB;
        this.thirdProvider = factoryC;
    }
}
