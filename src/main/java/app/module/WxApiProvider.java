/*
 * Static factory that builds the WeChat IWXAPI for a Context by delegating to the app module.
 */
package app.module;

import android.content.Context;
import com.evnomex.danbao.module.AppModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of IWXAPI: AppModule.provideWxApi.
 */
public final class WxApiProvider {
  private WxApiProvider() {
  }

  public static IWXAPI provide(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWxApi(context));
  }
}
