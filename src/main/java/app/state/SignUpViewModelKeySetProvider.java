/*
 * Provides SignUpViewModel's enabled flag as a Factory<Boolean>. create returns the single
 * instance from InstanceHolder. get boxes SignUpViewModelEnabledModule.isEnabled, which returns
 * true, so it yields Boolean.TRUE.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class SignUpViewModelKeySetProvider implements Factory<Boolean> {
  public static SignUpViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return SignUpViewModelHiltModule.SignUpViewModelEnabledModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * Initialized on first access to INSTANCE, so the one provider object is created lazily and
   * exactly once.
   */
  public static final class InstanceHolder {
    public static final SignUpViewModelKeySetProvider INSTANCE = new SignUpViewModelKeySetProvider();
  }
}
