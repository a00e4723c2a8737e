/*
 * Builds a new SignUpStep1ViewModel each time get is called. It first invokes the no-argument
 * constructor through newInstance, then fills the six inherited BaseViewModel fields through
 * BaseViewModel_MembersInjector's static setters, one provider call per field. No instance is kept
 * by the factory. Since injection comes after construction, code in the view model's constructor
 * sees none of these fields.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpStep1ViewModel_Factory implements Factory<SignUpStep1ViewModel> {
  /**
   * The six providers line up one to one with the inherited fields, read in declaration order.
   */
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  public SignUpStep1ViewModel_Factory(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    // Providers are stored without any check; a null one would fail only during get.
    this.repoApiProvider = repoApiProvider;
    this.otherApiProvider = otherApiProvider;
    this.qiniuUploadManagerProvider = qiniuUploadManagerProvider;
    this.moshiProvider = moshiProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
  }

  @Override
  public SignUpStep1ViewModel get() {
    // Construction must come first because the setters write into an existing object.
    SignUpStep1ViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, otherApiProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
    // The instance is returned only once all six fields are assigned; an exception from any
    // provider means nothing is returned.
    return instance;
  }

  public static SignUpStep1ViewModel_Factory create(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    return new SignUpStep1ViewModel_Factory(repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider);
  }

  /**
   * Returns an instance whose injected fields are still unset.
   */
  public static SignUpStep1ViewModel newInstance() {
    return new SignUpStep1ViewModel();
  }
}
