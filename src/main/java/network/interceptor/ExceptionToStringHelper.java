/*
 * Firebase component factory that hands out the background ScheduledExecutorService, plus two
 * static helpers for hashing and for error text.
 */
package network.interceptor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.ScheduledExecutorService;

public final class ExceptionToStringHelper implements ComponentFactory<ScheduledExecutorService> {

    public static int combineHash(float value, int hash, int multiplier) {
        // Int arithmetic wraps. With value 1.0f, hash 0 and multiplier 31, the product is
        // 1065353216 * 31, which overflows to -1333788672.
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static String appendError(StringBuilder builder, Exception exception, String suffix) {
        // The builder is changed in place and its whole content is returned, including any earlier
        // text. A null exception appends the text null.
        builder.append(exception);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Firebase's shared background scheduled executor, as ExecutorsRegistrar registers it.
     */
    @Override
    public ScheduledExecutorService create(ComponentContainer container) {
        return container.get(Qualified.qualified(Background.class, ScheduledExecutorService.class));
    }
}
