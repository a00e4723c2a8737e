/*
 * Supplies the shared dependencies to a RealPersonAuthViewModel built elsewhere. Six providers
 * come in through the constructor or create. injectMembers draws one value from each and hands it
 * to the corresponding BaseViewModel_MembersInjector method. There is no construction step here,
 * so the caller must create the view model and run injectMembers before the view model uses these
 * dependencies.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.RealPersonAuthViewModel;

@QualifierMetadata
@DaggerGenerated
public final class RealPersonAuthViewModelMembersInjector implements MembersInjector<RealPersonAuthViewModel> {
  /**
   * Provides the ApiService for injectRepoApi, whatever its name suggests. fileRepositoryProvider
   * provides OtherApi, tokenStoreProvider the CacheCleaner and sessionManagerProvider the
   * AppUpdateUtils.
   */
  public final Provider<ApiService> userRepositoryProvider;

  public final Provider<OtherApi> fileRepositoryProvider;

  public final Provider<UploadManager> uploadManagerProvider;

  public final Provider<Moshi> apiServiceProvider;

  public final Provider<CacheCleaner> tokenStoreProvider;

  public final Provider<AppUpdateUtils> sessionManagerProvider;

  public RealPersonAuthViewModelMembersInjector(Provider<ApiService> userRepositoryProvider,
      Provider<OtherApi> fileRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiServiceProvider,
      Provider<CacheCleaner> tokenStoreProvider,
      Provider<AppUpdateUtils> sessionManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Returns only the MembersInjector interface, keeping the provider fields out of callers' view.
   */
  public static MembersInjector<RealPersonAuthViewModel> create(
      Provider<ApiService> userRepositoryProvider,
      Provider<OtherApi> fileRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiServiceProvider,
      Provider<CacheCleaner> tokenStoreProvider,
      Provider<AppUpdateUtils> sessionManagerProvider) {
    return new RealPersonAuthViewModelMembersInjector(userRepositoryProvider, fileRepositoryProvider, uploadManagerProvider, apiServiceProvider, tokenStoreProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(RealPersonAuthViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, fileRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    // injectMoshi receives the Moshi held in apiServiceProvider.
    BaseViewModel_MembersInjector.injectMoshi(instance, apiServiceProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, tokenStoreProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, sessionManagerProvider.get());
  }
}
