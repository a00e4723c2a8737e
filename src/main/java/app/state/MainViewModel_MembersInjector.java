/*
 * Injects the fields of an already constructed MainViewModel. It sets the six fields inherited
 * from BaseViewModel through BaseViewModel_MembersInjector's static setters, then sets its own
 * locationClient. Unlike MainViewModel_Factory it takes no Context, because it never constructs
 * the object and the caller supplies the instance. The providers are stored at construction, and
 * each is asked once per injectMembers call.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.amap.api.location.AMapLocationClient;
import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.MainViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  /**
   * This is the only provider not shared with BaseViewModel_MembersInjector; it feeds the field
   * declared on MainViewModel.
   */
  public final Provider<AMapLocationClient> locationClientProvider;

  /**
   * Providers are kept as given with no null check, so a missing one fails only inside
   * injectMembers.
   */
  public MainViewModel_MembersInjector(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider,
      Provider<AMapLocationClient> locationClientProvider) {
    this.repoApiProvider = repoApiProvider;
    this.otherApiProvider = otherApiProvider;
    this.qiniuUploadManagerProvider = qiniuUploadManagerProvider;
    this.moshiProvider = moshiProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
    this.locationClientProvider = locationClientProvider;
  }

  /**
   * Returns a new injector per call, typed as the MembersInjector interface.
   */
  public static MembersInjector<MainViewModel> create(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> otherApiProvider, Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider,
      Provider<AMapLocationClient> locationClientProvider) {
    return new MainViewModel_MembersInjector(repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider, locationClientProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // Base fields go through the base injector's setters, so each of those assignments is written
    // in one place only.
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, otherApiProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
    // The location client is set last, so if an earlier provider throws, locationClient keeps
    // whatever value it already had.
    injectLocationClient(instance, locationClientProvider.get());
  }

  /**
   * Public and static, which lets MainViewModel_Factory set this field on an instance it just
   * built without creating this injector.
   */
  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.MainViewModel.locationClient")
  public static void injectLocationClient(MainViewModel instance,
      AMapLocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}
