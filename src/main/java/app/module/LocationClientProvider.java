/*
 * Static factory that builds the AMap location client for a Context by delegating to the app
 * module.
 */
package app.module;

import android.content.Context;
import com.amap.api.location.AMapLocationClient;
import com.evnomex.danbao.module.AppModule;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of AMapLocationClient: AppModule.provideLocationClient.
 */
public final class LocationClientProvider {
  private LocationClientProvider() {
  }

  public static AMapLocationClient provide(Context context) {
    // Dagger's check throws NullPointerException if the module hands back null, so consumers never
    // receive a null client.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationClient(context));
  }
}
