/*
 * Creates SelfIntroductionEditViewModel objects for Dagger. get() builds a bare instance with
 * newInstance, then requests one value from each of the six stored providers and passes it to the
 * matching BaseViewModel_MembersInjector setter in a fixed order. No instance is cached, so each
 * get() returns a new view model. Whether its dependencies are shared with other instances depends
 * only on how each provider is scoped.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelfIntroductionEditViewModelFactory implements Factory<SelfIntroductionEditViewModel> {
  public final Provider<ApiService> repoApiProvider;

  public final Provider<OtherApi> preferencesProvider;

  public final Provider<UploadManager> uploadManagerProvider;

  public final Provider<Moshi> apiProvider;

  public final Provider<CacheCleaner> eventBusProvider;

  public final Provider<AppUpdateUtils> sessionProvider;

  /**
   * Keeps the providers exactly as passed; none is read or null-checked until get() runs.
   */
  public SelfIntroductionEditViewModelFactory(Provider<ApiService> repoApiProvider,
      Provider<OtherApi> preferencesProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> eventBusProvider,
      Provider<AppUpdateUtils> sessionProvider) {
    this.repoApiProvider = repoApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.apiProvider = apiProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The setters need an existing object, so construction comes first. The
   * SelfIntroductionEditViewModel constructor therefore cannot use any of the six injected values.
   */
  @Override
  public SelfIntroductionEditViewModel get() {
    SelfIntroductionEditViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRepoApi(instance, repoApiProvider.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
    // injectMoshi receives the Moshi held by apiProvider; providers are paired with
    // fields by type, not by their names.
    BaseViewModel_MembersInjector.injectMoshi(instance, apiProvider.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Static factory that only forwards to the constructor, so building the factory creates no
   * dependency.
   */
  public static SelfIntroductionEditViewModelFactory create(
      Provider<ApiService> repoApiProvider, Provider<OtherApi> preferencesProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Moshi> apiProvider, Provider<CacheCleaner> eventBusProvider,
      Provider<AppUpdateUtils> sessionProvider) {
    return new SelfIntroductionEditViewModelFactory(repoApiProvider, preferencesProvider, uploadManagerProvider, apiProvider, eventBusProvider, sessionProvider);
  }

  /**
   * Returns an object whose six base fields are not set; only get() injects them, so a direct
   * caller receives an uninjected view model.
   */
  public static SelfIntroductionEditViewModel newInstance() {
    return new SelfIntroductionEditViewModel();
  }
}
