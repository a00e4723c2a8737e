/*
 * Builds a new BindAlipayViewModel on every get. It first runs the no-argument constructor through
 * newInstance, then sets the six inherited BaseViewModel fields through the static setters of
 * BaseViewModel_MembersInjector, in the same order that injector uses. The factory holds only
 * providers and keeps no view model. Because fields are written after construction, the view
 * model's constructor and field initializers cannot use them yet.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindAlipayViewModel_Factory implements Factory<BindAlipayViewModel> {
  /**
   * One provider per inherited field, each asked exactly once in every get call.
   */
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  public BindAlipayViewModel_Factory(Provider<ApiService> repoApiProvider,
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

  @Override
  public BindAlipayViewModel get() {
    // The instance must exist before the setters can write to it, so construction always comes
    // first.
    BindAlipayViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, otherApiProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
    // The instance is returned only after all six setters have run. If any provider throws, no
    // view model leaves this method.
    return instance;
  }

  public static BindAlipayViewModel_Factory create(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    return new BindAlipayViewModel_Factory(repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider);
  }

  /**
   * Returns a bare instance with none of the injected fields set; get fills them in afterwards.
   */
  public static BindAlipayViewModel newInstance() {
    return new BindAlipayViewModel();
  }
}
