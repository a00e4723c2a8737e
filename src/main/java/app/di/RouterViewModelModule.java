/*
 * Hilt modules that register RouterViewModel in the Hilt view model map, with both bindings keyed
 * by RouterViewModel.class through ClassValueKey.
 */
package app.di;

import app.annotation.MethodMarkerA;
import app.annotation.ClassValueKey;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.ui.RouterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = RouterViewModel.class
)
public final class RouterViewModelModule {

	@Module
	@InstallIn(ActivityRetainedComponent.class)
	public static final class EnabledKeyModule {

		@HiltViewModelMap.KeySet
		@MethodMarkerA
		@ClassValueKey(RouterViewModel.class)
		@Provides
		public static boolean provideEnabled() {
			return true;
		}
	}

	@Module
	@InstallIn(ViewModelComponent.class)
	public abstract static class ViewModelBindingModule {

		@HiltViewModelMap
		@MethodMarkerA
		@ClassValueKey(RouterViewModel.class)
		@Binds
		public abstract ViewModel bindViewModel(RouterViewModel vm);
	}
}
