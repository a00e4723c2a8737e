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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evnomex.danbao.viewmodel.MemberViewModel;

/**
 * Creates a MemberViewModel per get() call with the six base members plus the IWXAPI member.
 */
@e_2
@w_2
@x_2
public final class MemberViewModelFactory implements h_2<MemberViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Seventh source and the only one the other factories here do not take; it goes last in both
     * the constructor and create().
     */
    public final t_2<IWXAPI> wxApiProvider;

    /**
     * Sources are stored unresolved, so a null one fails only once get() reaches it.
     */
    public MemberViewModelFactory(t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider, t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider, t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider, t_2<IWXAPI> wxApiProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.navigatorProvider = navigatorProvider;
        this.wxApiProvider = wxApiProvider;
    }

    @Override
    public MemberViewModel get() {
        // Base members go in before the MemberViewModel-specific IWXAPI member. A throw from any
        // source drops the partly filled instance.
        MemberViewModel instance = newViewModel();
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        MemberViewModel_MembersInjector.injectWxApi(instance, wxApiProvider.get());
        return instance;
    }

    public static MemberViewModelFactory create(t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider, t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider, t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider, t_2<IWXAPI> wxApiProvider) {
        return new MemberViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider, wxApiProvider);
    }

    /**
     * Returns a MemberViewModel with no members set, IWXAPI included.
     */
    public static MemberViewModel newViewModel() {
        return new MemberViewModel();
    }
}
