/*
 * Builds ready-to-use SignUpStep2ViewModel objects for Dagger. create() or the constructor keeps
 * six providers. Every get() constructs a new view model via newInstance() and then feeds it one
 * value from each provider through the matching BaseViewModel_MembersInjector method. No instance
 * is kept, so repeated get() calls give distinct view models.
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
import com.evnomex.danbao.viewmodel.SignUpStep2ViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpStep2ViewModelFactory implements Factory<SignUpStep2ViewModel> {
  /**
   * Supplies the ApiService for injectRepoApi; the field name does not describe its type.
   */
  public final Provider<ApiService> repository;

  /**
   * Supplies the OtherApi for injectOtherApi.
   */
  public final Provider<OtherApi> preferences;

  public final Provider<UploadManager> uploadManager;

  /**
   * The type, Moshi, decides its use: the value goes to injectMoshi, in the same order
   * as the other factories.
   */
  public final Provider<Moshi> apiService;

  /**
   * Supplies the CacheCleaner for injectCacheCleaner.
   */
  public final Provider<CacheCleaner> eventBus;

  /**
   * Supplies the AppUpdateUtils for injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> navigator;

  public SignUpStep2ViewModelFactory(Provider<ApiService> repository,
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
  public SignUpStep2ViewModel get() {
    // Construction comes before any injection, so the constructor cannot see any of these six
    // values. If a provider's get() throws, the partly filled instance is not returned.
    SignUpStep2ViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repository.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferences.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManager.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiService.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBus.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigator.get());
    return instance;
  }

  public static SignUpStep2ViewModelFactory create(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator) {
    return new SignUpStep2ViewModelFactory(repository, preferences, uploadManager, apiService, eventBus, navigator);
  }

  /**
   * Returns a view model with nothing injected; get() sets its dependencies afterward.
   */
  public static SignUpStep2ViewModel newInstance() {
    return new SignUpStep2ViewModel();
  }
}
