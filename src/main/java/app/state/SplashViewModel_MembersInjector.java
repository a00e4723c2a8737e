/*
 * Sets the repoApi and moshi fields of an existing SplashViewModel from two providers. Its field
 * signatures name fields on SplashViewModel itself, and it writes them directly instead of going
 * through BaseViewModel_MembersInjector. No other field is touched here.
 */
package app.state;

import app.api.ApiService;

import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.SplashViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  public final Provider<ApiService> repoApiProvider;

  public final Provider<Moshi> moshiProvider;

  /**
   * Stores both providers with no null check; each is only called inside injectMembers.
   */
  public SplashViewModel_MembersInjector(Provider<ApiService> repoApiProvider,
      Provider<Moshi> moshiProvider) {
    this.repoApiProvider = repoApiProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<SplashViewModel> create(Provider<ApiService> repoApiProvider,
      Provider<Moshi> moshiProvider) {
    return new SplashViewModel_MembersInjector(repoApiProvider, moshiProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // repoApi is set before moshi, with each provider asked once per call; if the first throws,
    // moshi is left unchanged.
    injectRepoApi(instance, repoApiProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * The annotation records the exact field written. The assignment is direct, with no check on the
   * value.
   */
  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.SplashViewModel.repoApi")
  public static void injectRepoApi(SplashViewModel instance, ApiService repoApi) {
    instance.repoApi = repoApi;
  }

  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.SplashViewModel.moshi")
  public static void injectMoshi(SplashViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
