/*
 * Builds a SplashViewModel, which unlike the other view models here takes a DanBaoApplication in
 * its constructor. get() reads the application first, constructs the view model with it, then sets
 * two members from the remaining providers. A new object is built on each call.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiService;

import com.squareup.moshi.Moshi;

import com.evnomex.danbao.DanBaoApplication;
import com.evnomex.danbao.viewmodel.SplashViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * Read once per get() to supply the constructor argument.
   */
  public final Provider<DanBaoApplication> applicationProvider;

  public final Provider<ApiService> dataProvider;

  public final Provider<Moshi> apiProvider;

  public SplashViewModelFactory(Provider<DanBaoApplication> applicationProvider,
      Provider<ApiService> dataProvider, Provider<Moshi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.dataProvider = dataProvider;
    this.apiProvider = apiProvider;
  }

  public static SplashViewModelFactory create(
      Provider<DanBaoApplication> applicationProvider, Provider<ApiService> dataProvider,
      Provider<Moshi> apiProvider) {
    return new SplashViewModelFactory(applicationProvider, dataProvider, apiProvider);
  }

  /**
   * Passes the application straight to the constructor; the factory uses whatever
   * applicationProvider returns.
   */
  public static SplashViewModel newInstance(DanBaoApplication application) {
    return new SplashViewModel(application);
  }

  @Override
  public SplashViewModel get() {
    // Only two members are injected afterwards, through SplashViewModel's own injector.
    // dataProvider supplies ApiService to injectRepoApi, and apiProvider supplies
    // Moshi to injectMoshi.
    SplashViewModel instance = newInstance(applicationProvider.get());
    // Runs only after construction, so SplashViewModel's constructor cannot use these two members.
    // If dataProvider throws, no instance is returned.
    SplashViewModel_MembersInjector.injectRepoApi(instance, dataProvider.get());
    SplashViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    return instance;
  }
}
