/*
 * Adds the social-circle view model to Hilt's two class-keyed maps. The activity-retained key set
 * receives a true flag that marks the class as one Hilt creates. The view-model component map
 * receives a binding that returns the injected instance as a ViewModel.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import com.evnomex.danbao.viewmodel.SocialCircleViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = SocialCircleViewModel.class)
public final class SocialCircleViewModelModule {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class SocialCircleViewModelProvidesModule {
        @IntoMap
        @LazyClassKey(SocialCircleViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class SocialCircleViewModelBindsModule {
        /**
         * Binds creates nothing; it maps the injected type to ViewModel. LazyClassKey keeps the
         * class unloaded until the map is read.
         */
        @IntoMap
        @LazyClassKey(SocialCircleViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SocialCircleViewModel socialCircleViewModel);
    }
}
