/*
 * Sets the six inherited base fields on a personal-detail view model that already exists. Six
 * providers are stored at construction, and injectMembers takes one value from each and hands it
 * to the shared base-view-model injector. It neither builds the view model nor passes the
 * saved-state handle or context, so the instance must already exist. If a provider throws, the
 * fields set before it stay set.
 */
package app.state;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.PersonalDetailViewModel;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PersonalDetailViewModel_MembersInjector implements MembersInjector<PersonalDetailViewModel> {
    /**
     * Read these fields by type: this one gives Moshi, mediaProvider AppUpdateUtils,
     * preferencesProvider OtherApi, repositoryProvider ApiService and userProvider CacheCleaner.
     */
    public final Provider<Moshi> apiProvider;
    public final Provider<AppUpdateUtils> mediaProvider;
    public final Provider<OtherApi> preferencesProvider;
    public final Provider<ApiService> repositoryProvider;
    public final Provider<UploadManager> uploadManagerProvider;
    public final Provider<CacheCleaner> userProvider;

    public PersonalDetailViewModel_MembersInjector(Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
        this.mediaProvider = mediaProvider;
    }

    /**
     * A static factory that returns the injector through the MembersInjector interface and passes
     * its arguments to the constructor in the same order.
     */
    public static MembersInjector<PersonalDetailViewModel> create(Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        return new PersonalDetailViewModel_MembersInjector(repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, userProvider, mediaProvider);
    }

    @Override
    public void injectMembers(PersonalDetailViewModel personalDetailViewModel) {
        // Calls each provider once per call; repeated calls reuse an object only if that provider
        // does.
        BaseViewModel_MembersInjector.injectRepoApi(personalDetailViewModel, this.repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(personalDetailViewModel, this.preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(personalDetailViewModel, this.uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(personalDetailViewModel, this.apiProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(personalDetailViewModel, this.userProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(personalDetailViewModel, this.mediaProvider.get());
    }
}
