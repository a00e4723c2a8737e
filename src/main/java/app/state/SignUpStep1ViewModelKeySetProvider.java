/*
 * Provides the boxed marker that lists SignUpStep1ViewModel in Hilt's view model key set,
 * forwarding to the enabled module's isEnabled. Because the factory keeps no state, create returns
 * a single shared instance, built on first use of InstanceHolder.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SignUpStep1ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boolean.valueOf reuses the cached Boolean constants instead of creating a new object.
    return Boolean.valueOf(isEnabled());
  }

  public static SignUpStep1ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return SignUpStep1ViewModelHiltModule.SignUpStep1ViewModelEnabledModule.isEnabled();
  }

  /**
   * The holder class is initialised by the JVM only on first access, so the instance is created
   * lazily and exactly once.
   */
  public static final class InstanceHolder {
    public static final SignUpStep1ViewModelKeySetProvider INSTANCE = new SignUpStep1ViewModelKeySetProvider();
  }
}
