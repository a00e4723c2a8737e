/*
 * Supplies the key-set flag for AdviseViewModel as a Dagger Factory of Boolean. Both get() and
 * isKeyEnabled() forward to AdviseViewModelKeyModule.provideEnabled(), which returns the constant
 * true, so the answer never varies.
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
public final class AdviseViewModelKeySetProvider implements Factory<Boolean> {
  public static AdviseViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeyEnabled() {
    return AdviseViewModelModule.AdviseViewModelKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeyEnabled();
  }

  /**
   * INSTANCE is built when instance() first touches this nested class, and every later call
   * returns that same object.
   */
  public static final class InstanceHolder {
    public static final AdviseViewModelKeySetProvider INSTANCE = new AdviseViewModelKeySetProvider();
  }
}
