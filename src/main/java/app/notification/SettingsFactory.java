/*
 * A Dagger Factory that builds one of five objects from a single provider, chosen by id. The
 * no-argument constructor fixes id 4 and wires a shared FileHashesProvider, so get yields a
 * DocumentFileCache.
 */
package app.notification;

import android.content.SharedPreferences;

import app.demoaccount.SessionPreferencesStore;
import app.document.usecase.DocumentFileCache;
import app.remote.MobileApi;
import app.twofactor.ActivateGoogleAuthenticatorUseCase;
import app.usecase2.FileHashes;
import app.usecase2.FileHashesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import registration2.LeadRecordDaoHolder;
import app.user.db.LeadRecordDao;

public final class SettingsFactory implements Factory {
    public final int id;
    public final Provider firstProvider;

    /**
     * Any int is accepted; ids outside 0 to 3 all reach the DocumentFileCache branch, which casts
     * to FileHashes.
     */
    public SettingsFactory(Provider providerA, int i) {
        this.id = i;
        this.firstProvider = providerA;
    }

    @Override
    public Object get() {
        // Each branch assigns result and breaks, and a single return follows the switch, so every
        // path ends at that return.
        Object result;
        // Ids 0 and 2 both expect a MobileApi. Id 1 needs LeadRecordDao and id 3 needs
        // SharedPreferences.
        switch (this.id) {
            case 0:
                result = new MarkNotificationDeletedUseCase((MobileApi) this.firstProvider.get());
                break;
            case 1:
                result = new LeadRecordDaoHolder((LeadRecordDao) this.firstProvider.get());
                break;
            case 2:
                result = new ActivateGoogleAuthenticatorUseCase((MobileApi) this.firstProvider.get());
                break;
            case 3:
                result = new SessionPreferencesStore((SharedPreferences) this.firstProvider.get());
                break;
            default:
                result = new DocumentFileCache((FileHashes) this.firstProvider.get());
        }
        return result;

    }

    /**
     * Depends on FileHashesProvider.Holder.INSTANCE yielding FileHashes; otherwise the cast in the
     * default branch throws.
     */
    public SettingsFactory() {
        this.id = 4;
        FileHashesProvider fileHashesProvider = FileHashesProvider.Holder.INSTANCE;
        this.firstProvider = fileHashesProvider;
    }
}
