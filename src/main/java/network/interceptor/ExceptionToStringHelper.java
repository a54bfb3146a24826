package network.interceptor;

import app.immutable.ComponentDefinition;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import components.Container;
import components.ExecutorResolver;

public final class ExceptionToStringHelper implements ComponentDefinition.Builder.Creator, ExecutorResolver {

    /**
     * Int arithmetic wraps on overflow. For example, Float.hashCode(0f) is 0, so combineHash(0f,
     * 2, 31) is 62.
     */
    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Returns the whole builder, including any text it held before.
     */
    public static String appendError(StringBuilder builder, Exception exception, String suffix) {
        builder.append(exception);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Object resolve(Container container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }
}
