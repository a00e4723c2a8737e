/*
 * Produces MyWalletViewModel instances for the dependency graph. Six providers arrive through the
 * constructor or create and are held in final fields. get makes a bare view model with newInstance
 * and then injects one value from each provider through BaseViewModel_MembersInjector, in the
 * order listed. Since injection comes after construction, the view model's constructor cannot use
 * any of these dependencies.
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

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.MyWalletViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyWalletViewModelFactory implements Factory<MyWalletViewModel> {
  /**
   * Named for a repository but holds the ApiService provider used by injectRepoApi;
   * fileRepositoryProvider holds the OtherApi provider used by injectOtherApi.
   */
  public final Provider<ApiService> userRepositoryProvider;

  public final Provider<OtherApi> fileRepositoryProvider;

  public final Provider<UploadManager> uploadManagerProvider;

  public final Provider<Moshi> apiServiceProvider;

  /**
   * Holds the CacheCleaner provider for injectCacheCleaner; sessionManagerProvider below holds the
   * AppUpdateUtils provider for injectAppUpdateUtils.
   */
  public final Provider<CacheCleaner> tokenStoreProvider;

  public final Provider<AppUpdateUtils> sessionManagerProvider;

  public MyWalletViewModelFactory(Provider<ApiService> userRepositoryProvider,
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

  @Override
  public MyWalletViewModel get() {
    MyWalletViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, fileRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    // injectMoshi receives the Moshi held in apiServiceProvider.
    BaseViewModel_MembersInjector.injectMoshi(instance, apiServiceProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, tokenStoreProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, sessionManagerProvider.get());
    return instance;
  }

  public static MyWalletViewModelFactory create(Provider<ApiService> userRepositoryProvider,
      Provider<OtherApi> fileRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiServiceProvider,
      Provider<CacheCleaner> tokenStoreProvider,
      Provider<AppUpdateUtils> sessionManagerProvider) {
    return new MyWalletViewModelFactory(userRepositoryProvider, fileRepositoryProvider, uploadManagerProvider, apiServiceProvider, tokenStoreProvider, sessionManagerProvider);
  }

  /**
   * Takes nothing, so the view model is created empty of graph dependencies and filled in by get.
   */
  public static MyWalletViewModel newInstance() {
    return new MyWalletViewModel();
  }
}
