package app.state;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingElement;

import com.evnomex.danbao.viewmodel.DeleteAccountViewModel;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Binds;
import di.Module;
import di.Provides;

import install.InstallIn;

import multibindings.IntoMap;
import multibindings.LazyClassKey;

/**
 * Groups the two Hilt modules for DeleteAccountViewModel. Both use the same lazy class key, so the
 * key set entry and the map binding must stay in step.
 */
@OriginatingElement(topLevelClass = DeleteAccountViewModel.class)
public final class DeleteAccountViewModelModule {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class DeleteAccountViewModelProvidesModule {
        /**
         * Adds the class to the activity-retained key set. The value is always true because the
         * key itself marks the view model as injectable.
         */
        @IntoMap
        @LazyClassKey(DeleteAccountViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class DeleteAccountViewModelBindsModule {
        /**
         * Puts the injected instance into the view model map of the view model component.
         */
        @IntoMap
        @LazyClassKey(DeleteAccountViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(DeleteAccountViewModel deleteAccountViewModel);
    }
}
