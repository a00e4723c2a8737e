/*
 * Static factory, taking no inputs, that returns the Moshi instance built by the app module.
 */
package app.module;

import com.evnomex.danbao.module.AppModule;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of Moshi: AppModule.provideMoshi.
 */
public final class UserSessionHolderProvider {
  private UserSessionHolderProvider() {
  }

  public static Moshi provide() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoshi());
  }
}
