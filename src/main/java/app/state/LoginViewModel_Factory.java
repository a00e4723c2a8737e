/*
 * Builds a fresh login view model on every get. It calls the no-argument constructor, then sets
 * the six inherited base fields from the stored providers through the shared base-view-model
 * injector. create and the constructor only store the providers, so nothing is fetched until get
 * runs. The base fields stay unset while the constructor runs, so the view model is complete only
 * after get returns.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.LoginViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    /**
     * Read these fields by type: this one gives Moshi, mediaProvider AppUpdateUtils,
     * preferencesProvider OtherApi, repositoryProvider ApiService and userProvider CacheCleaner.
     */
    public final Provider<Moshi> apiProvider;
    public final Provider<AppUpdateUtils> mediaProvider;
    public final Provider<OtherApi> preferencesProvider;
    public final Provider<ApiService> repositoryProvider;
    public final Provider<UploadManager> uploadManagerProvider;
    public final Provider<CacheCleaner> userProvider;

    public LoginViewModel_Factory(Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
        this.mediaProvider = mediaProvider;
    }

    public static LoginViewModel_Factory create(Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        return new LoginViewModel_Factory(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, userProvider, mediaProvider);
    }

    /**
     * Runs only the constructor and returns an object whose base fields are still empty; a caller
     * outside get must inject them itself.
     */
    public static LoginViewModel newInstance() {
        return new LoginViewModel();
    }

    @Override
    public LoginViewModel get() {
        LoginViewModel viewModelNewInstance = newInstance();
        // Injection happens after construction, so code in the view model's constructor cannot use
        // these fields. A provider that throws leaves the later fields unset, and no instance is
        // returned.
        BaseViewModel_MembersInjector.injectRepoApi(viewModelNewInstance, this.repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(viewModelNewInstance, this.preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(viewModelNewInstance, this.uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(viewModelNewInstance, this.apiProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(viewModelNewInstance, this.userProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(viewModelNewInstance, this.mediaProvider.get());
        return viewModelNewInstance;
    }
}
