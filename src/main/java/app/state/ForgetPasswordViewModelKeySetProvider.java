/*
 * Supplies the boxed flag that lists ForgetPasswordViewModel in Hilt's view model key set, taking
 * its value from the enabled module's isEnabled. Because the factory has no state, create hands
 * back one shared instance. That instance is built when InstanceHolder is first touched.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ForgetPasswordViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boolean.valueOf returns one of the two cached Boolean objects instead of allocating a new
    // one.
    return Boolean.valueOf(isEnabled());
  }

  public static ForgetPasswordViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ForgetPasswordViewModelHiltModule.ForgetPasswordViewModelEnabledModule.isEnabled();
  }

  /**
   * Java initialises this holder class only on first access, so the shared instance is created
   * lazily and exactly once.
   */
  public static final class InstanceHolder {
    public static final ForgetPasswordViewModelKeySetProvider INSTANCE = new ForgetPasswordViewModelKeySetProvider();
  }
}
