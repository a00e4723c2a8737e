/*
 * Static factory that builds CacheCleaner from a Context by delegating to the app module.
 */
package app.module;

import android.content.Context;
import app.utils.CacheCleaner;
import com.evnomex.danbao.module.AppModule;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of CacheCleaner: AppModule.provideStore.
 */
public final class CacheCleanerProvider {
  private CacheCleanerProvider() {
  }

  public static CacheCleaner provide(Context context) {
    // Fails with NullPointerException rather than handing a null to consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStore(context));
  }
}
