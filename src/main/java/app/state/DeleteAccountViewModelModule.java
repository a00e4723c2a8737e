/*
 * Registers the delete-account view model with Hilt through two map bindings, both keyed by its
 * class. A true flag goes into the activity-retained key set and marks the class as one Hilt
 * creates. A ViewModel binding in the view-model component maps the class to its injected
 * instance.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import com.evnomex.danbao.viewmodel.DeleteAccountViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = DeleteAccountViewModel.class)
public final class DeleteAccountViewModelModule {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class DeleteAccountViewModelProvidesModule {
        /**
         * LazyClassKey keys the entry by class name, so the class need not be loaded until the map
         * is read.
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
         * Binds only exposes the injected view model as a ViewModel; no separate object is built
         * here.
         */
        @IntoMap
        @LazyClassKey(DeleteAccountViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(DeleteAccountViewModel deleteAccountViewModel);
    }
}
