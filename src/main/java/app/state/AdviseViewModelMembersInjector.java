/*
 * Fills six dependencies of an AdviseViewModel that already exists. create() or the constructor
 * stores one Dagger Provider per dependency, and injectMembers() pulls one value from each and
 * hands it to the matching BaseViewModel_MembersInjector method. The injector keeps only these
 * providers and holds no view model state, so one injector can be applied to many view models.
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
import com.evnomex.danbao.viewmodel.AdviseViewModel;

@QualifierMetadata
@DaggerGenerated
public final class AdviseViewModelMembersInjector implements MembersInjector<AdviseViewModel> {
  /**
   * Supplies the ApiService that is handed to injectRepoApi; the field name does not match its
   * type.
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

  public AdviseViewModelMembersInjector(Provider<ApiService> repository,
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

  public static MembersInjector<AdviseViewModel> create(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator) {
    return new AdviseViewModelMembersInjector(repository, preferences, uploadManager, apiService, eventBus, navigator);
  }

  /**
   * Each provider is read only here, at injection time, in a fixed order. If one get() throws, the
   * values set by earlier calls stay on the instance and the remaining calls are skipped.
   */
  @Override
  public void injectMembers(AdviseViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repository.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferences.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManager.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiService.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBus.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigator.get());
  }
}
