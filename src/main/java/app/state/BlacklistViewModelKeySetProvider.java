/*
 * Supplies the key-set flag for BlacklistViewModel as a Dagger Factory of Boolean. Both get() and
 * isKeyEnabled() return whatever BlacklistEnabledModule.isEnabled() returns, without caching it,
 * so every call asks that method again.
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
public final class BlacklistViewModelKeySetProvider implements Factory<Boolean> {
  public static BlacklistViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeyEnabled() {
    return BlacklistViewModelModule.BlacklistEnabledModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isKeyEnabled();
  }

  /**
   * The nested holder builds INSTANCE on the first call to instance(), and every later call
   * receives that same object.
   */
  public static final class InstanceHolder {
    public static final BlacklistViewModelKeySetProvider INSTANCE = new BlacklistViewModelKeySetProvider();
  }
}
