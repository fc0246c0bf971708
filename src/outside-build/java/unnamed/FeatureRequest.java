/*
 * Keeps a listener alongside the features, proxy flag and connection id that are passed to
 * ApiCall.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureRequest extends ApiCall {
    public final ApiCall.Listener listener;

    public FeatureRequest(ApiCall.Listener listener, Feature[] features, boolean proxyNet, int featureConnectionId) {
        super(features, proxyNet, featureConnectionId);
        this.listener = listener;
    }
}
