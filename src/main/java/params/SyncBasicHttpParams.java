/*
 * Adds instance-level locking to BasicHttpParams, so setParameter, getParameter and clone never
 * run at the same time on one instance.
 */
package params;

@Deprecated
public final class SyncBasicHttpParams extends BasicHttpParams {
    @Override
    public final synchronized HttpParams setParameter(Object value, String name) {
        super.setParameter(value, name);
        return this;
    }

    @Override
    public final synchronized Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final synchronized Object getParameter(String name) {
        return this.parameters.get(name);
    }
}
