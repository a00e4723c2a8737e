/*
 * Sets the shared base members on a ForgetPasswordViewModel built elsewhere. Six providers are
 * stored by the constructor or by create(), which takes them in the same order. injectMembers()
 * then resolves each one and passes the value to the matching BaseViewModel_MembersInjector
 * setter. The instance is supplied by the caller; this class never creates one, so it must be
 * called after construction and before the view model is used.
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
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

@DaggerGenerated
@QualifierMetadata
public final class ForgetPasswordViewModelInjector implements MembersInjector<ForgetPasswordViewModel> {
    /**
     * Typed ApiService; feeds injectRepoApi.
     */
    public final Provider<ApiService> repositoryProvider;

    /**
     * Typed OtherApi; feeds injectOtherApi.
     */
    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Holds the Moshi source despite its name. eventBusProvider holds CacheCleaner and
     * navigatorProvider holds AppUpdateUtils.
     */
    public final Provider<Moshi> networkServiceProvider;

    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Stores the sources without resolving them, so null arguments surface only when injectMembers() runs.
     */
    public ForgetPasswordViewModelInjector(Provider<ApiService> repositoryProvider,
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
     * Every call resolves all six sources again. Injecting one instance twice means two get()
     * calls per provider and a second run of every setter.
     */
    @Override
    public void injectMembers(ForgetPasswordViewModel instance) {
        // The setters run in fixed order. A provider that throws leaves the earlier members set
        // and the later ones untouched on the caller's instance.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Returned as MembersInjector, so callers depend only on that interface and not on this class.
     */
    public static MembersInjector<ForgetPasswordViewModel> create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new ForgetPasswordViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
