/*
 * Creates UploadUserGalleryViewModel instances with their base members filled. get() makes a bare
 * object through newViewModel(), then resolves six providers in a fixed order and passes each
 * value to its BaseViewModel_MembersInjector setter. The constructor and create() take the same
 * providers in the same order and store them untouched. Each get() call yields a separate view
 * model and calls every provider's get() again.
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
import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UploadUserGalleryViewModelFactory implements Factory<UploadUserGalleryViewModel> {
    /**
     * Typed ApiService; injectRepoApi gets its value.
     */
    public final Provider<ApiService> repositoryProvider;

    /**
     * Typed OtherApi; injectOtherApi gets its value.
     */
    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Holds the Moshi source despite its name, and it feeds injectMoshi. The held
     * types, not the field names, decide what each inject call receives.
     */
    public final Provider<Moshi> networkServiceProvider;

    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Only keeps the sources. A null argument throws NullPointerException only when get() first
     * uses it.
     */
    public UploadUserGalleryViewModelFactory(Provider<ApiService> repositoryProvider,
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
    public UploadUserGalleryViewModel get() {
        // Construction happens before injection, so the view model's constructor cannot use any
        // injected member.
        UploadUserGalleryViewModel instance = newViewModel();
        // Providers are queried sequentially. A failure in one aborts get(), and the partly wired
        // instance is never returned.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static UploadUserGalleryViewModelFactory create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new UploadUserGalleryViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Yields a view model with no members injected; use get() for a wired one.
     */
    public static UploadUserGalleryViewModel newViewModel() {
        return new UploadUserGalleryViewModel();
    }
}
