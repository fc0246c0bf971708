/*
 * Configures a WebView's settings for the given context when called and returns TRUE. It enables
 * the app cache, database and DOM storage. It turns on zoom support without on-screen zoom
 * controls and turns off content access. Text zoom is fixed at 100 only when a client flag is set.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/** An {@link Callable} implementation. */
public final class WebSettingsConfigurator implements Callable {

  public final Context context;
  public final WebSettings settings;

  public WebSettingsConfigurator(Context context, WebSettings settings) {
    this.context = context;
    this.settings = settings;
  }

  @Override
  public final Object call() {
    Context context = this.context;
    WebSettings settings = this.settings;
    // The app cache is set up only when the context has a cache directory, because its path is
    // required.
    if (context.getCacheDir() != null) {
      settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
      settings.setAppCacheMaxSize(0);
      settings.setAppCacheEnabled(true);
    }
    settings.setDatabasePath(context.getDatabasePath("").getAbsolutePath());
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDisplayZoomControls(false);
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);
    if (ClientSettings.INSTANCE.flagStore.read(Flags.FIXED_TEXT_ZOOM).booleanValue()) {
      settings.setTextZoom(100);
    }
    settings.setAllowContentAccess(false);
    return Boolean.TRUE;
  }
}
