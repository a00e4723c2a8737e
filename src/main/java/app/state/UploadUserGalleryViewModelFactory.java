package app.state;

import O7.e_2;
import O7.h_2;
import O7.t_2;
import O7.w_2;
import O7.x_2;

import app.api.ApiService;
import app.api.Preferences;
import app.session.UserSessionHolder;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

/**
 * Builds a new UploadUserGalleryViewModel on every get() call and fills its six base members from
 * the stored sources.
 */
@e_2
@w_2
@x_2
public final class UploadUserGalleryViewModelFactory implements h_2<UploadUserGalleryViewModel> {
    public final t_2<ApiService> repositoryProvider;

    public final t_2<Preferences> preferencesProvider;

    public final t_2<UploadManager> uploadManagerProvider;

    /**
     * Holds the UserSessionHolder source despite its name, and it feeds injectMoshi. The held
     * types, not the field names, decide what each inject call receives.
     */
    public final t_2<UserSessionHolder> networkServiceProvider;

    public final t_2<CacheCleaner> eventBusProvider;

    public final t_2<AppUpdateUtils> navigatorProvider;

    /**
     * Only stores the sources and calls get() on none of them, so a null argument fails later with
     * NullPointerException inside get().
     */
    public UploadUserGalleryViewModelFactory(t_2<ApiService> repositoryProvider,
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
    public UploadUserGalleryViewModel get() {
        // The instance must exist before any member is injected. If a source throws below, the
        // partly filled instance is dropped and nothing is returned.
        UploadUserGalleryViewModel instance = newViewModel();
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        return instance;
    }

    public static UploadUserGalleryViewModelFactory create(
            t_2<ApiService> repositoryProvider,
            t_2<Preferences> preferencesProvider,
            t_2<UploadManager> uploadManagerProvider,
            t_2<UserSessionHolder> networkServiceProvider,
            t_2<CacheCleaner> eventBusProvider,
            t_2<AppUpdateUtils> navigatorProvider) {
        return new UploadUserGalleryViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider);
    }

    /**
     * Returns an instance with no members injected; get() is the path that yields a filled one.
     */
    public static UploadUserGalleryViewModel newViewModel() {
        return new UploadUserGalleryViewModel();
    }
}
