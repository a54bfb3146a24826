/*
 * Dagger factory that builds an AuthorizationInterceptor from five providers: the MapiApi, a state
 * flow holding the access token, shared preferences, the app database and Firebase Analytics. Each
 * get() asks every provider once and returns a new interceptor.
 */
package network.interceptor;

import android.content.SharedPreferences;

import app.remote.MapiApi;

import kotlinx.coroutines.flow.MutableStateFlow;

import token.AccessToken;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravenor.data.local.AppDatabase;

import dagger.internal.Factory;
import di.base.Provider;

public final class AnalyticsFactory implements Factory {
    public final Provider<MapiApi> mapiApiProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<FirebaseAnalytics> firebaseProvider;
    public final Provider<MutableStateFlow<AccessToken>> tokenStorageProvider;
    public final Provider<SharedPreferences> userPrefsProvider;

    /**
     * The raw Provider parameters go into typed fields unchecked, and their order differs from the
     * field order. get() passes the values in this parameter order, which has to match
     * AuthorizationInterceptor's constructor.
     */
    public AnalyticsFactory(Provider mapiApiProvider, Provider tokenStorageProvider, Provider userPrefsProvider, Provider databaseProvider, Provider firebaseProvider) {
        this.mapiApiProvider = mapiApiProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.databaseProvider = databaseProvider;
        this.firebaseProvider = firebaseProvider;
    }

    @Override
    public final Object get() {
        return new AuthorizationInterceptor(this.mapiApiProvider.get(), this.tokenStorageProvider.get(), this.userPrefsProvider.get(), this.databaseProvider.get(), this.firebaseProvider.get());
    }
}
