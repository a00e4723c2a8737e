/*
 * Builds a MainViewModel in two stages. The constructor receives a Context from contextProvider.
 * Then the six BaseViewModel fields and the locationClient field are set through the static
 * setters of the two members injectors. The qualifier metadata names Hilt's ApplicationContext, so
 * the Context comes from the binding under that qualifier. Every get creates a new view model and
 * calls each of the eight providers once.
 */
package app.state;

import android.content.Context;

import app.api.ApiService;
import app.api.OtherApi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.amap.api.location.AMapLocationClient;
import com.qiniu.android.storage.UploadManager;
import com.squareup.moshi.Moshi;
import com.evnomex.danbao.viewmodel.MainViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * This is the only provider used at construction time; the other seven feed field setters
   * afterwards.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> otherApiProvider;

  public final Provider<UploadManager> qiniuUploadManagerProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CacheCleaner> cacheCleanerProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  /**
   * This provider has no counterpart in the base injector and supplies the field declared on
   * MainViewModel itself.
   */
  public final Provider<AMapLocationClient> locationClientProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> repoApiProvider, Provider<OtherApi> otherApiProvider,
      Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider,
      Provider<AMapLocationClient> locationClientProvider) {
    this.contextProvider = contextProvider;
    this.repoApiProvider = repoApiProvider;
    this.otherApiProvider = otherApiProvider;
    this.qiniuUploadManagerProvider = qiniuUploadManagerProvider;
    this.moshiProvider = moshiProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public MainViewModel get() {
    // The context is fetched first because it is a constructor argument. As a result, the
    // constructor can see the context but not repoApi, moshi or the location client.
    MainViewModel instance = newInstance(contextProvider.get());
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, otherApiProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, qiniuUploadManagerProvider.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, moshiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
    // The subclass field is set after all base fields, matching the order in
    // MainViewModel_MembersInjector.injectMembers. If any earlier provider throws, no instance is
    // returned.
    MainViewModel_MembersInjector.injectLocationClient(instance, locationClientProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> repoApiProvider, Provider<OtherApi> otherApiProvider,
      Provider<UploadManager> qiniuUploadManagerProvider,
      Provider<Moshi> moshiProvider, Provider<CacheCleaner> cacheCleanerProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider,
      Provider<AMapLocationClient> locationClientProvider) {
    return new MainViewModel_Factory(contextProvider, repoApiProvider, otherApiProvider, qiniuUploadManagerProvider, moshiProvider, cacheCleanerProvider, appUpdateUtilsProvider, locationClientProvider);
  }

  /**
   * Takes the context directly and returns a view model whose injected fields are all unset.
   */
  public static MainViewModel newInstance(Context context) {
    return new MainViewModel(context);
  }
}
