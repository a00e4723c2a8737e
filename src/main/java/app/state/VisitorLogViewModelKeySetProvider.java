/*
 * Serves VisitorLogViewModel's enabled flag as a Factory<Boolean>. create always returns the
 * instance held in InstanceHolder. get boxes whatever
 * VisitorLogViewModelModule.VisitorLogKeyModule.provideEnabled returns, so the value comes from
 * that module's method rather than from an isEnabled method as in the other key-set providers.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class VisitorLogViewModelKeySetProvider implements Factory<Boolean> {
  public static VisitorLogViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return VisitorLogViewModelModule.VisitorLogKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * Loaded only when INSTANCE is first read, giving one lazily created provider per class loader.
   */
  public static final class InstanceHolder {
    public static final VisitorLogViewModelKeySetProvider INSTANCE = new VisitorLogViewModelKeySetProvider();
  }
}
