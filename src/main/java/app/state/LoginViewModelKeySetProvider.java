/*
 * Provides the login view model's Hilt key-set flag as a Dagger Factory. Each get forwards to the
 * provides module, and callers share one stateless instance.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginViewModelKeySetProvider implements Factory<Boolean> {

    /**
     * Class initialization runs only once, so this instance is created lazily and only once.
     */
    public static final class InstanceHolder {
        public static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider();
    }

    public static LoginViewModelKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean keySetEnabled() {
        return LoginViewModelModule.LoginViewModelProvidesModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        return keySetEnabled();
    }
}
