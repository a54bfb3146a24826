/*
 * Contract for a name-to-value parameter store with typed accessors; the long getter and setter
 * take no name, and setters return the store for chaining.
 */
package params;

@Deprecated
public interface HttpParams {
    HttpParams copy();

    long getLongParameter(long defaultValue);

    int getIntParameter(int defaultValue, String name);

    boolean getBooleanParameter(String name, boolean defaultValue);

    Object getParameter(String name);

    AbstractHttpParams setLongParameter(long value);

    HttpParams setParameter(Object value, String name);

    AbstractHttpParams setBooleanParameter(String name, boolean value);

    AbstractHttpParams setIntParameter(int value, String name);
}
