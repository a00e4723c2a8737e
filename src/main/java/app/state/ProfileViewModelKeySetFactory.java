/*
 * Supplies the key-set Boolean for ProfileViewModel. The value is always true because it delegates
 * to ProfileViewModelSetModule.provideEnabled(). One lazily created shared instance is reached
 * through getInstance().
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ProfileViewModelKeySetFactory implements Factory<Boolean> {
  public static ProfileViewModelKeySetFactory getInstance() {
    // The nested holder creates INSTANCE the first time this runs.
    return ProfileViewModelKeySetFactory.SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileViewModelModule.ProfileViewModelSetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Autoboxing yields Boolean.TRUE from the primitive result.
    return isEnabled();
  }

  public static final class SingletonHolder {
    public static final ProfileViewModelKeySetFactory INSTANCE = new ProfileViewModelKeySetFactory();
  }
}
