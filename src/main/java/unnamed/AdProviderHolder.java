package unnamed;

/** The one ad provider that every screen shares, made by the first screen that needs it. */
public final class AdProviderHolder {
    public static AdProvider adProvider;

    /** What a screen hears of its rewarded ad. */
    public interface AdCallback {
        default void onAdLoaded() {
        }

        default void onAdOpened() {
        }

        default void onRewardEarned() {
        }

        default void onAdClosed() {
        }
    }
}
