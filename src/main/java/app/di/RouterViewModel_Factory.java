/*
 * Dagger factory that builds RouterViewModel. The context and NetworkMonitor providers supply the
 * constructor arguments, and repoApi and moshi are then set through
 * RouterViewModel_MembersInjector. Each get() call creates a new instance and pulls fresh values
 * from all four providers.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiService;

import com.squareup.moshi.Moshi;

import app.network.NetworkMonitor;

import android.content.Context;

import com.evnomex.danbao.ui.RouterViewModel;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class RouterViewModel_Factory implements Factory<RouterViewModel> {

	public final Provider<Context> contextProvider;

	public final Provider<NetworkMonitor> savedStateProvider;

	public final Provider<ApiService> repoApiProvider;

	public final Provider<Moshi> moshiProvider;

	public RouterViewModel_Factory(Provider<Context> contextProvider, Provider<NetworkMonitor> savedStateProvider,
			Provider<ApiService> repoApiProvider, Provider<Moshi> moshiProvider) {
		this.contextProvider = contextProvider;
		this.savedStateProvider = savedStateProvider;
		this.repoApiProvider = repoApiProvider;
		this.moshiProvider = moshiProvider;
	}

	public static RouterViewModel_Factory create(Provider<Context> contextProvider,
			Provider<NetworkMonitor> savedStateProvider, Provider<ApiService> repoApiProvider,
			Provider<Moshi> moshiProvider) {
		return new RouterViewModel_Factory(contextProvider, savedStateProvider, repoApiProvider, moshiProvider);
	}

	/**
	 * Constructs the object without field injection, so a caller that uses this directly must set
	 * repoApi and moshi itself, as get() does.
	 */
	public static RouterViewModel newInstance(Context context, NetworkMonitor savedStateHandle) {
		return new RouterViewModel(context, savedStateHandle);
	}

	@Override
	public RouterViewModel get() {
		RouterViewModel instance = newInstance(contextProvider.get(), savedStateProvider.get());
		// The fields are assigned only after construction, so the RouterViewModel constructor
		// cannot yet see repoApi or moshi.
		RouterViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
		RouterViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
		return instance;
	}
}
