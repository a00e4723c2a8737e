/*
 * Serves IntroductionViewModel's enabled flag as a Factory<Boolean>. create always returns the one
 * instance held in InstanceHolder. get boxes the result of
 * IntroductionViewModelEnabledModule.isEnabled, which is true, so get yields Boolean.TRUE.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class IntroductionViewModelKeySetProvider implements Factory<Boolean> {
  public static IntroductionViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return IntroductionViewModelHiltModule.IntroductionViewModelEnabledModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the singleton is built
   * lazily and exactly once by the JVM's class initialization.
   */
  public static final class InstanceHolder {
    public static final IntroductionViewModelKeySetProvider INSTANCE = new IntroductionViewModelKeySetProvider();
  }
}
