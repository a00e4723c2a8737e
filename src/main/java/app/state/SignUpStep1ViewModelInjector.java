/*
 * Fills the base members of an existing SignUpStep1ViewModel from six stored providers. They
 * arrive through the constructor or through create(), which takes them in the same order.
 * injectMembers() resolves them one by one and forwards each value to the matching
 * BaseViewModel_MembersInjector setter. The instance always comes from the caller, so construction
 * must already be done and the object not yet relied on.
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
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

@DaggerGenerated
@QualifierMetadata
public final class SignUpStep1ViewModelInjector implements MembersInjector<SignUpStep1ViewModel> {
    /**
     * Typed ApiService and routed to injectRepoApi.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Carries the Moshi source whatever the name says. Match sources to inject calls
     * by type when editing.
     */
    public final Provider<Moshi> networkServiceProvider;

    /**
     * Typed CacheCleaner, routed to injectCacheCleaner. navigatorProvider is typed AppUpdateUtils
     * and routed to injectAppUpdateUtils.
     */
    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Nothing is fetched here, so a null source throws only once injectMembers() calls get() on it.
     */
    public SignUpStep1ViewModelInjector(Provider<ApiService> repositoryProvider,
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
     * Each call resolves every source again. Calling it twice on one instance means two get()
     * calls per provider and every setter applied again.
     */
    @Override
    public void injectMembers(SignUpStep1ViewModel instance) {
        // Order is fixed. If a provider throws, the members set before it remain and the rest are
        // left as they were.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Gives the same result as the constructor, typed as MembersInjector; the argument order must match.
     */
    public static MembersInjector<SignUpStep1ViewModel> create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new SignUpStep1ViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
