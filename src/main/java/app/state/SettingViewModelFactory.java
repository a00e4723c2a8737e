/*
 * Gets its SettingViewModel from the no-argument constructor, then sets six members through
 * BaseViewModel_MembersInjector, one value per stored provider. Providers arrive through the
 * constructor or create() and are never replaced. Each get() call builds and returns a separate
 * object, and no instance is reused.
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
import com.evnomex.danbao.viewmodel.SettingViewModel;

/**
 * Creates {@link SettingViewModel} instances and injects the members declared by the base view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  /**
   * Supplies the ApiService for injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * Supplies the OtherApi for injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * Supplies the UploadManager for injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * Supplies the Moshi that get() hands to injectMoshi. The field name does not match
   * the type.
   */
  public final Provider<Moshi> apiProvider;

  /**
   * Supplies the CacheCleaner for injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * Supplies the AppUpdateUtils for injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public SettingViewModelFactory(Provider<ApiService> repositoryProvider,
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
   * Static form of the constructor, with the six providers in the same order.
   */
  public static SettingViewModelFactory create(Provider<ApiService> repositoryProvider,
      Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> helperProvider,
      Provider<AppUpdateUtils> serviceProvider) {
    return new SettingViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  /**
   * Gives a SettingViewModel with all six members still unset, leaving injection to the caller.
   */
  public static SettingViewModel newInstance() {
    return new SettingViewModel();
  }

  @Override
  public SettingViewModel get() {
    // The constructor runs before any injection, so it cannot use the members set below.
    SettingViewModel instance = newInstance();
    // Each provider is called exactly once per get(), in field order. If one throws, the caller
    // gets the exception and no instance.
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
    return instance;
  }
}
