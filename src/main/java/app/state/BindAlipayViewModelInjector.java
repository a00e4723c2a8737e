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
import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

/**
 * Member injection only: it sets the six base members on a BindAlipayViewModel it receives and
 * creates none.
 */
@e_2
@w_2
public final class BindAlipayViewModelInjector implements g_2<BindAlipayViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * This field holds UserSessionHolder, not what its name suggests; it is what injectMoshi
     * receives below.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Keeps the sources unresolved; a null argument goes unnoticed until a() calls get() on it.
     */
    public BindAlipayViewModelInjector(t_2<ApiService> repositoryProvider,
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
     * Fetches each source anew per call and overwrites earlier values. An exception partway leaves
     * the members set before it in place.
     */
    @Override
    public void a(BindAlipayViewModel instance) {
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Static route to a new injector, exposed as g_2; the parameter order matches the constructor.
     */
    public static g_2<BindAlipayViewModel> create(
            t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider,
            t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider,
            t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new BindAlipayViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
