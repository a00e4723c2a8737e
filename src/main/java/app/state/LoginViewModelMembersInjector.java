/*
 * Fills the six injected members of an existing LoginViewModel. Six providers are stored by the
 * constructor or create(). injectMembers reads each provider once and hands its value to the
 * matching BaseViewModel_MembersInjector method. Nothing is created or cached here, and injecting
 * the same object again replaces every member with fresh provider values.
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
import com.evnomex.danbao.viewmodel.LoginViewModel;

@QualifierMetadata
@DaggerGenerated
public final class LoginViewModelMembersInjector implements MembersInjector<LoginViewModel> {
  /**
   * Its ApiService is passed to injectRepoApi.
   */
  public final Provider<ApiService> repositoryProvider;

  /**
   * Its OtherApi is passed to injectOtherApi.
   */
  public final Provider<OtherApi> preferencesProvider;

  /**
   * Its UploadManager is passed to injectQiniuUploadManager.
   */
  public final Provider<UploadManager> uploadManagerProvider;

  /**
   * Supplies the Moshi handed to injectMoshi, whatever the field name suggests.
   */
  public final Provider<Moshi> apiProvider;

  /**
   * Its CacheCleaner is passed to injectCacheCleaner.
   */
  public final Provider<CacheCleaner> helperProvider;

  /**
   * Its AppUpdateUtils is passed to injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> serviceProvider;

  public LoginViewModelMembersInjector(Provider<ApiService> repositoryProvider,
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
   * Builds the injector from six providers in constructor order and returns it as a
   * MembersInjector<LoginViewModel>.
   */
  public static MembersInjector<LoginViewModel> create(Provider<ApiService> repositoryProvider,
      Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> helperProvider,
      Provider<AppUpdateUtils> serviceProvider) {
    return new LoginViewModelMembersInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, helperProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, helperProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, serviceProvider.get());
  }
}
