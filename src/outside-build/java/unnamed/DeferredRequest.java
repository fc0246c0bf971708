/*
 * Captures a tag, an item list and extras so the request can be built later; toTask hands them to
 * the source's createRequest with both boolean flags set to true.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class DeferredRequest implements TaskSupplier {
    public final RequestSource source;
    public final String tag;
    public final List items;
    public final Bundle extras;

    @Override
    public final FutureResult toTask() {
        return this.source.createRequest(this.tag, this.items, this.extras, true, true);
    }

    public DeferredRequest(RequestSource source, String tag, List items, Bundle extras) {
        this.source = source;
        this.tag = tag;
        this.items = items;
        this.extras = extras;
    }
}
