/*
 * Fills the base view model members of a BindAlipayViewModel that already exists. The constructor,
 * or create() with the same six providers in the same order, stores the sources. injectMembers()
 * later resolves each source and hands the value to the matching BaseViewModel_MembersInjector
 * setter. It never constructs the view model: the caller owns the instance and must pass it in.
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
import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

@DaggerGenerated
@QualifierMetadata
public final class BindAlipayViewModelInjector implements MembersInjector<BindAlipayViewModel> {
    /**
     * Typed ApiService; its value goes to injectRepoApi.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * This field holds Moshi, not what its name suggests; it is what injectMoshi
     * receives below.
     */
    public final Provider<Moshi> networkServiceProvider;

    /**
     * Typed CacheCleaner and feeds injectCacheCleaner. navigatorProvider below is typed
     * AppUpdateUtils and feeds injectAppUpdateUtils.
     */
    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Keeps the sources unresolved; a null argument goes unnoticed until injectMembers() calls get() on it.
     */
    public BindAlipayViewModelInjector(Provider<ApiService> repositoryProvider,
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
     * Each call resolves all six providers afresh, so injecting the same instance twice calls
     * get() on each of them twice and runs every setter again.
     */
    @Override
    public void injectMembers(BindAlipayViewModel instance) {
        // The setters run in a fixed order. If a provider throws partway, the instance keeps the
        // members already set and the later ones stay unchanged.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Static route to a new injector, exposed as MembersInjector; the parameter order matches the constructor.
     */
    public static MembersInjector<BindAlipayViewModel> create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new BindAlipayViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
