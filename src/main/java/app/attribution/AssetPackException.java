package app.attribution;

public final class AssetPackException extends RuntimeException {
    /**
     * -1 when no code was supplied; the two-argument constructors without an int always store -1.
     */
    public final int errorCode;

    public AssetPackException(String str) {
        super(str);
        this.errorCode = -1;
    }

    public AssetPackException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public AssetPackException(String str, Exception exc) {
        super(str, exc);
        this.errorCode = -1;
    }

    public AssetPackException(String str, Exception exc, int i) {
        super(str, exc);
        this.errorCode = i;
    }
}
