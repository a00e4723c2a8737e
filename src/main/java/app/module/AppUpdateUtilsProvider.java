/*
 * Static factory that turns a Context and an ApiService into AppUpdateUtils by delegating to the
 * app module. It holds no state of its own.
 */
package app.module;

import android.content.Context;
import app.api.ApiService;
import app.update.AppUpdateUtils;
import com.evnomex.danbao.module.AppModule;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of AppUpdateUtils: AppModule.provideRepo.
 */
public final class AppUpdateUtilsProvider {
  private AppUpdateUtilsProvider() {
  }

  public static AppUpdateUtils provide(Context context, ApiService repoApi) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepo(context, repoApi));
  }
}
