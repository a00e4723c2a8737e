/*
 * Injects the shared base members into a PubDynamicViewModel that the caller has already created.
 * The constructor, or create() with identical argument order, keeps six providers. injectMembers()
 * later resolves each of them and hands the value to its BaseViewModel_MembersInjector setter. No
 * view model is ever created here, so the caller must supply a constructed instance before it is
 * used.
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
import com.evnomex.danbao.viewmodel.PubDynamicViewModel;

@DaggerGenerated
@QualifierMetadata
public final class PubDynamicViewModelInjector implements MembersInjector<PubDynamicViewModel> {
    /**
     * Typed ApiService; injectRepoApi receives its value.
     */
    public final Provider<ApiService> repositoryProvider;

    /**
     * Typed OtherApi; injectOtherApi receives its value.
     */
    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Typed Moshi despite its name; eventBusProvider holds CacheCleaner and
     * navigatorProvider holds AppUpdateUtils.
     */
    public final Provider<Moshi> networkServiceProvider;

    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * No source is resolved here, so a null argument only fails when injectMembers() reaches it.
     */
    public PubDynamicViewModelInjector(Provider<ApiService> repositoryProvider,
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
     * All six providers are resolved on each call. Injecting twice calls each provider's get()
     * twice and repeats every setter.
     */
    @Override
    public void injectMembers(PubDynamicViewModel instance) {
        // The fixed order matters on failure. A throwing provider leaves earlier members set and
        // later ones unchanged on the caller's instance.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Same as calling the constructor, exposed as MembersInjector; keep the argument order identical.
     */
    public static MembersInjector<PubDynamicViewModel> create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new PubDynamicViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
