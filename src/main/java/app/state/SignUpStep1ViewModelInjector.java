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
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

/**
 * Injects the six base members into a SignUpStep1ViewModel that already exists; construction
 * happens elsewhere.
 */
@e_2
@w_2
public final class SignUpStep1ViewModelInjector implements g_2<SignUpStep1ViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * Carries the UserSessionHolder source whatever the name says. Match sources to inject calls
     * by type when editing.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Nothing is fetched here, so a null source throws only once a() calls get() on it.
     */
    public SignUpStep1ViewModelInjector(t_2<ApiService> repositoryProvider,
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
     * Every call fetches all six values again and overwrites the members. A failing source stops
     * the sequence midway, with the earlier members already injected.
     */
    @Override
    public void a(SignUpStep1ViewModel instance) {
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
    }

    /**
     * Gives the same result as the constructor, typed as g_2; the argument order must match.
     */
    public static g_2<SignUpStep1ViewModel> create(
            t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider,
            t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider,
            t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new SignUpStep1ViewModelInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }
}
