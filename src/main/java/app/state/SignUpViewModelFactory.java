/*
 * Builds SignUpViewModel with a single dependency. get constructs it through the no-argument
 * newInstance, then passes the ApiService from repoApiProvider to
 * SignUpViewModelMembersInjector.injectRepoApi. Nothing goes through BaseViewModel_MembersInjector
 * here, unlike the factories that take six providers.
 */
package app.state;

import app.api.ApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.evnomex.danbao.viewmodel.SignUpViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
  public final Provider<ApiService> repoApiProvider;

  public SignUpViewModelFactory(Provider<ApiService> repoApiProvider) {
    this.repoApiProvider = repoApiProvider;
  }

  @Override
  public SignUpViewModel get() {
    SignUpViewModel instance = newInstance();
    SignUpViewModelMembersInjector.injectRepoApi(instance, repoApiProvider.get());
    return instance;
  }

  public static SignUpViewModelFactory create(Provider<ApiService> repoApiProvider) {
    return new SignUpViewModelFactory(repoApiProvider);
  }

  public static SignUpViewModel newInstance() {
    return new SignUpViewModel();
  }
}
