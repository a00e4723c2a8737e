/*
 * Creates HomeViewModel instances and fills their base members. get() builds a bare object through
 * newViewModel(), then resolves six providers in a fixed order and passes each value to the
 * matching BaseViewModel_MembersInjector setter. The constructor and create() accept the same
 * providers in the same order and just keep them. Each get() returns a distinct view model.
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
import com.evnomex.danbao.viewmodel.HomeViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    /**
     * Typed ApiService, consumed by injectRepoApi.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Typed Moshi despite the name, and it feeds injectMoshi. Match sources to inject
     * calls by type when editing.
     */
    public final Provider<Moshi> networkServiceProvider;

    /**
     * Typed CacheCleaner for injectCacheCleaner; navigatorProvider below is typed AppUpdateUtils
     * for injectAppUpdateUtils.
     */
    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Nothing is resolved here. A null provider fails with NullPointerException only when get()
     * calls it.
     */
    public HomeViewModelFactory(Provider<ApiService> repositoryProvider,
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
    public HomeViewModel get() {
        // The object exists before injection, so its constructor cannot rely on any of these
        // members.
        HomeViewModel instance = newViewModel();
        // Each provider is asked in sequence. If one throws, get() exits and the partly injected
        // view model is lost.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static HomeViewModelFactory create(Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider, Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new HomeViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Returns an uninjected view model; only get() adds the members.
     */
    public static HomeViewModel newViewModel() {
        return new HomeViewModel();
    }
}
