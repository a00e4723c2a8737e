/*
 * Static factory that builds OtherApi from the shared OkHttpClient and Moshi by delegating to the
 * network module.
 */
package app.module;

import app.api.OtherApi;
import com.evnomex.danbao.module.NetModule;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of OtherApi: NetModule.provideOtherApi.
 */
public final class OtherApiProvider {
  private OtherApiProvider() {
  }

  public static OtherApi provide(OkHttpClient client, Moshi moshi) {
    // checkNotNullFromProvides turns a null result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideOtherApi(client, moshi));
  }
}
