/*
 * Creates MemberViewModel instances wired with seven dependencies. Six are the base members shared
 * with other view models, set through BaseViewModel_MembersInjector. The seventh, an IWXAPI, is
 * set afterwards through MemberViewModelMembersInjector. get() builds the object through
 * newViewModel() and then resolves the providers in that order. The constructor and create() take
 * all seven providers in the same order, with wxApiProvider last.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evnomex.danbao.viewmodel.MemberViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemberViewModelFactory implements Factory<MemberViewModel> {
    /**
     * Typed ApiService and passed to injectRepoApi.
     */
    public final Provider<ApiService> repositoryProvider;

    public final Provider<OtherApi> preferencesProvider;

    public final Provider<UploadManager> uploadManagerProvider;

    public final Provider<Moshi> networkServiceProvider;

    /**
     * Typed CacheCleaner and passed to injectCacheCleaner; navigatorProvider is typed
     * AppUpdateUtils and passed to injectAppUpdateUtils.
     */
    public final Provider<CacheCleaner> eventBusProvider;

    public final Provider<AppUpdateUtils> navigatorProvider;

    /**
     * The only source not shared with the base members, so it has its own injector call in get().
     */
    public final Provider<IWXAPI> wxApiProvider;

    /**
     * Only stores the seven sources. A null one throws NullPointerException once get() calls it.
     */
    public MemberViewModelFactory(Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider, Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider, Provider<IWXAPI> wxApiProvider) {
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
        // Construction precedes every injection, so the view model's constructor sees none of the
        // seven members.
        MemberViewModel instance = newViewModel();
        // Sources are resolved one by one. A throwing provider ends get() early and the partly
        // filled instance is discarded.
        BaseViewModel_MembersInjector.injectRepoApi(instance, repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(instance, preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(instance, networkServiceProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(instance, eventBusProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, navigatorProvider.get());
        // Runs after all six base setters, so by then the base members are already in place.
        MemberViewModelMembersInjector.injectWxApi(instance, wxApiProvider.get());
        return instance;
    }

    public static MemberViewModelFactory create(Provider<ApiService> repositoryProvider,
            Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider,
            Provider<Moshi> networkServiceProvider, Provider<CacheCleaner> eventBusProvider,
            Provider<AppUpdateUtils> navigatorProvider, Provider<IWXAPI> wxApiProvider) {
        return new MemberViewModelFactory(repositoryProvider, preferencesProvider, uploadManagerProvider, networkServiceProvider, eventBusProvider, navigatorProvider, wxApiProvider);
    }

    public static MemberViewModel newViewModel() {
        return new MemberViewModel();
    }
}
