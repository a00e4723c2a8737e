/*
 * Declares the two Hilt map entries for the login view model, both keyed by its class. A true flag
 * in the activity-retained key set marks it as created by Hilt. A binding in the view-model
 * component exposes the injected instance as a ViewModel.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import com.evnomex.danbao.viewmodel.LoginViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginViewModelModule {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class LoginViewModelProvidesModule {
        /**
         * LazyClassKey stores the class by name, so it is loaded only when the map is read.
         */
        @IntoMap
        @LazyClassKey(LoginViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class LoginViewModelBindsModule {
        @IntoMap
        @LazyClassKey(LoginViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(LoginViewModel loginViewModel);
    }
}
