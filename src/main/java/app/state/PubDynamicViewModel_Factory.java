/*
 * Creates a new PubDynamicViewModel on each get. It runs the no-argument constructor through
 * newInstance, then assigns the six BaseViewModel fields through BaseViewModel_MembersInjector's
 * static setters, calling each provider once. Nothing is cached between calls. The view model's
 * constructor runs before injection, so it cannot depend on these fields.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.PubDynamicViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PubDynamicViewModel_Factory implements Factory<PubDynamicViewModel> {
  /**
   * There is one provider for each inherited field, consumed by get in declaration order.
   */
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  public PubDynamicViewModel_Factory(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    // Each provider is stored as passed; a null provider would only fail when get calls it.
    this.repoApiProvider = repoApiProvider;
    this.otherApiProvider = otherApiProvider;
    this.qiniuUploadManagerProvider = qiniuUploadManagerProvider;
    this.moshiProvider = moshiProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
  }

  @Override
  public PubDynamicViewModel get() {
    // The object must exist before any setter can write into it.
    PubDynamicViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, otherApiProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
    // Returned only after every field is set; if a provider throws, no partly built view model
    // escapes.
    return instance;
  }

  public static PubDynamicViewModel_Factory create(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    return new PubDynamicViewModel_Factory(repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider);
  }

  /**
   * Yields an instance with all injected fields still unset.
   */
  public static PubDynamicViewModel newInstance() {
    return new PubDynamicViewModel();
  }
}
