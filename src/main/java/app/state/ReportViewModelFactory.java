/*
 * Builds ReportViewModel instances, the one view model here whose constructor takes an argument.
 * get first reads savedStateHandleProvider and passes that SavedStateHandle to newInstance. It
 * then injects one value from each of the six remaining providers through
 * BaseViewModel_MembersInjector. The SavedStateHandle is therefore available inside the
 * constructor, while the other dependencies are set only after it returns.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import androidx.lifecycle.SavedStateHandle;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.ReportViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportViewModelFactory implements Factory<ReportViewModel> {
  /**
   * Supplies the SavedStateHandle given to the ReportViewModel constructor; it is the only
   * provider consumed during construction.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Its name does not match its type: it supplies the ApiService for injectRepoApi, and
   * fileRepositoryProvider supplies the OtherApi for injectOtherApi.
   */
  public final Provider<ApiService> userRepositoryProvider;

  public final Provider<OtherApi> fileRepositoryProvider;

  public final Provider<UploadManager> uploadManagerProvider;

  public final Provider<Moshi> apiServiceProvider;

  /**
   * Supplies the CacheCleaner for injectCacheCleaner; sessionManagerProvider supplies the
   * AppUpdateUtils for injectAppUpdateUtils.
   */
  public final Provider<CacheCleaner> tokenStoreProvider;

  public final Provider<AppUpdateUtils> sessionManagerProvider;

  public ReportViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiService> userRepositoryProvider,
      Provider<OtherApi> fileRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiServiceProvider,
      Provider<CacheCleaner> tokenStoreProvider,
      Provider<AppUpdateUtils> sessionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ReportViewModel get() {
    ReportViewModel instance = newInstance(savedStateHandleProvider.get());
    BaseViewModel_MembersInjector.injectRepoApi(instance, userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, fileRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    // injectMoshi receives the Moshi held in apiServiceProvider.
    BaseViewModel_MembersInjector.injectMoshi(instance, apiServiceProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, tokenStoreProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, sessionManagerProvider.get());
    return instance;
  }

  public static ReportViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiService> userRepositoryProvider,
      Provider<OtherApi> fileRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiServiceProvider,
      Provider<CacheCleaner> tokenStoreProvider,
      Provider<AppUpdateUtils> sessionManagerProvider) {
    return new ReportViewModelFactory(savedStateHandleProvider, userRepositoryProvider, fileRepositoryProvider, uploadManagerProvider, apiServiceProvider, tokenStoreProvider, sessionManagerProvider);
  }

  /**
   * Exposed statically so the view model can be constructed with an explicitly supplied
   * SavedStateHandle, without going through the providers.
   */
  public static ReportViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ReportViewModel(savedStateHandle);
  }
}
