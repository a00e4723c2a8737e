/*
 * Fills the six dependency fields of an existing BaseViewModel from Dagger providers. The
 * constructor and the static create only store the providers. Nothing is fetched until
 * injectMembers runs, which calls each provider's get once and passes the value to the matching
 * static inject method. Those static setters are public, so the view model factories in this
 * package can set the same inherited fields on their own subclass instances without building this
 * injector.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.BaseViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Supplies the value for the repoApi field. The other five provider fields follow the same
   * pattern, one provider per injected field.
   */
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  /**
   * Stores the providers exactly as given, with no null check. A missing provider therefore only
   * fails later, when injectMembers calls its get.
   */
  public BaseViewModel_MembersInjector(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    this.repoApiProvider = repoApiProvider;
    this.otherApiProvider = otherApiProvider;
    this.qiniuUploadManagerProvider = qiniuUploadManagerProvider;
    this.moshiProvider = moshiProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
  }

  /**
   * Each call returns a new injector instead of a shared one. The result is typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseViewModel> create(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    return new BaseViewModel_MembersInjector(repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Every injectMembers call asks each provider afresh, so whether two view models share one
    // service depends on the scope of that binding, not on this class. Fields are set in
    // declaration order, so a provider that throws leaves the later fields with their previous
    // values.
    injectRepoApi(instance, repoApiProvider.get());
    injectOtherApi(instance, otherApiProvider.get());
    injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectCacheCleaner(instance, cacheCleanerProvider.get());
    injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The assignment is
   * direct, with no check and no copy, so the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.BaseViewModel.repoApi")
  public static void injectRepoApi(BaseViewModel instance, ApiService repoApi) {
    instance.repoApi = repoApi;
  }

  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.BaseViewModel.otherApi")
  public static void injectOtherApi(BaseViewModel instance, OtherApi otherApi) {
    instance.otherApi = otherApi;
  }

  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.BaseViewModel.qiniuUploadManager")
  public static void injectQiniuUploadManager(BaseViewModel instance,
      UploadManager qiniuUploadManager) {
    instance.qiniuUploadManager = qiniuUploadManager;
  }

  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.BaseViewModel.moshi")
  public static void injectMoshi(BaseViewModel instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.BaseViewModel.cacheCleaner")
  public static void injectCacheCleaner(BaseViewModel instance, CacheCleaner cacheCleaner) {
    instance.cacheCleaner = cacheCleaner;
  }

  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.BaseViewModel.appUpdateUtils")
  public static void injectAppUpdateUtils(BaseViewModel instance, AppUpdateUtils appUpdateUtils) {
    instance.appUpdateUtils = appUpdateUtils;
  }
}
