/*
 * Plain holder with five public mutable fields and two final maps keyed by String, each created
 * empty with the instance.
 */
package unnamed;

public final class AdHolders {
    public rv1 adRequest;
    public pv1 adLoader;
    public dw1 adView;
    public aw1 adEvent;
    public c02 adSession;
    public final m40<String, xv1> rewardedListeners = new m40<>();
    public final m40<String, uv1> interstitialListeners = new m40<>();
}
