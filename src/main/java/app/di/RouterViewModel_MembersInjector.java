/*
 * Dagger members injector that writes the repoApi and moshi fields of a RouterViewModel. Each
 * static inject method assigns a single field. RouterViewModel_Factory calls them right after
 * construction, and injectMembers reads both providers to fill an existing instance.
 */
package app.di;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.api.ApiService;

import com.squareup.moshi.Moshi;

import com.evnomex.danbao.ui.RouterViewModel;

@DaggerGenerated
@QualifierMetadata
public final class RouterViewModel_MembersInjector implements MembersInjector<RouterViewModel> {

	public final Provider<ApiService> repoApiProvider;

	public final Provider<Moshi> moshiProvider;

	public RouterViewModel_MembersInjector(Provider<ApiService> repoApiProvider, Provider<Moshi> moshiProvider) {
		this.repoApiProvider = repoApiProvider;
		this.moshiProvider = moshiProvider;
	}

	public static MembersInjector<RouterViewModel> create(Provider<ApiService> repoApiProvider,
			Provider<Moshi> moshiProvider) {
		return new RouterViewModel_MembersInjector(repoApiProvider, moshiProvider);
	}

	@InjectedFieldSignature("com.evnomex.danbao.ui.RouterViewModel.moshi")
	public static void injectMoshi(RouterViewModel instance, Moshi moshi) {
		instance.moshi = moshi;
	}

	@InjectedFieldSignature("com.evnomex.danbao.ui.RouterViewModel.repoApi")
	public static void injectRepoApi(RouterViewModel instance, ApiService repoApi) {
		instance.repoApi = repoApi;
	}

	@Override
	public void injectMembers(RouterViewModel instance) {
		injectRepoApi(instance, repoApiProvider.get());
		injectMoshi(instance, moshiProvider.get());
	}
}
