/*
 * Supplies the key-set Boolean for AuthRealNameViewModel by forwarding to
 * AuthRealNameViewModelHiltModule.AuthRealNameViewModelEnabledModule.isEnabled. get() boxes
 * whatever that method returns.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltViewModelKeySetProvider2 implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * Always hands back the single instance held by InstanceHolder, which the JVM creates when the
   * holder is first used.
   */
  public static HiltViewModelKeySetProvider2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return AuthRealNameViewModelHiltModule.AuthRealNameViewModelEnabledModule.isEnabled();
  }

  public static final class InstanceHolder {
    public static final HiltViewModelKeySetProvider2 INSTANCE = new HiltViewModelKeySetProvider2();
  }
}
