/*
 * Static factory that builds ApiService from the shared OkHttpClient and Moshi by delegating to
 * the network module.
 */
package app.module;

import app.api.ApiService;
import com.evnomex.danbao.module.NetModule;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of ApiService: NetModule.provideApiService.
 */
public final class ApiServiceProvider {
  private ApiServiceProvider() {
  }

  public static ApiService provide(OkHttpClient client, Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideApiService(client, moshi));
  }
}
