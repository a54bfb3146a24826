/*
 * Wraps one delegate used in two roles. As a value provider, get reads an AssetPackStorage from it
 * and returns a new PackStorageHelper each time. As a response listener, onFailure forwards every
 * argument unchanged to the delegate as a ResponseHandler. A delegate of the wrong type for a role
 * fails on the cast.
 */
package app.attribution;

import analytics.internal.ResponseHandler;
import analytics.internal.ResponseListener;
import core.ValueProvider;

import java.io.IOException;
import java.util.Map;

public final class CallbackProvider implements ValueProvider, ResponseListener {
    public final Object delegate;

    public CallbackProvider(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Object get() {
        AssetPackStorage storage = (AssetPackStorage) ((ValueProvider) this.delegate).get();
        return new PackStorageHelper(storage);
    }

    @Override
    public void onFailure(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((ResponseHandler) this.delegate).handleResponse(str, i, iOException, bArr, map);
    }
}
