/*
 * Supplies the key-set flag for SignUpStep2ViewModel as a Dagger Factory of Boolean. get() and
 * isKeyEnabled() both forward to SignUpStep2KeyModule.provideEnabled(), which returns the constant
 * true on every call.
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
public final class SignUpStep2ViewModelKeySetProvider implements Factory<Boolean> {
  public static SignUpStep2ViewModelKeySetProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeyEnabled() {
    return SignUpStep2ViewModelModule.SignUpStep2KeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeyEnabled();
  }

  /**
   * INSTANCE is built when instance() first reaches this nested class, and that one object is
   * reused afterward.
   */
  public static final class InstanceHolder {
    public static final SignUpStep2ViewModelKeySetProvider INSTANCE = new SignUpStep2ViewModelKeySetProvider();
  }
}
