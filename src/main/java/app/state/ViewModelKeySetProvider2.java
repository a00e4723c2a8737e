/*
 * Supplies the Boolean under the HiltViewModelMap.KeySet qualifier by reading
 * BindAlipayViewModelHiltModule's enabled module. It hands out one shared instance through
 * getInstance().
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider2 implements Factory<Boolean> {
    /**
     * Boxes the module's value on every call rather than caching it.
     */
    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static ViewModelKeySetProvider2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return app.state.BindAlipayViewModelHiltModule.BindAlipayViewModelEnabledModule.isEnabled();
    }

    /**
     * INSTANCE is built once, on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final ViewModelKeySetProvider2 INSTANCE = new ViewModelKeySetProvider2();
    }
}
