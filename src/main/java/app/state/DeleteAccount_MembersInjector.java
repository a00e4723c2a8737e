/*
 * Fills the inherited base fields of a delete-account view model that has already been built. The
 * constructor stores six providers, and injectMembers takes one value from each and passes it to
 * the shared base-view-model injector, which sets the matching field. No instance is created here,
 * so the caller must construct the view model first. If a provider throws, the fields set before
 * it stay set and the later ones remain empty.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.DeleteAccountViewModel;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeleteAccount_MembersInjector implements MembersInjector<DeleteAccountViewModel> {
    /**
     * Go by the types of these fields: this one supplies Moshi, mediaProvider AppUpdateUtils,
     * preferencesProvider OtherApi, repositoryProvider ApiService and userProvider CacheCleaner.
     */
    public final Provider<Moshi> apiProvider;
    public final Provider<AppUpdateUtils> mediaProvider;
    public final Provider<OtherApi> preferencesProvider;
    public final Provider<ApiService> repositoryProvider;
    public final Provider<UploadManager> uploadManagerProvider;
    public final Provider<CacheCleaner> userProvider;

    /**
     * Each parameter has a distinct type, so an argument passed in the wrong position fails to
     * compile instead of being stored in the wrong field.
     */
    public DeleteAccount_MembersInjector(Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
        this.mediaProvider = mediaProvider;
    }

    public static MembersInjector<DeleteAccountViewModel> create(Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        return new DeleteAccount_MembersInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, userProvider, mediaProvider);
    }

    @Override
    public void injectMembers(DeleteAccountViewModel deleteAccountViewModel) {
        // Each provider is called once per injectMembers call. Whether the same object comes back
        // on later calls depends on the provider's own binding.
        BaseViewModel_MembersInjector.injectRepoApi(deleteAccountViewModel, this.repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(deleteAccountViewModel, this.preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(deleteAccountViewModel, this.uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(deleteAccountViewModel, this.apiProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(deleteAccountViewModel, this.userProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(deleteAccountViewModel, this.mediaProvider.get());
    }
}
