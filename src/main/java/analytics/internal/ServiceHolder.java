/*
 * Pairs a ComponentHost with a Session that is assigned after construction and stays null until
 * something sets it.
 */
package analytics.internal;

public final class ServiceHolder {
    public final ComponentHost host;
    public Session session;

    public ServiceHolder(ComponentHost componentHost) {
        this.host = componentHost;
    }
}
