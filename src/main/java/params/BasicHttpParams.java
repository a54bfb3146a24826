/*
 * Stores parameters in a ConcurrentHashMap keyed by name; copy and clone produce a new
 * BasicHttpParams holding the same value objects under the same names.
 */
package params;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class BasicHttpParams extends AbstractHttpParams implements Serializable, Cloneable {
    public final ConcurrentHashMap parameters = new ConcurrentHashMap();

    @Override
    public HttpParams setParameter(Object value, String name) {
        // A null name is ignored, and a null value below removes the key, because
        // ConcurrentHashMap accepts neither null keys nor null values.
        if (name == null) {
            return this;
        }
        ConcurrentHashMap concurrentHashMap = this.parameters;
        if (value != null) {
            concurrentHashMap.put(name, value);
        } else {
            concurrentHashMap.remove(name);
        }
        return this;
    }

    @Override
    public final HttpParams copy() {
        try {
            return (HttpParams) clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException("Cloning not supported");
        }
    }

    @Override
    public final Set<String> getNames() {
        // Returns a snapshot copy, so later changes to the parameters do not show up in the
        // returned set, and changing the set does not touch them.
        return new HashSet(((AbstractMap) this.parameters).keySet());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Values are shared by reference with this instance, not duplicated.
        HttpParams basicHttpParams = new BasicHttpParams();
        for (Map.Entry entry : (Set<Map.Entry>) this.parameters.entrySet()) {
            String name = (String) entry.getKey();
            basicHttpParams.setParameter(entry.getValue(), name);
        }
        return basicHttpParams;
    }

    @Override
    public Object getParameter(String name) {
        return this.parameters.get(name);
    }

    @Override
    public final String toString() {
        return "[parameters=" + this.parameters + "]";
    }
}
