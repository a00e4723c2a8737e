/*
 * Sets the six injected members on a ProfileViewModel built elsewhere. Six providers are held from
 * the constructor or create(). Each injectMembers call takes one value from every provider and
 * passes it to the matching BaseViewModel_MembersInjector method. A second call on the same object
 * overwrites every member with the values returned that time.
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
import com.evnomex.danbao.viewmodel.ProfileViewModel;

@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModelMembersInjector implements MembersInjector<ProfileViewModel> {
  /**
   * Gives the ApiService used by injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * Gives the OtherApi used by injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * Gives the UploadManager used by injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * Its value is the Moshi passed to injectMoshi, despite the field name.
   */
  public final Provider<Moshi> apiProvider;

  /**
   * Gives the CacheCleaner used by injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * Gives the AppUpdateUtils used by injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public ProfileViewModelMembersInjector(Provider<ApiService> repositoryProvider,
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
   * Wraps the constructor and returns the injector as a MembersInjector<ProfileViewModel>, keeping
   * the provider order.
   */
  public static MembersInjector<ProfileViewModel> create(
      Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider,
      Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider,
      Provider<CacheCleaner> helperProvider, Provider<AppUpdateUtils> serviceProvider) {
    return new ProfileViewModelMembersInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
  }
}
