/*
 * Sets only the repoApi field of SignUpViewModel. It writes that field directly instead of going
 * through BaseViewModel_MembersInjector as the other injectors do.
 */
package app.state;

import app.api.ApiService;

import com.evnomex.danbao.viewmodel.SignUpViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModelMembersInjector implements MembersInjector<SignUpViewModel> {
  public final Provider<ApiService> repoApiProvider;

  public SignUpViewModelMembersInjector(Provider<ApiService> repoApiProvider) {
    this.repoApiProvider = repoApiProvider;
  }

  /**
   * Wraps the provider; its get() is called once per injectMembers call.
   */
  public static MembersInjector<SignUpViewModel> create(Provider<ApiService> repoApiProvider) {
    return new SignUpViewModelMembersInjector(repoApiProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    injectRepoApi(instance, repoApiProvider.get());
  }

  /**
   * The assignment is made from another package, so repoApi must stay public; the annotation
   * records the field's full name.
   */
  @InjectedFieldSignature("com.evnomex.danbao.viewmodel.SignUpViewModel.repoApi")
  public static void injectRepoApi(SignUpViewModel instance, ApiService repoApi) {
    instance.repoApi = repoApi;
  }
}
