/*
 * Single-method callback that receives one non-null string.
 */
package util.callback;

import androidx.annotation.NonNull;

public interface StringCallback {
    void accept(@NonNull String s);
}
