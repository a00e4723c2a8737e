/*
 * Supplies the key-set flag for RealPersonAuthViewModel as a Dagger Factory of Boolean. get() and
 * isKeyEnabled() both forward to RealPersonAuthKeyModule.provideEnabled(), which returns the
 * constant true, so the result does not change between calls.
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
public final class RealPersonAuthViewModelKeySetProvider implements Factory<Boolean> {
  public static RealPersonAuthViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeyEnabled() {
    return RealPersonAuthViewModelModule.RealPersonAuthKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeyEnabled();
  }

  /**
   * The nested holder creates INSTANCE on the first call to instance(), and every later call
   * returns that same object.
   */
  public static final class InstanceHolder {
    public static final RealPersonAuthViewModelKeySetProvider INSTANCE = new RealPersonAuthViewModelKeySetProvider();
  }
}
