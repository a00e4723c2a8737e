/*
 * Builds ready-to-use RealPersonAuthViewModel objects for Dagger. The constructor or create()
 * stores six providers. Each get() makes a fresh view model through newInstance() and then passes
 * one value from each provider to the matching BaseViewModel_MembersInjector method. Nothing is
 * cached here, so two get() calls return two separate view models.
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
import com.evnomex.danbao.viewmodel.RealPersonAuthViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealPersonAuthViewModelFactory implements Factory<RealPersonAuthViewModel> {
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
   * Holds the Moshi provider; its value feeds injectMoshi below, so go by the type,
   * not the field name.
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

  public RealPersonAuthViewModelFactory(Provider<ApiService> repository,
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
  public RealPersonAuthViewModel get() {
    // The no-argument constructor runs first, so none of the six provided values is available to
    // it; they are assigned only by the calls that follow.
    RealPersonAuthViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repository.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferences.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManager.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiService.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBus.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigator.get());
    return instance;
  }

  public static RealPersonAuthViewModelFactory create(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator) {
    return new RealPersonAuthViewModelFactory(repository, preferences, uploadManager, apiService, eventBus, navigator);
  }

  /**
   * Builds the view model with nothing injected; get() adds the dependencies afterward.
   */
  public static RealPersonAuthViewModel newInstance() {
    return new RealPersonAuthViewModel();
  }
}
