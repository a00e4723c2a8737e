package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.AuthRealNameViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthRealNameViewModelMembersInjector implements MembersInjector<AuthRealNameViewModel> {
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> preferencesProvider;

  public final Provider<UploadManager> uploadManagerProvider;

  public final Provider<Moshi> apiProvider;

  public final Provider<CacheCleaner> eventBusProvider;

  public final Provider<AppUpdateUtils> sessionProvider;

  public AuthRealNameViewModelMembersInjector(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> preferencesProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> eventBusProvider,
      Provider<AppUpdateUtils> sessionProvider) {
    this.repoApiProvider = repoApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.apiProvider = apiProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public static MembersInjector<AuthRealNameViewModel> create(
      Provider<ApiService> repoApiProvider, Provider<OtherApi> preferencesProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> eventBusProvider,
      Provider<AppUpdateUtils> sessionProvider) {
    return new AuthRealNameViewModelMembersInjector(repoApiProvider, preferencesProvider, uploadManagerProvider, apiProvider, eventBusProvider, sessionProvider);
  }

  @Override
  public void injectMembers(AuthRealNameViewModel instance) {
    // Every call asks each provider again, so injecting the same instance twice overwrites all six
    // fields with the providers' current values.
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    // injectMoshi receives the Moshi held by apiProvider; providers are paired with
    // fields by type, not by their names.
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, sessionProvider.get());
  }
}
