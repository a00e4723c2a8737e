/*
 * Supplies a boxed Boolean for Hilt's view model key set by calling
 * SplashViewModelModule.SplashViewModelSetModule.provideEnabled. Its value is therefore whatever
 * that method returns. create always returns the single instance held by InstanceHolder.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing through Boolean.valueOf reuses the cached Boolean constants.
    return Boolean.valueOf(isEnabled());
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return SplashViewModelModule.SplashViewModelSetModule.provideEnabled();
  }

  /**
   * The JVM initialises the holder only on first access, which makes the shared instance lazy and
   * unique.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
