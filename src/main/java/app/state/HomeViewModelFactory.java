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
import com.evnomex.danbao.viewmodel.HomeViewModel;

/**
 * Each get() call yields a new HomeViewModel with its six base members injected.
 */
@e_2
@w_2
@x_2
public final class HomeViewModelFactory implements h_2<HomeViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * Typed UserSessionHolder despite the name, and it feeds injectMoshi. Match sources to inject
     * calls by type when editing.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Stores the sources without calling them, so a null argument fails only inside get().
     */
    public HomeViewModelFactory(t_2<ApiService> repositoryProvider,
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
    public HomeViewModel get() {
        // Construction comes before injection. A source that throws leaves no instance returned.
        HomeViewModel instance = newViewModel();
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static HomeViewModelFactory create(t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider, t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider, t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new HomeViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Returns a HomeViewModel with none of the six members set.
     */
    public static HomeViewModel newViewModel() {
        return new HomeViewModel();
    }
}
