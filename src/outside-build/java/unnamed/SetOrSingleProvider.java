/*
 * Supplies either a set holding one listener binding or a bare binding, chosen by kind; each
 * binding pairs the listener from provider with the default app executor.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SetOrSingleProvider implements ValueProvider {
    public final int kind;
    public final Object value;
    public final InstanceProvider provider;

    public SetOrSingleProvider(Object value, InstanceProvider provider, int kind) {
        this.kind = kind;
        this.value = value;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Kind 0 expects the provider to yield a SingletonListener and any other kind a
        // DirectListener; a mismatch throws ClassCastException. The provider is queried on every
        // get.
        switch (this.kind) {
            case 0:
                // Provides the binding wrapped in a singleton set
                SingletonListener singletonListener = (SingletonListener)this.provider.get();
                Set singleton = Collections.singleton(new ExecutorBinding(singletonListener, AppExecutors.defaultExecutor));
                Objects.requireNonNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
                return singleton;
            default:
                DirectListener directListener = (DirectListener)this.provider.get();
                return new ExecutorBinding(directListener, AppExecutors.defaultExecutor);
        }
    }
}
