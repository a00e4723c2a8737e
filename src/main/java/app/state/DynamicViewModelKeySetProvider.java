package app.state;

import O7.e_2;
import O7.h_2;
import O7.w_2;
import O7.x_2;

/**
 * Reports the PubDynamicViewModel key-set flag, read from PubDynamicViewModelEnabledModule on
 * every get().
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class DynamicViewModelKeySetProvider implements h_2<Boolean> {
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
     * Defers creating INSTANCE until first use; class initialization keeps it to exactly one
     * instance.
     */
    public static final class InstanceHolder {
        public static final DynamicViewModelKeySetProvider INSTANCE = new DynamicViewModelKeySetProvider();
    }
}
