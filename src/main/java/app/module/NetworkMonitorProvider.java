/*
 * Static factory that builds NetworkMonitor for a Context through the app module method named
 * provideFileStore.
 */
package app.module;

import android.content.Context;
import app.network.NetworkMonitor;
import com.evnomex.danbao.module.AppModule;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of NetworkMonitor: AppModule.provideFileStore.
 */
public final class NetworkMonitorProvider {
  private NetworkMonitorProvider() {
  }

  public static NetworkMonitor provide(Context context) {
    // Throws NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFileStore(context));
  }
}
