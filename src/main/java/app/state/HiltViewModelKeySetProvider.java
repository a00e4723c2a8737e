/*
 * Exposes a Boolean key-set entry as a shared, stateless Dagger Factory. Its value is recomputed
 * on every get by calling a static module method.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key set flag by delegating to SelfIntroductionEditViewModelHiltModule's provider
 * method.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeySetProvider implements Factory<Boolean> {

    /**
     * Lazy holder: INSTANCE is created once, on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();
    }

    public static HiltViewModelKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean keySetEnabled() {
        return SelfIntroductionEditViewModelHiltModule.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive returned by keySetEnabled.
        return keySetEnabled();
    }
}
