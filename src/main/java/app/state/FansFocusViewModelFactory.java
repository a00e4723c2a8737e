/*
 * Creates FansFocusViewModel objects for Dagger. Six providers are kept from the constructor or
 * create(). Each get() builds a new instance with the no-argument constructor, then calls the same
 * six BaseViewModel_MembersInjector methods used for BaseViewModel, one value per provider. No
 * instance is kept between calls, so each request yields a separate object.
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
import com.evnomex.danbao.viewmodel.FansFocusViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FansFocusViewModelFactory implements Factory<FansFocusViewModel> {
  /**
   * The ApiService from this provider goes to injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * The OtherApi from this provider goes to injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * The UploadManager from this provider goes to injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * Its value is the Moshi passed to injectMoshi, not an API service.
   */
  public final Provider<Moshi> apiProvider;

  /**
   * The CacheCleaner from this provider goes to injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * The AppUpdateUtils from this provider goes to injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public FansFocusViewModelFactory(Provider<ApiService> repositoryProvider,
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
   * Same as calling the constructor with the providers in the same order.
   */
  public static FansFocusViewModelFactory create(Provider<ApiService> repositoryProvider,
      Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> helperProvider,
      Provider<AppUpdateUtils> serviceProvider) {
    return new FansFocusViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  /**
   * Gives an uninjected instance. Every member stays unset until the six inject calls run.
   */
  public static FansFocusViewModel newInstance() {
    return new FansFocusViewModel();
  }

  @Override
  public FansFocusViewModel get() {
    // Construction comes first, so FansFocusViewModel's constructor cannot rely on any injected
    // member.
    FansFocusViewModel instance = newInstance();
    // Each provider is asked once per get(), in field order. If any provider throws, no instance
    // is returned.
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
    return instance;
  }
}
