/*
 * Loads an ad for a slot through a custom render pipeline. canHandle accepts a slot only when a
 * cache exists and the slot's extras carry a payload. load creates a result and a render callback
 * and stores the callback in a shared holder. It then starts a pipeline stage with a CacheLookup
 * built from the slot's format and payload, chains the next stage into the result, and returns the
 * built pending result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfhy;

/** An {@link AdLoadingStrategy} implementation. */
public final class AdLoader<AdT> implements AdLoadingStrategy<AdT> {

  public final AdFactory factory;
  public final ListeningExecutor signals;
  public final AdCache cache;
  public final PipelineExecutor executor;

  public AdLoader(
      PipelineExecutor executor,
      ListeningExecutor signals,
      AdCache cache,
      AdFactory factory) {
    this.executor = executor;
    this.signals = signals;
    this.cache = cache;
    this.factory = factory;
  }

  @Override
  public final boolean canHandle(AdRequestInfo adRequest, AdSlot adSlot) {
    // Only handled when a cache is present and the slot carries a payload.
    if (this.cache != null) {
      SlotExtras admobAdSlot = adSlot.extras;
      return admobAdSlot != null
          && admobAdSlot.payload != null;
    }
    return false;
  }

  @Override
  public final PendingResult<AdT> load(AdRequestInfo adRequest, AdSlot adSlot) {
    SettableResult result = new SettableResult<>();
    CallbackHolder callbackHolder = new CallbackHolder();
    RenderCallback callback = new RenderCallback(this, result, adRequest, adSlot, callbackHolder);
    synchronized (callbackHolder) {
      callbackHolder.callback = callback;
    }
    // Assumes extras is non-null, as canHandle checks; null extras would throw
    // NullPointerException here.
    SlotExtras admobAdSlot = adSlot.extras;
    RenderRequest request = new RenderRequest(callbackHolder, admobAdSlot.format, admobAdSlot.payload);
    PipelineStage stage =
        TaskPipeline.start(new CacheLookup(this, request), signals, zzfhy.CUSTOM_RENDER_SYN, executor);
    StageFuture future = stage.future();
    return stage.pipeline.next(zzfhy.CUSTOM_RENDER_ACK, future)
        .then(result)
        .build();
  }
}
