/*
 * Base class for the application: it owns the manager of the singleton component, which builds
 * that component from DaggerAppComponent with the application as its context. It injects the
 * application's fields once, during onCreate.
 */
package app;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.evnomex.danbao.DanBaoApplication;
import com.evnomex.danbao.DanBaoApplication_GeneratedInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt generates for DanBaoApplication: it builds the singleton component on first use
 * and injects the application in onCreate, before the subclass's onCreate body runs.
 */
public abstract class GeneratedBaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs when the manager first asks for the component, so nothing is built until
   * generatedComponent() is called.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .contextModule(new ApplicationContextModule(GeneratedBaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeated calls into no-ops. The cast holds because the singleton component
    // implements DanBaoApplication_GeneratedInjector, and unsafeCast requires this object to be a
    // DanBaoApplication.
    if (!injected) {
      injected = true;
      ((DanBaoApplication_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DanBaoApplication>unsafeCast(this));
    }
  }
}
