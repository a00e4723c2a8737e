package app.state;

import app.api.ApiService;
import app.api.Preferences;
import app.session.UserSessionHolder;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import O7.e_2;
import O7.h_2;
import O7.t_2;
import O7.w_2;
import O7.x_2;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.BlacklistViewModel;

/**
 * Produces a new BlacklistViewModel on each get() and fills its six base members.
 */
@e_2
@w_2
@x_2
public final class BlacklistViewModelFactory implements h_2<BlacklistViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * Holds the UserSessionHolder source, which goes to injectMoshi. eventBusProvider holds
     * CacheCleaner and navigatorProvider holds AppUpdateUtils.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * No source is read here; a null argument surfaces as NullPointerException only in get().
     */
    public BlacklistViewModelFactory(t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider, t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider, t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public BlacklistViewModel get() {
        // Construct first, inject after. A source that throws discards the partly filled instance.
        BlacklistViewModel instance = newViewModel();
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static BlacklistViewModelFactory create(
            t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider,
            t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider,
            t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new BlacklistViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Gives a BlacklistViewModel with no members set; only get() returns a filled one.
     */
    public static BlacklistViewModel newViewModel() {
        return new BlacklistViewModel();
    }
}
