/*
 * Sets the six injected members on a SettingViewModel that already exists; it never constructs
 * one. The constructor or create() stores six providers. Each injectMembers call reads all six
 * once and passes the values to the matching BaseViewModel_MembersInjector methods. Injecting the
 * same object again replaces every member with the providers' new values.
 */
package app.state;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.squareup.moshi.Moshi;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.SettingViewModel;

@QualifierMetadata
@DaggerGenerated
public final class SettingViewModelMembersInjector implements MembersInjector<SettingViewModel> {
  /**
   * Source of the ApiService given to injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * Source of the OtherApi given to injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * Source of the UploadManager given to injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * Supplies the Moshi given to injectMoshi, even though the name suggests an API.
   */
  public final Provider<Moshi> apiProvider;

  /**
   * Source of the CacheCleaner given to injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * Source of the AppUpdateUtils given to injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public SettingViewModelMembersInjector(Provider<ApiService> repositoryProvider,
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
   * Calls the constructor with the providers in the same order and returns the result as a
   * MembersInjector<SettingViewModel>.
   */
  public static MembersInjector<SettingViewModel> create(Provider<ApiService> repositoryProvider,
      Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> helperProvider,
      Provider<AppUpdateUtils> serviceProvider) {
    return new SettingViewModelMembersInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
  }
}
