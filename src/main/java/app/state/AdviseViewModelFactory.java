/*
 * Builds AdviseViewModel instances for the dependency graph. get() creates a bare view model
 * through newViewModel(), then passes six dependencies into it through
 * BaseViewModel_MembersInjector, one call per provider. The constructor and create() take the same
 * six providers in the same order and only store them; nothing is resolved until get() runs. Each
 * get() call returns a new view model and calls get() on every provider again.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.AdviseViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdviseViewModelFactory implements Factory<AdviseViewModel> {
    /**
     * Feeds injectRepoApi. The held type, ApiService, decides where the value goes, not the field
     * name.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Holds Moshi, which injectMoshi receives. The held types, not the names, define
     * the wiring.
     */
    public final Provider<Moshi> networkServiceProvider;

    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Only stores the providers. A null one is not detected here and throws NullPointerException
     * once get() calls it.
     */
    public AdviseViewModelFactory(Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider, Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AdviseViewModel get() {
        // The view model is fully constructed before any member is set, so code in its constructor
        // cannot see the injected values.
        AdviseViewModel instance = newViewModel();
        // Providers are resolved one at a time in this order. If one get() throws, the partly
        // filled view model is dropped and the caller receives nothing.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static AdviseViewModelFactory create(Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider, Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new AdviseViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Plain construction with no injection, kept separate so get() is the only place members are
     * filled.
     */
    public static AdviseViewModel newViewModel() {
        return new AdviseViewModel();
    }
}
