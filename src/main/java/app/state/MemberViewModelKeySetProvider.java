/*
 * Supplies the key-set flag for MemberViewModel as a Dagger Factory of Boolean. get() and
 * isKeyEnabled() both forward to MemberViewModelKeyModule.provideEnabled(), which returns the
 * constant true, so every call gives the same result.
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
public final class MemberViewModelKeySetProvider implements Factory<Boolean> {
  public static MemberViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeyEnabled() {
    return MemberViewModelModule.MemberViewModelKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeyEnabled();
  }

  /**
   * INSTANCE is created the first time instance() touches this nested class, and the same object
   * is returned from then on.
   */
  public static final class InstanceHolder {
    public static final MemberViewModelKeySetProvider INSTANCE = new MemberViewModelKeySetProvider();
  }
}
