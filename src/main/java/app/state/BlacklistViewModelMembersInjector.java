/*
 * Fills six dependencies of a BlacklistViewModel that already exists. The constructor or create()
 * keeps one Dagger Provider per dependency, and injectMembers() takes a value from each and passes
 * it to the matching BaseViewModel_MembersInjector method. Only the providers are stored, so a
 * single injector can serve any number of view models.
 */
package app.state;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.BlacklistViewModel;

@QualifierMetadata
@DaggerGenerated
public final class BlacklistViewModelMembersInjector implements MembersInjector<BlacklistViewModel> {
  /**
   * Supplies the ApiService for injectRepoApi; the field name does not describe its type.
   */
  public final Provider<ApiService> repository;

  /**
   * Supplies the OtherApi that is passed to injectOtherApi.
   */
  public final Provider<OtherApi> preferences;

  public final Provider<UploadManager> uploadManager;

  /**
   * Provider of Moshi; its value is handed to injectMoshi, as in the factories.
   */
  public final Provider<Moshi> apiService;

  /**
   * Supplies the CacheCleaner that is passed to injectCacheCleaner.
   */
  public final Provider<CacheCleaner> eventBus;

  /**
   * Supplies the AppUpdateUtils that is passed to injectAppUpdateUtils.
   */
  public final Provider<AppUpdateUtils> navigator;

  public BlacklistViewModelMembersInjector(Provider<ApiService> repository,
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

  public static MembersInjector<BlacklistViewModel> create(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator) {
    return new BlacklistViewModelMembersInjector(repository, preferences, uploadManager, apiService, eventBus, navigator);
  }

  /**
   * The providers are read one by one in this order. If any get() throws, the dependencies already
   * injected remain on the instance and the later calls do not run.
   */
  @Override
  public void injectMembers(BlacklistViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repository.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferences.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManager.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiService.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBus.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigator.get());
  }
}
