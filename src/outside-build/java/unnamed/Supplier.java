/*
 * Provider that picks its result by disambiguation: 0 builds default values, 1 wraps the value
 * from a lazy provider, 2 returns a module's instance, and any other number returns a frame's
 * content.
 */
package unnamed;

/**
 * A {@link InstanceProvider} implementation that returns one of several values, chosen by
 * {@code disambiguation}.
 */
public final class Supplier implements InstanceProvider {
  public final int disambiguation;
  public final Object param;

  public Supplier(Object param, int disambiguation) {
    this.disambiguation = disambiguation;
    this.param = param;
  }

  @Override
  public final Object get() {
    switch (disambiguation) {
      case 0:
        return DefaultValues.create();
      case 1:
        return new SourceValueHolder(((SourceValue) ((LazyProvider) param).get()));
      case 2:
        return ((ProviderModule) param).providedInstance;
      default:
        AdFrame frame = ((FrameHolder) param).frame;
        // Returns null when the holder has no frame, instead of throwing.
        return frame == null ? null : frame.getContent();
    }
  }
}
