/*
 * Builds ready-to-use VisitorLogViewModel objects for Dagger. The constructor or create() stores
 * six providers. Each get() creates a new view model via newInstance() and then passes one value
 * from each provider to the matching BaseViewModel_MembersInjector method. Nothing is cached, so
 * separate get() calls return separate view models.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.VisitorLogViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitorLogViewModelFactory implements Factory<VisitorLogViewModel> {
  /**
   * Supplies the ApiService passed to injectRepoApi; the field name does not match its type.
   */
  public final Provider<ApiService> repository;

  /**
   * Supplies the OtherApi passed to injectOtherApi.
   */
  public final Provider<OtherApi> preferences;

  public final Provider<UploadManager> uploadManager;

  /**
   * Holds the Moshi provider; its value is passed to injectMoshi, so go by the type.
   */
  public final Provider<Moshi> apiService;

  /**
   * Supplies the CacheCleaner passed to injectCacheCleaner.
   */
  public final Provider<CacheCleaner> eventBus;

  /**
   * Supplies the AppUpdateUtils passed to injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> navigator;

  public VisitorLogViewModelFactory(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator) {
    this.repository = repository;
    this.preferences = preferences;
    this.uploadManager = uploadManager;
    this.apiService = apiService;
    this.eventBus = eventBus;
    this.navigator = navigator;
  }

  @Override
  public VisitorLogViewModel get() {
    // The constructor runs before any value is injected, so it cannot use these six dependencies.
    // If any provider throws, the half-filled instance is dropped and not returned.
    VisitorLogViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repository.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferences.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManager.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiService.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBus.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigator.get());
    return instance;
  }

  public static VisitorLogViewModelFactory create(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator) {
    return new VisitorLogViewModelFactory(repository, preferences, uploadManager, apiService, eventBus, navigator);
  }

  /**
   * Creates the view model with nothing injected; get() supplies its dependencies afterward.
   */
  public static VisitorLogViewModel newInstance() {
    return new VisitorLogViewModel();
  }
}
