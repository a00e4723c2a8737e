/*
 * Fills the dependencies of a MemberViewModel that already exists. Six values go through
 * BaseViewModel_MembersInjector methods, and a seventh, the IWXAPI, is written straight to the
 * view model's iwxapi field by injectWxApi. create() or the constructor stores the providers,
 * which are read only inside injectMembers(), so each injection asks them again.
 */
package app.state;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evnomex.danbao.viewmodel.MemberViewModel;

@QualifierMetadata
@DaggerGenerated
public final class MemberViewModelMembersInjector implements MembersInjector<MemberViewModel> {
  /**
   * Supplies the ApiService for injectRepoApi; the field name does not match its type.
   */
  public final Provider<ApiService> repository;

  /**
   * Supplies the OtherApi for injectOtherApi.
   */
  public final Provider<OtherApi> preferences;

  public final Provider<UploadManager> uploadManager;

  /**
   * Provider of Moshi; its value goes to injectMoshi, so go by the type, not the field
   * name.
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

  /**
   * Supplies the IWXAPI that injectWxApi stores; unlike the other six, this value is not set
   * through BaseViewModel_MembersInjector.
   */
  public final Provider<IWXAPI> wxApi;

  public MemberViewModelMembersInjector(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator, Provider<IWXAPI> wxApi) {
    this.repository = repository;
    this.preferences = preferences;
    this.uploadManager = uploadManager;
    this.apiService = apiService;
    this.eventBus = eventBus;
    this.navigator = navigator;
    this.wxApi = wxApi;
  }

  public static MembersInjector<MemberViewModel> create(Provider<ApiService> repository,
      Provider<OtherApi> preferences, Provider<UploadManager> uploadManager,
      Provider<Moshi> apiService, Provider<CacheCleaner> eventBus,
      Provider<AppUpdateUtils> navigator, Provider<IWXAPI> wxApi) {
    return new MemberViewModelMembersInjector(repository, preferences, uploadManager, apiService, eventBus, navigator, wxApi);
  }

  @Override
  public void injectMembers(MemberViewModel instance) {
    BaseViewModel_MembersInjector.injectRepoApi(instance, repository.get());
    BaseViewModel_MembersInjector.injectOtherApi(instance, preferences.get());
    BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManager.get());
    BaseViewModel_MembersInjector.injectMoshi(instance, apiService.get());
    BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBus.get());
    BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigator.get());
    // Runs after the six base dependencies, so the view model's own field is filled last. If any
    // earlier get() throws, iwxapi is left untouched.
    injectWxApi(instance, wxApi.get());
  }

  /**
   * Being static and public, this method can be called without an injector; the annotation names
   * the exact field it writes.
   */
  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.MemberViewModel.iwxapi")
  public static void injectWxApi(MemberViewModel instance, IWXAPI wxApi) {
    instance.iwxapi = wxApi;
  }
}
