/*
 * Supplies the Boolean registered under the HiltViewModelMap.KeySet qualifier. The value is read
 * from PubDynamicViewModelHiltModule's enabled module, and a single shared instance is handed out
 * through getInstance().
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DynamicViewModelKeySetProvider implements Factory<Boolean> {
    /**
     * Boxes isEnabled() each call, so the module method is consulted every time.
     */
    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static DynamicViewModelKeySetProvider getInstance() {
        return DynamicViewModelKeySetProvider.InstanceHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return PubDynamicViewModelHiltModule.PubDynamicViewModelEnabledModule.isEnabled();
    }

    /**
     * INSTANCE is created on first access to this nested class, and JVM class initialization
     * ensures that happens once.
     */
    public static final class InstanceHolder {
        public static final DynamicViewModelKeySetProvider INSTANCE = new DynamicViewModelKeySetProvider();
    }
}
