/*
 * Abstract view of a pack's name, session id and location.
 */
package app.attribution;

public abstract class PackInfo {
    public abstract String getPackName();

    public abstract int getSessionId();

    public abstract String getLocation();

    static {
        new GetRalnoNorUseCase(1, null, null);
    }
}
