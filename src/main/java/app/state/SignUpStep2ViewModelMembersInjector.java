/*
 * Sets the shared dependencies on a SignUpStep2ViewModel that has already been constructed. The
 * constructor or create stores six providers. injectMembers takes one value from each and forwards
 * it to the matching BaseViewModel_MembersInjector method. Because this class never constructs the
 * view model, the caller must do so and call injectMembers before the view model needs these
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
import com.evnomex.danbao.viewmodel.SignUpStep2ViewModel;

@QualifierMetadata
@DaggerGenerated
public final class SignUpStep2ViewModelMembersInjector implements MembersInjector<SignUpStep2ViewModel> {
  /**
   * Despite the name, yields the ApiService passed to injectRepoApi. fileRepositoryProvider yields
   * OtherApi, tokenStoreProvider the CacheCleaner and sessionManagerProvider the AppUpdateUtils.
   */
  public final Provider<ApiService> userRepositoryProvider;

  public final Provider<OtherApi> fileRepositoryProvider;

  public final Provider<UploadManager> uploadManagerProvider;

  public final Provider<Moshi> apiServiceProvider;

  public final Provider<CacheCleaner> tokenStoreProvider;

  public final Provider<AppUpdateUtils> sessionManagerProvider;

  public SignUpStep2ViewModelMembersInjector(Provider<ApiService> userRepositoryProvider,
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
   * Declared to return MembersInjector so callers rely only on injectMembers.
   */
  public static MembersInjector<SignUpStep2ViewModel> create(
      Provider<ApiService> userRepositoryProvider,
      Provider<OtherApi> fileRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiServiceProvider,
      Provider<CacheCleaner> tokenStoreProvider,
      Provider<AppUpdateUtils> sessionManagerProvider) {
    return new SignUpStep2ViewModelMembersInjector(userRepositoryProvider, fileRepositoryProvider, uploadManagerProvider, apiServiceProvider, tokenStoreProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SignUpStep2ViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, fileRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    // injectMoshi receives the Moshi held in apiServiceProvider.
    BaseViewModel_MembersInjector.injectMoshi(instance, apiServiceProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, tokenStoreProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, sessionManagerProvider.get());
  }
}
