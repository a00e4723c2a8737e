/*
 * Produces BlacklistViewModel instances with their shared base members filled. get() builds the
 * object through newViewModel() and then resolves six providers in a fixed order, passing each
 * value to its BaseViewModel_MembersInjector setter. The providers come in through the constructor
 * or the equivalent create() and are held unchanged. A new view model is returned on every get()
 * call.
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
import com.evnomex.danbao.viewmodel.BlacklistViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlacklistViewModelFactory implements Factory<BlacklistViewModel> {
    /**
     * Typed ApiService and routed to injectRepoApi; preferencesProvider below is typed OtherApi
     * and routed to injectOtherApi.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    /**
     * Holds the Moshi source, which goes to injectMoshi. eventBusProvider holds
     * CacheCleaner and navigatorProvider holds AppUpdateUtils.
     */
    public final Provider<Moshi> networkServiceProvider;

    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * Stores the sources without touching them. A null argument surfaces as a NullPointerException
     * only when get() reaches it.
     */
    public BlacklistViewModelFactory(Provider<ApiService> repositoryProvider,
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
    public BlacklistViewModel get() {
        // Construction comes first, so the view model's own constructor runs before any injected
        // member exists.
        BlacklistViewModel instance = newViewModel();
        // Resolution is sequential. A throwing provider aborts get(), and the half-filled instance
        // is discarded.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    /**
     * Same result as the constructor; keep the argument order identical to it.
     */
    public static BlacklistViewModelFactory create(
            Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider,
            Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider) {
        return new BlacklistViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Builds the view model with no members set; callers outside get() must inject them
     * themselves.
     */
    public static BlacklistViewModel newViewModel() {
        return new BlacklistViewModel();
    }
}
