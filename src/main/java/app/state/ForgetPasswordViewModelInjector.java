package app.state;

import app.api.ApiService;
import app.api.Preferences;
import app.session.UserSessionHolder;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import O7.e_2;
import O7.t_2;
import O7.w_2;

import i7.g_2;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

/**
 * Fills the six base members of an existing ForgetPasswordViewModel and never creates one.
 */
@e_2
@w_2
public final class ForgetPasswordViewModelInjector implements g_2<ForgetPasswordViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * Holds the UserSessionHolder source despite its name. eventBusProvider holds CacheCleaner and
     * navigatorProvider holds AppUpdateUtils.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Stores the sources without resolving them, so null arguments surface only when a() runs.
     */
    public ForgetPasswordViewModelInjector(t_2<ApiService> repositoryProvider,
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

    /**
     * Each call re-reads every source and overwrites all six members. If a source throws, the
     * earlier inject calls have already run.
     */
    @Override
    public void a(ForgetPasswordViewModel instance) {
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Returned as g_2, so callers depend only on that interface and not on this class.
     */
    public static g_2<ForgetPasswordViewModel> create(
            t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider,
            t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider,
            t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new ForgetPasswordViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
