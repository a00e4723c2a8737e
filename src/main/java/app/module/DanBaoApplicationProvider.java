/*
 * Static factory that gives the DanBaoApplication obtained from a Context through the app module.
 * It has no instances or state.
 */
package app.module;

import android.content.Context;
import com.evnomex.danbao.DanBaoApplication;
import com.evnomex.danbao.module.AppModule;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of DanBaoApplication: AppModule.provideApplication.
 */
public final class DanBaoApplicationProvider {
  private DanBaoApplicationProvider() {
  }

  public static DanBaoApplication provide(Context context) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(context));
  }
}
