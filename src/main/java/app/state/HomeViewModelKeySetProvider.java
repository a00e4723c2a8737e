/*
 * Supplies the key-set flag for HomeViewModel as a Dagger Factory of Boolean. get() and
 * isKeyEnabled() both forward to HomeViewModelKeyModule.provideEnabled(), which returns the
 * constant true.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@DaggerGenerated
public final class HomeViewModelKeySetProvider implements Factory<Boolean> {
  public static HomeViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeyEnabled() {
    return HomeViewModelModule.HomeViewModelKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeyEnabled();
  }

  /**
   * Java initializes this holder only when instance() first reads INSTANCE, so one shared object
   * is created and then reused.
   */
  public static final class InstanceHolder {
    public static final HomeViewModelKeySetProvider INSTANCE = new HomeViewModelKeySetProvider();
  }
}
