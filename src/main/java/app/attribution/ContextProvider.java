/*
 * Provider that takes the Context from a ContextModule delegate and returns a new ContextComponent
 * wrapping it on every get call.
 */
package app.attribution;

import android.content.Context;

import core.ValueProvider;

public final class ContextProvider implements ValueProvider {
    public final Object provider;

    public ContextProvider(Object obj) {
        this.provider = obj;
    }

    @Override
    public Object get() {
        Context context = ((ContextModule) ((ValueProvider) this.provider)).getContext();
        return new ContextComponent(context);
    }
}
