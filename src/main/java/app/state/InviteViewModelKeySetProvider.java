/*
 * Yields the Boolean entry that lists InviteViewModel in Hilt's view model key set. It forwards to
 * InviteViewModelModules.KeyModule.provide, which returns true.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InviteViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * Returns the single shared instance from InstanceHolder; the class has no state, so one object
   * serves every caller.
   */
  public static InviteViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return InviteViewModelModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final InviteViewModelKeySetProvider INSTANCE = new InviteViewModelKeySetProvider();
  }
}
