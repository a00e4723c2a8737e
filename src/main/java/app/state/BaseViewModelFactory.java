/*
 * Builds a BaseViewModel and fills its six injected members in one pass. The constructor or
 * create() stores six providers. Each call to get() makes a new instance with the no-argument
 * constructor, takes one value from each provider, and hands it to the matching
 * BaseViewModel_MembersInjector method. Nothing is cached here, so every get() returns a different
 * object and asks each provider once.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.squareup.moshi.Moshi;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.BaseViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModelFactory implements Factory<BaseViewModel> {
  /**
   * Supplies the ApiService that get() passes to injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * Its OtherApi value goes to injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * Supplies the UploadManager given to injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * Holds the Moshi provider, whose value goes to injectMoshi in get().
   */
  public final Provider<Moshi> apiProvider;

  /**
   * Supplies the CacheCleaner passed to injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * Supplies the AppUpdateUtils passed to injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public BaseViewModelFactory(Provider<ApiService> repositoryProvider,
      Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> helperProvider,
      Provider<AppUpdateUtils> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static twin of the constructor, taking the same six providers in the same order.
   */
  public static BaseViewModelFactory create(Provider<ApiService> repositoryProvider,
      Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> helperProvider,
      Provider<AppUpdateUtils> serviceProvider) {
    return new BaseViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  /**
   * Returns a bare view model with none of the six members set, so a caller using it directly must
   * inject them itself.
   */
  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }

  @Override
  public BaseViewModel get() {
    // The object is constructed before any member is set, so BaseViewModel's constructor cannot
    // use the injected fields.
    BaseViewModel instance = newInstance();
    // Providers are read in field order. If one throws, the half-filled instance is dropped and
    // the exception reaches the caller of get().
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
    return instance;
  }
}
