/*
 * Dagger factory that serves two unrelated products chosen by kind. Kind 0 builds a
 * GetTwoFATypesUseCase and every other kind builds a TestPhotoRepository, each from the two stored
 * providers.
 */
package app.twofactor;

import app.account.state.NotificationListHolder;
import app.document.usecase.TestPhotoRepository;
import app.remote.MobileApi;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalDataFactory implements Factory {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * kind 0 needs MobileApi and NotificationListHolder providers. Any other kind needs Context
     * and ContentResolver providers. Otherwise the casts in get() fail.
     */
    public LocalDataFactory(Provider firstProvider, Factory secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        // The second provider is accepted as a dagger Factory, which extends Provider, so it is
        // stored without conversion.
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new GetTwoFATypesUseCase((MobileApi) this.firstProvider.get(), (NotificationListHolder) this.secondProvider.get());
            // Any kind other than 0, such as 1 or -3, lands here.
            default:
                return new TestPhotoRepository((Context) this.firstProvider.get(), (ContentResolver) this.secondProvider.get());
        }
    }
}
