/*
 * A Dagger Factory that builds one of five objects from a single provider, chosen by id. Ids 0, 1
 * and any id outside 0 to 3 wrap a MobileApi, while ids 2 and 3 need other types.
 */
package app.notification;

import android.content.ContentResolver;

import app.remote.MobileApi;
import app.usecase2.ObserveMaintenanceModeUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;

import files.DocumentWriter;

import app.document.usecase.DeleteDocumentUseCase;
import app.twofactor.GetGoogleAuthenticatorKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    /**
     * Set once at construction and read by get to choose the object to build.
     */
    public final int id;
    public final Provider firstProvider;

    /**
     * Id and provider are stored unchecked; a type mismatch throws ClassCastException only when
     * get runs.
     */
    public RepositoryFactory(Provider providerA, int id) {
        this.id = id;
        this.firstProvider = providerA;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new UpdateNotificationPreferencesUseCase((MobileApi) this.firstProvider.get());
            case 1:
                return new GetGoogleAuthenticatorKeyUseCase((MobileApi) this.firstProvider.get());
            case 2:
                // For id 2 the provider must yield a ContentResolver, not a MobileApi as the
                // other ids expect.
                return new DocumentWriter((ContentResolver) this.firstProvider.get());
            case 3:
                // For id 3 the provider must yield a MutableStateFlow.
                return new ObserveMaintenanceModeUseCase((MutableStateFlow) this.firstProvider.get());
            default:
                // Any id other than 0 to 3, including negative ones, lands here and builds a
                // DeleteDocumentUseCase.
                return new DeleteDocumentUseCase((MobileApi) this.firstProvider.get());
        }
    }
}
