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
import com.evnomex.danbao.viewmodel.AdviseViewModel;

/**
 * Builds a fresh AdviseViewModel on each get() call and injects the six base members.
 */
@e_2
@w_2
@x_2
public final class AdviseViewModelFactory implements h_2<AdviseViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * Holds UserSessionHolder, which injectMoshi receives. The held types, not the names, define
     * the wiring.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Only keeps the sources; a null argument throws when get() first calls it.
     */
    public AdviseViewModelFactory(t_2<ApiService> repositoryProvider,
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
    public AdviseViewModel get() {
        // The instance must exist before injection. If a source throws, nothing is returned and
        // the partial instance is dropped.
        AdviseViewModel instance = newViewModel();
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static AdviseViewModelFactory create(t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider, t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider, t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new AdviseViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * No members are injected here; callers that need a working instance go through get().
     */
    public static AdviseViewModel newViewModel() {
        return new AdviseViewModel();
    }
}
