/*
 * Runs HTTP requests through another executor, retrying failed attempts while a retry handler
 * allows it, and separately reads string settings by name through a content resolver. The settings
 * lookup keeps a shared cache guarded by its own lock: it is emptied when its flag is raised,
 * filled in bulk for names under registered prefixes, and otherwise filled one name at a time by a
 * provider query. A version object taken under the lock lets a slow query skip caching when a
 * reset happened meanwhile.
 */
package app.http.retry;

import functions.LambdaGroup;

import graphics.ColorSpaceConnectorHelper;

import gservices.GservicesResolver;

import http.RetryHandler;

import httpclient.Abortable;
import httpclient.HttpConnection;
import httpclient.HttpRequest;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.database.Cursor;

import com.google.android.gms.internal.measurement.S1_2;
import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.zzgf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.HttpException;
import org.apache.http.NoHttpResponseException;

import protocol.HttpContext;

import route.HttpRoute;

import util.Checks;

public final class RetryingRequestExecutor implements RequestExecutor {
    public Object delegate;
    public Object key;

    /**
     * Both fields are typed Object and cast on use: here delegate must be a RequestExecutor and
     * key a RetryHandler, or a ClassCastException follows on the first call (delegate) or the
     * first failure (key).
     */
    @Override
    public HttpConnection execute(HttpRoute route, HttpRequest request, HttpContext context, Abortable abortable) throws IOException, HttpException {
        Checks.notNull(route, "HTTP route");
        request.getAllHeaders();
        try {
            return ((RequestExecutor) this.delegate).execute(route, request, context, abortable);
        } catch (IOException e) {
            // Abort wins over retry: once the abort handle reports aborted, the original exception
            // is replaced and no further attempt is made.
            if (abortable != null && abortable.isAborted()) {
                throw new IOException("Request aborted");
            }
            if (((RetryHandler) this.key).shouldRetry(e, context)) {
                // Each retry is a recursive call that rechecks the route and repeats the whole
                // request, so the number of attempts is bounded only by the handler returning
                // false.
                return execute(route, request, context, abortable);
            }
            // A missing response is rethrown as a new exception naming the target host, carrying
            // the original stack trace so the failure point stays visible.
            if (e instanceof NoHttpResponseException) {
                NoHttpResponseException noHttpResponseException = new NoHttpResponseException(HttpException.clean(route.targetHost.toHostString() + " failed to respond"));
                noHttpResponseException.setStackTrace(e.getStackTrace());
                throw noHttpResponseException;
            }
            throw e;
        }
    }

    public RetryingRequestExecutor() {
    }

    public RetryingRequestExecutor(ColorSpaceConnectorHelper colorSpaceConnectorHelper, AlertDialog retryHandler) {
        this.key = colorSpaceConnectorHelper;
        this.delegate = retryHandler;
    }

    /**
     * Returns the string stored for the name held in key, or null when none is found or the
     * provider cannot be reached.
     */
    public Object getFlag() {
        Object version;
        String value;
        h2_2 holder = (h2_2) this.delegate;
        String name = (String) this.key;
        ContentResolver resolver = holder.a.getContentResolver();
        W1_2 cache = (W1_2) S1_2.a;
        if (resolver == null) {
            cache.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        synchronized (cache) {
            // First use creates the map and registers a change observer on the provider URI,
            // including descendants; later calls empty every map and issue a new version object
            // only when the flag was atomically switched from true to false.
            if (cache.b == null) {
                cache.a.set(false);
                cache.b = new HashMap(16, 1.0f);
                cache.g = new Object();
                resolver.registerContentObserver(V1_2.a, true, new Z1_2(cache));
            } else if (cache.a.getAndSet(false)) {
                cache.b.clear();
                cache.c.clear();
                cache.d.clear();
                cache.e.clear();
                cache.f.clear();
                cache.g = new Object();
                cache.h = false;
            }
            version = cache.g;
            value = null;
            // Presence, not value, decides a hit: a name cached with null after an earlier miss
            // returns null without querying again.
            if (cache.b.containsKey(name)) {
                String cached = cache.b.get(name);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            // Keys under a known prefix are answered only from the bulk-loaded prefix values.
            for (String prefix : cache.i) {
                if (name.startsWith(prefix)) {
                    if (!cache.h) {
                        try {
                            HashMap<String, String> loaded = GservicesResolver.queryPrefixes(resolver, cache.i, new LambdaGroup(4));
                            if (!loaded.isEmpty()) {
                                Set<String> keySet = loaded.keySet();
                                keySet.removeAll(cache.c.keySet());
                                keySet.removeAll(cache.d.keySet());
                                keySet.removeAll(cache.e.keySet());
                                keySet.removeAll(cache.f.keySet());
                            }
                            if (!loaded.isEmpty()) {
                                if (cache.b.isEmpty()) {
                                    cache.b = loaded;
                                } else {
                                    cache.b.putAll(loaded);
                                }
                            }
                            // Set only after a successful bulk load; on a provider failure the
                            // marker stays false, so the next prefixed lookup tries the load
                            // again.
                            cache.h = true;
                        } catch (zzgf ignored) {
                        }
                        if (cache.b.containsKey(name)) {
                            String cached = cache.b.get(name);
                            if (cached != null) {
                                value = cached;
                            }
                            return value;
                        }
                    }
                    return value;
                }
            }
        }
        String result;
        try {
            cache.j.getClass();
            // Reads column 1 of the first row; a null cursor counts as a provider failure and
            // returns null without caching anything.
            try (Cursor cursor = resolver.query(V1_2.a, null, null, new String[]{name}, null)) {
                if (cursor == null) {
                    throw new zzgf("Failed to connect to GservicesProvider");
                } else if (cursor.moveToFirst()) {
                    result = cursor.getString(1);
                } else {
                    result = null;
                }
            }
        } catch (zzgf ignored) {
            return value;
        }
        if (result != null && result.equals(null)) {
            result = null;
        }
        // Cache the looked-up value only if the cache was not reset in the meantime.
        synchronized (cache) {
            if (version == cache.g) {
                cache.b.put(name, result);
            }
        }
        if (result != null) {
            return result;
        }
        return value;
    }
}
