/*
 * Creates a new personal-detail view model on every get. The saved-state handle and the
 * ApplicationContext-qualified context go to the constructor. The other six providers then fill
 * the inherited base fields through the shared base-view-model injector. create and the
 * constructor only store the eight providers, so no dependency is fetched until get is called.
 * Field injection runs after construction, so the base fields are unset while the constructor body
 * runs.
 */
package app.state;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.api.OtherApi;
import com.squareup.moshi.Moshi;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import com.qiniu.android.storage.UploadManager;
import com.evnomex.danbao.viewmodel.PersonalDetailViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PersonalDetailViewModel_Factory implements Factory<PersonalDetailViewModel> {
    /**
     * Read these fields by type: this one gives Moshi, mediaProvider AppUpdateUtils,
     * preferencesProvider OtherApi, repositoryProvider ApiService and userProvider CacheCleaner.
     */
    public final Provider<Moshi> apiProvider;
    /**
     * Supplies the Context under the application-context qualifier recorded on this class; the
     * constructor receives it.
     */
    public final Provider<Context> contextProvider;
    public final Provider<AppUpdateUtils> mediaProvider;
    public final Provider<OtherApi> preferencesProvider;
    public final Provider<ApiService> repositoryProvider;
    public final Provider<SavedStateHandle> savedStateHandleProvider;
    public final Provider<UploadManager> uploadManagerProvider;
    public final Provider<CacheCleaner> userProvider;

    /**
     * The two constructor inputs come first, followed by the six base-field providers. The types
     * are distinct, so a misordered call fails to compile.
     */
    public PersonalDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider, Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
        this.mediaProvider = mediaProvider;
    }

    public static PersonalDetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider, Provider<ApiService> repositoryProvider, Provider<OtherApi> preferencesProvider, Provider<UploadManager> uploadManagerProvider, Provider<Moshi> apiProvider, Provider<CacheCleaner> userProvider, Provider<AppUpdateUtils> mediaProvider) {
        return new PersonalDetailViewModel_Factory(savedStateHandleProvider, contextProvider, repositoryProvider, preferencesProvider, uploadManagerProvider, apiProvider, userProvider, mediaProvider);
    }

    /**
     * A static entry that only runs the constructor; the base fields stay empty until get injects
     * them.
     */
    public static PersonalDetailViewModel newInstance(SavedStateHandle savedStateHandle, Context context) {
        return new PersonalDetailViewModel(savedStateHandle, context);
    }

    @Override
    public PersonalDetailViewModel get() {
        // The constructor arguments are fetched left to right: the handle first, then the context.
        PersonalDetailViewModel viewModelNewInstance = newInstance(this.savedStateHandleProvider.get(), this.contextProvider.get());
        // The six base fields are set in a fixed order after construction. If a provider throws,
        // the later fields are never set and no instance is returned.
        BaseViewModel_MembersInjector.injectRepoApi(viewModelNewInstance, this.repositoryProvider.get());
        BaseViewModel_MembersInjector.injectOtherApi(viewModelNewInstance, this.preferencesProvider.get());
        BaseViewModel_MembersInjector.injectQiniuUploadManager(viewModelNewInstance, this.uploadManagerProvider.get());
        BaseViewModel_MembersInjector.injectMoshi(viewModelNewInstance, this.apiProvider.get());
        BaseViewModel_MembersInjector.injectCacheCleaner(viewModelNewInstance, this.userProvider.get());
        BaseViewModel_MembersInjector.injectAppUpdateUtils(viewModelNewInstance, this.mediaProvider.get());
        return viewModelNewInstance;
    }
}
