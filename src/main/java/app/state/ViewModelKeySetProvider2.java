package app.state;

import O7.e_2;
import O7.h_2;
import O7.w_2;
import O7.x_2;

/**
 * Reports the BindAlipayViewModel key-set flag, read from BindAlipayViewModelEnabledModule.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetProvider2 implements h_2<Boolean> {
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
     * INSTANCE is created on first getInstance() call, and class initialization makes that
     * thread-safe.
     */
    public static final class InstanceHolder {
        public static final ViewModelKeySetProvider2 INSTANCE = new ViewModelKeySetProvider2();
    }
}
