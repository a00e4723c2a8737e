/*
 * Fills the six injected members of a FansFocusViewModel that already exists; it never constructs
 * one. The constructor or create() keeps six providers. Each injectMembers call reads every
 * provider once and passes the value to the matching BaseViewModel_MembersInjector method. Calling
 * it twice on the same object overwrites each member with whatever the providers return the second
 * time.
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
import com.evnomex.danbao.viewmodel.FansFocusViewModel;

@QualifierMetadata
@DaggerGenerated
public final class FansFocusViewModelMembersInjector implements MembersInjector<FansFocusViewModel> {
  /**
   * Source of the ApiService for injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * Source of the OtherApi for injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * Source of the UploadManager for injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * The Moshi from this provider is what injectMoshi receives, whatever the field name
   * says.
   */
  public final Provider<Moshi> apiProvider;

  /**
   * Source of the CacheCleaner for injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * Source of the AppUpdateUtils for injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public FansFocusViewModelMembersInjector(Provider<ApiService> repositoryProvider,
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
   * Returns the injector typed as MembersInjector<FansFocusViewModel>, with the providers in
   * constructor order.
   */
  public static MembersInjector<FansFocusViewModel> create(
      Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider,
      Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider,
      Provider<CacheCleaner> helperProvider, Provider<AppUpdateUtils> serviceProvider) {
    return new FansFocusViewModelMembersInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FansFocusViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
  }
}
