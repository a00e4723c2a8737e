/*
 * Creates a new ForgetPasswordViewModel on each get. It calls the no-argument constructor via
 * newInstance, then uses BaseViewModel_MembersInjector's static setters to fill the six inherited
 * fields, one provider call each. No view model is cached here. Since injection follows
 * construction, the view model cannot rely on these fields inside its own constructor.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  /**
   * The six providers mirror the inherited fields one for one and are read in declaration order by
   * get.
   */
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  public ForgetPasswordViewModel_Factory(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    // Providers are stored unchecked; a null one surfaces only as a failure during get.
    this.repoApiProvider = repoApiProvider;
    this.otherApiProvider = otherApiProvider;
    this.qiniuUploadManagerProvider = qiniuUploadManagerProvider;
    this.moshiProvider = moshiProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // Construction precedes injection because the setters write into an existing object.
    ForgetPasswordViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, otherApiProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
    // Reached only when all six providers returned a value. An exception from any of them means no
    // instance is handed out.
    return instance;
  }

  public static ForgetPasswordViewModel_Factory create(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    return new ForgetPasswordViewModel_Factory(repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider);
  }

  /**
   * Produces an instance whose injected fields are all still unset.
   */
  public static ForgetPasswordViewModel newInstance() {
    return new ForgetPasswordViewModel();
  }
}
