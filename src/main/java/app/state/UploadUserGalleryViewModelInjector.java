/*
 * Fills the base members of an UploadUserGalleryViewModel that the caller has already constructed.
 * Six providers are kept by the constructor or by create(), which takes them in the same order.
 * injectMembers() resolves each one and passes its value to the matching
 * BaseViewModel_MembersInjector setter. This class never builds the view model, so the caller must
 * create it first and inject before relying on its members.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

@DaggerGenerated
@QualifierMetadata
public final class UploadUserGalleryViewModelInjector implements MembersInjector<UploadUserGalleryViewModel> {
    /**
     * Typed ApiService, handed to injectRepoApi.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Holds Moshi, not what the name says. The held types decide what each inject call
     * receives.
     */
    public final Provider<Moshi> networkServiceProvider;

    /**
     * Typed CacheCleaner, handed to injectCacheCleaner; navigatorProvider is typed AppUpdateUtils,
     * handed to injectAppUpdateUtils.
     */
    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Stores the sources only; a null one throws NullPointerException when injectMembers() first uses it.
     */
    public UploadUserGalleryViewModelInjector(Provider<ApiService> repositoryProvider,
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

    /**
     * Each call re-resolves all six providers, so a second injection calls each get() again and
     * reruns every setter on the same instance.
     */
    @Override
    public void injectMembers(UploadUserGalleryViewModel instance) {
        // Setters run in this order. If a provider throws, members already set remain and later
        // ones are left unchanged.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Returns a new injector as MembersInjector, so callers see only that interface; arguments follow the
     * constructor order.
     */
    public static MembersInjector<UploadUserGalleryViewModel> create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new UploadUserGalleryViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
