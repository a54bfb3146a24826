/*
 * Unchecked exception for asset pack operations that carries an integer error code next to the
 * message and optional cause. The constructors that take no code store -1 in errorCode.
 */
package app.attribution;

public final class AssetPackException extends RuntimeException {
    public final int errorCode;

    public AssetPackException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public AssetPackException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public AssetPackException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public AssetPackException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
