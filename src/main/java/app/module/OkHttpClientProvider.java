/*
 * Static factory, taking no inputs, that returns the client built by the network module.
 */
package app.module;

import com.evnomex.danbao.module.NetModule;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of OkHttpClient: NetModule.provideOkHttpClient.
 */
public final class OkHttpClientProvider {
  private OkHttpClientProvider() {
  }

  public static OkHttpClient provide() {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideOkHttpClient());
  }
}
