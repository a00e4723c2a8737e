/*
 * Registers the personal-detail view model with Hilt twice under its class key. A true flag in the
 * activity-retained key set tells Hilt the class is one it creates. A ViewModel binding in the
 * view-model component lets Hilt hand out the injected instance.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import com.evnomex.danbao.viewmodel.PersonalDetailViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = PersonalDetailViewModel.class)
public final class PersonalDetailViewModelModule {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class PersonalDetailViewModelProvidesModule {
        @IntoMap
        @LazyClassKey(PersonalDetailViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class PersonalDetailViewModelBindsModule {
        /**
         * Binds exposes the injected type as a ViewModel without creating an object. LazyClassKey
         * defers loading the class until the map is read.
         */
        @IntoMap
        @LazyClassKey(PersonalDetailViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PersonalDetailViewModel personalDetailViewModel);
    }
}
