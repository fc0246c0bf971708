/*
 * Provider whose get result depends on disambiguation: 0 returns the global config value, and any
 * other number returns providedValue from param cast to ProviderModule.
 */
package unnamed;

import java.util.Objects;

/**
 * A {@link InstanceProvider} implementation that returns one of two values, chosen by
 * {@code disambiguation}.
 */
public final class Provider2 implements InstanceProvider {
  public final int disambiguation;
  public final Object param;

  public Provider2(Object param, int disambiguation) {
    this.disambiguation = disambiguation;
    this.param = param;
  }

  @Override
  public final Object get() {
    switch (disambiguation) {
      case 0:
        {
          String result = GlobalConfig.instance.value;
          // A null config value throws NullPointerException with this message instead of being
          // returned.
          Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
          return result;
        }
      default:
        return ((ProviderModule) param).providedValue;
    }
  }
}
