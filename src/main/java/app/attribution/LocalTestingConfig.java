/*
 * Reads the "local_testing_dir" string from the app's manifest metadata. It returns null when the
 * app has no metadata, the key is absent, or the package lookup throws NameNotFoundException.
 */
package app.attribution;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LocalTestingConfig {
    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }

    public static String getLocalTestingDir(Context context) {
        try {
            BaseBundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta == null) {
                return null;
            }
            return meta.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
