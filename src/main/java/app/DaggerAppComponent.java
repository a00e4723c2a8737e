/*
 * Builds and connects the app's dependency graph as a tree of nested components. Builder takes an
 * ApplicationContextModule and yields SingletonCImpl, whose d() leads to ActivityRetainedCImpl,
 * then to ActivityCImpl, and from there to fragment, view, view-with-fragment and view-model
 * components. Each builder carries its parents' references down the tree. SingletonCImpl holds
 * eleven lazily built, cached services that lower components read through their singletonCImpl
 * field. ViewModelCImpl maps 31 class-name keys to providers that construct a view model and then
 * set its injected members from those singletons, and a first get() pulls in its whole dependency
 * chain.
 */
package app;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.api.ApiService;
import app.api.OtherApi;
import app.di.RouterViewModelModule;
import app.di.RouterViewModel_Factory;
import app.di.RouterViewModel_MembersInjector;
import app.di.ViewModelMembersHolder;
import app.di.ViewModelReference;
import app.module.ApiServiceProvider;
import app.module.AppUpdateUtilsProvider;
import app.module.CacheCleanerProvider;
import app.module.DanBaoApplicationProvider;
import app.module.LocationClientProvider;
import app.module.NetworkMonitorProvider;
import app.module.OkHttpClientProvider;
import app.module.OtherApiProvider;
import app.module.UploadManagerProvider;
import app.module.UserSessionHolderProvider;
import app.module.WxApiProvider;
import app.network.NetworkMonitor;
import app.update.AppUpdateUtils;
import app.utils.CacheCleaner;

import app.state.AdviseViewModelFactory;
import app.state.AdviseViewModelHolder;
import app.state.AdviseViewModelModule;
import app.state.AdviseViewModelRegistry;
import app.state.AuthRealNameViewModelFactory;
import app.state.AuthRealNameViewModelHiltModule;
import app.state.AuthRealNameViewModelHolder;
import app.state.AuthRealNameViewModelKey;
import app.state.BaseViewModelFactory;
import app.state.BaseViewModelHolder;
import app.state.BaseViewModelModule;
import app.state.BaseViewModelNameHolder;
import app.state.BaseViewModel_MembersInjector;
import app.state.BindAlipayViewModelHiltModule;
import app.state.BindAlipayViewModelHolder;
import app.state.BindAlipayViewModelRegistry;
import app.state.BindAlipayViewModel_Factory;
import app.state.BlacklistViewModelFactory;
import app.state.BlacklistViewModelHolder;
import app.state.BlacklistViewModelModule;
import app.state.BlacklistViewModelRegistry;
import app.state.ContactKfViewModelFactory;
import app.state.ContactKfViewModelHolder;
import app.state.ContactKfViewModelKey;
import app.state.ContactKfViewModelModules;
import app.state.DeleteAccountViewModelFactory;
import app.state.DeleteAccountViewModelHolder;
import app.state.DeleteAccountViewModelModule;
import app.state.DeleteAccountViewModelRegistry;
import app.state.FansFocusViewModelFactory;
import app.state.FansFocusViewModelHolder;
import app.state.FansFocusViewModelModule;
import app.state.FansFocusViewModelNameHolder;
import app.state.ForgetPasswordViewModelHiltModule;
import app.state.ForgetPasswordViewModelHolder;
import app.state.ForgetPasswordViewModelRef;
import app.state.ForgetPasswordViewModel_Factory;
import app.state.HomeViewModelFactory;
import app.state.HomeViewModelHolder;
import app.state.HomeViewModelModule;
import app.state.HomeViewModelRegistry;
import app.state.IntroductionViewModelFactory;
import app.state.IntroductionViewModelHiltModule;
import app.state.IntroductionViewModelKeyHolder;
import app.state.IntroductionViewModelKeyHolderCopy;
import app.state.InviteViewModelFactory;
import app.state.InviteViewModelHolder;
import app.state.InviteViewModelKey;
import app.state.InviteViewModelModules;
import app.state.LoginViewModelHolder;
import app.state.LoginViewModelHolder2;
import app.state.LoginViewModelModule;
import app.state.LoginViewModel_Factory;
import app.state.MainViewModelClassRef;
import app.state.MainViewModelHiltModule;
import app.state.MainViewModelRef;
import app.state.MainViewModel_Factory;
import app.state.MainViewModel_MembersInjector;
import app.state.MemberViewModelFactory;
import app.state.MemberViewModelHolder;
import app.state.MemberViewModelModule;
import app.state.MemberViewModelMembersInjector;
import app.state.MemberViewModelRegistry;
import app.state.MyWalletViewModelFactory;
import app.state.MyWalletViewModelHiltModule;
import app.state.MyWalletViewModelHolder;
import app.state.MyWalletViewModelKeyHolder;
import app.state.PersonalDetailViewModelHolder;
import app.state.PersonalDetailViewModelModule;
import app.state.PersonalDetailViewModelRegistry;
import app.state.PersonalDetailViewModel_Factory;
import app.state.ProfileViewModelHolder;
import app.state.ProfileViewModelModule;
import app.state.ProfileViewModelNameHolder;
import app.state.ProfileViewModel_Factory;
import app.state.PubDynamicViewModelHiltModule;
import app.state.PubDynamicViewModelHolder;
import app.state.PubDynamicViewModelRegistry;
import app.state.PubDynamicViewModel_Factory;
import app.state.RealPersonAuthViewModelFactory;
import app.state.RealPersonAuthViewModelHolder;
import app.state.RealPersonAuthViewModelModule;
import app.state.RealPersonAuthViewModelRegistry;
import app.state.ReportViewModelFactory;
import app.state.ReportViewModelHolder;
import app.state.ReportViewModelKey;
import app.state.ReportViewModelModules;
import app.state.SelfIntroductionEditViewModelFactory;
import app.state.SelfIntroductionEditViewModelHiltModule;
import app.state.SelfIntroductionEditViewModelHolder;
import app.state.SelfIntroductionEditViewModelRegistry;
import app.state.SettingViewModelFactory;
import app.state.SettingViewModelHolder;
import app.state.SettingViewModelModule;
import app.state.SettingViewModelNameHolder;
import app.state.SignUpStep1ViewModelHiltModule;
import app.state.SignUpStep1ViewModelHolder;
import app.state.SignUpStep1ViewModelRef;
import app.state.SignUpStep1ViewModel_Factory;
import app.state.SignUpStep2ViewModelFactory;
import app.state.SignUpStep2ViewModelHolder;
import app.state.SignUpStep2ViewModelModule;
import app.state.SignUpStep2ViewModelRegistry;
import app.state.SignUpViewModelFactory;
import app.state.SignUpViewModelHiltModule;
import app.state.SignUpViewModelHolder;
import app.state.SignUpViewModelKeyHolder;
import app.state.SignUpViewModelMembersInjector;
import app.state.SocialCircleViewModelHolder;
import app.state.SocialCircleViewModelModule;
import app.state.SocialCircleViewModelRegistry;
import app.state.SocialCircleViewModel_Factory;
import app.state.SplashViewModelFactory;
import app.state.SplashViewModelHolder;
import app.state.SplashViewModelModule;
import app.state.SplashViewModelRef;
import app.state.SplashViewModel_MembersInjector;
import app.state.UploadUserGalleryViewModelFactory;
import app.state.UploadUserGalleryViewModelHolder;
import app.state.UploadUserGalleryViewModelModule;
import app.state.UploadUserGalleryViewModelRegistry;
import app.state.VisitorLogViewModelFactory;
import app.state.VisitorLogViewModelKeyHolder;
import app.state.VisitorLogViewModelKeyHolderCopy;
import app.state.VisitorLogViewModelModule;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.amap.api.location.AMapLocationClient;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evnomex.danbao.DanBaoApplication;
import com.evnomex.danbao.MainActivity;
import com.evnomex.danbao.ui.RouterViewModel;
import com.evnomex.danbao.viewmodel.AdviseViewModel;
import com.evnomex.danbao.viewmodel.AuthRealNameViewModel;
import com.evnomex.danbao.viewmodel.BaseViewModel;
import com.evnomex.danbao.viewmodel.BindAlipayViewModel;
import com.evnomex.danbao.viewmodel.BlacklistViewModel;
import com.evnomex.danbao.viewmodel.ContactKfViewModel;
import com.evnomex.danbao.viewmodel.DeleteAccountViewModel;
import com.evnomex.danbao.viewmodel.FansFocusViewModel;
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;
import com.evnomex.danbao.viewmodel.HomeViewModel;
import com.evnomex.danbao.viewmodel.IntroductionViewModel;
import com.evnomex.danbao.viewmodel.InviteViewModel;
import com.evnomex.danbao.viewmodel.LoginViewModel;
import com.evnomex.danbao.viewmodel.MainViewModel;
import com.evnomex.danbao.viewmodel.MemberViewModel;
import com.evnomex.danbao.viewmodel.MyWalletViewModel;
import com.evnomex.danbao.viewmodel.PersonalDetailViewModel;
import com.evnomex.danbao.viewmodel.ProfileViewModel;
import com.evnomex.danbao.viewmodel.PubDynamicViewModel;
import com.evnomex.danbao.viewmodel.RealPersonAuthViewModel;
import com.evnomex.danbao.viewmodel.ReportViewModel;
import com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel;
import com.evnomex.danbao.viewmodel.SettingViewModel;
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;
import com.evnomex.danbao.viewmodel.SignUpStep2ViewModel;
import com.evnomex.danbao.viewmodel.SignUpViewModel;
import com.evnomex.danbao.viewmodel.SocialCircleViewModel;
import com.evnomex.danbao.viewmodel.SplashViewModel;
import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;
import com.evnomex.danbao.viewmodel.VisitorLogViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import okhttp3.OkHttpClient;

/**
 * Holds no state of its own, and builder() is its only static entry point. Every component and
 * builder is a static nested class with public fields, so the components read each other's
 * providers directly. For example, ViewModelCImpl reads singletonCImpl.apiService.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Returns a fresh Builder on each call. Two builders each followed by build() give two separate
  // SingletonCImpl graphs, each with its own cached services, and objects from one are not shared
  // with the other.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module. Apart from the null check in contextModule(...), nothing is
  // validated until build(). A Builder can be reused, and each build() makes a new graph around
  // whatever module is stored at that moment.
  public static final class Builder {
    public ApplicationContextModule contextModule;

    public Builder() {
    }

    /**
     * The value passes through Preconditions.checkNotNull before it is stored. Calling this again replaces the earlier
     * module, and it returns this so calls can be chained.
     */
    public Builder contextModule(ApplicationContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * contextModule starts as null and is set only by contextModule(...). build() passes it to
     * Preconditions.checkBuilderRequirement together with the expected class before the component is created.
     */
    public AppComponents.SingletonComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      // The constructor only stores the module and wraps eleven providers, so no service is
      // created here. An exception thrown while building a service therefore surfaces later, at
      // the first get() that reaches it, not at build().
      return new SingletonCImpl(contextModule);
    }
  }

  // Creates the retained component for one SavedStateHandleHolder. singletonCImpl is fixed at
  // construction, so every retained component built from this builder shares one singleton graph.
  public static final class ActivityRetainedCBuilder implements AppComponents.ActivityRetainedComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    /**
     * Null until a(...) stores a non-null value, and build() refuses to run while it is still
     * null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores the holder after Preconditions.checkNotNull. A later call replaces it.
     */
    @Override
    public ActivityRetainedCBuilder a(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Checks the holder with Preconditions.checkBuilderRequirement before building.
     */
    @Override
    public AppComponents.ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() returns a new ActivityRetainedCImpl with its own cached
      // ActivityRetainedLifecycle. Calling build() twice does not reuse the first component.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Needs only the singleton component, because the ServiceCImpl it builds has no parent other
  // than SingletonCImpl.
  public static final class ServiceCBuilder implements AppComponents.ServiceComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder a(Service service) {
      // checkNotNull throws NullPointerException on a null argument, so a null service is rejected
      // here at a(...). Never calling a(...) at all is rejected later, at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Checks the service with Preconditions.checkBuilderRequirement before building.
     */
    @Override
    public AppComponents.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // The deepest builder in the tree. It carries all four ancestor components, so the
  // ViewWithFragmentCImpl it builds is linked to the singleton, retained, activity and fragment
  // components at once.
  public static final class ViewWithFragmentCBuilder implements AppComponents.ViewWithFragmentComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder a(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks the view with Preconditions.checkBuilderRequirement before building.
     */
    @Override
    public AppComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Like FragmentCBuilder, but for a View attached directly to an activity. It carries the
  // singleton, retained and activity components and no fragment.
  public static final class ViewCBuilder implements AppComponents.ViewComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder a(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks the view with Preconditions.checkBuilderRequirement before building.
     */
    @Override
    public AppComponents.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Returned by ActivityCImpl.f(). All fragment components built through it share the activity,
  // retained and singleton components passed in here.
  public static final class FragmentCBuilder implements AppComponents.FragmentComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder a(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Checks the fragment with Preconditions.checkBuilderRequirement before building.
     */
    @Override
    public AppComponents.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Requires two arguments, which a(...) and b(...) can set in either order. Because build()
  // checks the handle first, a builder with neither argument set fails on SavedStateHandle before
  // the lifecycle is checked.
  public static final class ViewModelCBuilder implements AppComponents.ViewModelComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder a(SavedStateHandle handle) {
      // Stores the handle that ViewModelCImpl keeps and later gives to the view models whose
      // constructors take one.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder b(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the handle first and then the lifecycle, both with Preconditions.checkBuilderRequirement, before the component is
     * created.
     */
    @Override
    public AppComponents.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Gets its retained parent from ActivityRetainedCImpl.a(). Activity components built under one
  // retained component therefore share that component's cached lifecycle.
  public static final class ActivityCBuilder implements AppComponents.ActivityComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder a(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Checks the activity with Preconditions.checkBuilderRequirement before building.
     */
    @Override
    public AppComponents.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Keeps only a link to the singleton component and defines no bindings or inject methods of its
  // own. Any dependency a service needs is reached through SingletonCImpl.
  public static final class ServiceCImpl extends AppComponents.ServiceComponent {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Stores its four ancestor components and defines no providers or inject methods of its own.
  public static final class ViewWithFragmentCImpl extends AppComponents.ViewWithFragmentComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Stores its three ancestors, the singleton, retained and activity components, and defines no
  // providers or inject methods of its own.
  public static final class ViewCImpl extends AppComponents.ViewComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Sits between the singleton graph and each activity and caches one ActivityRetainedLifecycle.
  // It is passed as the parent to every ActivityCBuilder and ViewModelCBuilder created beneath it,
  // so view model components tie to this retained component, not to a particular activity object.
  public static final class ActivityRetainedCImpl extends AppComponents.ActivityRetainedComponent {
    public final SingletonCImpl singletonCImpl;

    /**
     * Self-reference that initialize and a() pass on, so SwitchingProvider and ActivityCBuilder
     * receive this instance as their retained parent.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Despite its name, this provider yields an ActivityRetainedLifecycle. It stays null until
     * initialize assigns it, and b() reads it.
     */
    public Provider<ActivityRetainedLifecycle> savedStateHandleHolderProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Must run in the constructor before b() is usable, since b() dereferences the provider
      // field and that field is null until initialize assigns it.
      initialize(savedStateHandleHolderParam);

    }

    /**
     * Only one provider, id 0, passed through DoubleCheck.provider. The SavedStateHandleHolder argument is
     * accepted but this method does not read it.
     */
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.savedStateHandleHolderProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle b() {
      // DoubleCheck caches the first result. The first b() call runs case 0 of SwitchingProvider,
      // and every later call on this component returns that same lifecycle object.
      return savedStateHandleHolderProvider.get();
    }

    @Override
    public ActivityComponentBuilder a() {
      // Builds a new builder on every call and passes this retained component down. All activity
      // components built from these builders share one lifecycle and one singleton graph.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Dispatches on id, and id 0 is its only case. That case calls a static factory with no
     * arguments, and the DoubleCheck wrapping in initialize makes the call happen at most once per
     * retained component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Set once in the constructor and switched on by every get().
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only when a provider was constructed with an id other than 0. For example, id
          // 1 throws AssertionError(1) at the first get(), not at construction.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Child of ActivityCImpl. It keeps the activity component, so view-model lookups made from a
  // fragment resolve against the same activity, retained and singleton components as its host
  // activity.
  public static final class FragmentCImpl extends AppComponents.FragmentComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
      // Delegates instead of building its own factory. A fragment thus gets the activity's key map
      // and a ViewModelCBuilder tied to the activity's retained component, but each call still
      // returns a new factory object.
      return activityCImpl.a();
    }

    @Override
    public ViewWithFragmentComponentBuilder b() {
      // Passes itself as the fragment parent, so views inside this fragment reach the same
      // fragment, activity, retained and singleton components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Created per Activity through ActivityCBuilder. It hands out fragment, view and view-model
  // builders and performs MainActivity field injection.
  public static final class ActivityCImpl extends AppComponents.ActivityComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * MainActivity is the only type with an inject entry here. The call forwards to
     * injectMainActivity, which sets two fields from singletons.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
      // Combines the 31-entry key map from b() with a fresh ViewModelCBuilder, and rebuilds that
      // map on every call. The builder still needs a SavedStateHandle and a ViewModelLifecycle,
      // set through its a(...) and b(...), before its build() succeeds.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(b(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder e() {
      // Returns a new builder on each call. ViewModelCBuilder takes only the singleton and
      // retained components, so view model components built from it carry no reference to this
      // activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Rebuilt on every call, with one entry per view model. Each value comes from that view
     * model's KeyModule.provide(), and the 31 passed to b(...) equals the number of entries. The
     * RouterViewModel entry is keyed by ViewModelMembersHolder.className here and by
     * ViewModelReference.className in ViewModelCImpl.a().
     */
    @Override
    public Map<Class<?>, Boolean> b() {
      // MapBuilder collects String keys in insertion order, and a repeated key would replace the
      // earlier value. LazyClassKeyMap.of exposes that map as keyed by Class, matching lookups
      // through the class name. Both this map and the provider map in ViewModelCImpl.a() must list
      // the same view model classes.
      return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(31).put(AdviseViewModelRegistry.viewModelClassName, AdviseViewModelModule.AdviseViewModelKeyModule.provideEnabled()).put(AuthRealNameViewModelKey.className, AuthRealNameViewModelHiltModule.AuthRealNameViewModelEnabledModule.isEnabled()).put(BaseViewModelNameHolder.baseViewModelClassName, BaseViewModelModule.BaseViewModelSetModule.provideEnabled()).put(BindAlipayViewModelRegistry.className, BindAlipayViewModelHiltModule.BindAlipayViewModelEnabledModule.isEnabled()).put(BlacklistViewModelRegistry.viewModelClassName, BlacklistViewModelModule.BlacklistEnabledModule.isEnabled()).put(ContactKfViewModelKey.className, ContactKfViewModelModules.KeyModule.provide()).put(DeleteAccountViewModelRegistry.className, DeleteAccountViewModelModule.DeleteAccountViewModelProvidesModule.provideEnabled()).put(FansFocusViewModelNameHolder.fansFocusViewModelClassName, FansFocusViewModelModule.FansFocusViewModelSetModule.provideEnabled()).put(ForgetPasswordViewModelRef.className, ForgetPasswordViewModelHiltModule.ForgetPasswordViewModelEnabledModule.isEnabled()).put(HomeViewModelRegistry.viewModelClassName, HomeViewModelModule.HomeViewModelKeyModule.provideEnabled()).put(IntroductionViewModelKeyHolderCopy.className, IntroductionViewModelHiltModule.IntroductionViewModelEnabledModule.isEnabled()).put(InviteViewModelKey.className, InviteViewModelModules.KeyModule.provide()).put(LoginViewModelHolder2.loginViewModelClassName, LoginViewModelModule.LoginViewModelProvidesModule.provideEnabled()).put(MainViewModelClassRef.className, MainViewModelHiltModule.MainViewModelEnabledModule.isEnabled()).put(MemberViewModelRegistry.viewModelClassName, MemberViewModelModule.MemberViewModelKeyModule.provideEnabled()).put(MyWalletViewModelHolder.className, MyWalletViewModelHiltModule.MyWalletViewModelEnabledModule.isEnabled()).put(PersonalDetailViewModelRegistry.className, PersonalDetailViewModelModule.PersonalDetailViewModelProvidesModule.provideEnabled()).put(ProfileViewModelNameHolder.profileViewModelClassName, ProfileViewModelModule.ProfileViewModelSetModule.provideEnabled()).put(PubDynamicViewModelRegistry.className, PubDynamicViewModelHiltModule.PubDynamicViewModelEnabledModule.isEnabled()).put(RealPersonAuthViewModelRegistry.viewModelClassName, RealPersonAuthViewModelModule.RealPersonAuthKeyModule.provideEnabled()).put(ReportViewModelKey.className, ReportViewModelModules.KeyModule.provide()).put(ViewModelMembersHolder.className, RouterViewModelModule.EnabledKeyModule.provideEnabled()).put(SelfIntroductionEditViewModelRegistry.className, SelfIntroductionEditViewModelHiltModule.KeyModule.provide()).put(SettingViewModelNameHolder.settingViewModelClassName, SettingViewModelModule.SettingViewModelSetModule.provideEnabled()).put(SignUpStep1ViewModelHolder.className, SignUpStep1ViewModelHiltModule.SignUpStep1ViewModelEnabledModule.isEnabled()).put(SignUpStep2ViewModelRegistry.viewModelClassName, SignUpStep2ViewModelModule.SignUpStep2KeyModule.provideEnabled()).put(SignUpViewModelHolder.className, SignUpViewModelHiltModule.SignUpViewModelEnabledModule.isEnabled()).put(SocialCircleViewModelRegistry.className, SocialCircleViewModelModule.SocialCircleViewModelProvidesModule.provideEnabled()).put(SplashViewModelRef.className, SplashViewModelModule.SplashViewModelSetModule.provideEnabled()).put(UploadUserGalleryViewModelRegistry.className, UploadUserGalleryViewModelModule.UploadUserGalleryEnabledModule.isEnabled()).put(VisitorLogViewModelKeyHolderCopy.className, VisitorLogViewModelModule.VisitorLogKeyModule.provideEnabled()).build());
    }

    @Override
    public ViewComponentBuilder c() {
      // Gives views attached directly to the activity the same three ancestors, with a new builder
      // per call.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder f() {
      // Returns a new builder on each call. Every FragmentCImpl built from these builders shares
      // this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The network monitor is set before the app update utils. The second get() may be the first
     * request for AppUpdateUtils and then also builds ApiService, OkHttpClient and
     * Moshi.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectNetworkMonitor(instance, singletonCImpl.storeProvider.get());
      MainActivity_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      // Returns the instance it received. Both fields now point at singleton objects shared with
      // every other reader of storeProvider and appUpdateUtils; for example, RouterViewModel's
      // constructor gets the same NetworkMonitor.
      return instance;
    }
  }

  // Created by ViewModelCBuilder.build() with one SavedStateHandle. It holds one provider per view
  // model class, ids 0 to 30, plus the handle that three of those view models take in their
  // constructors.
  public static final class ViewModelCImpl extends AppComponents.ViewModelComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read only through getSavedStateHandle, by cases 16, 20 and 27 of SwitchingProvider. Every
     * view model built from this component that takes a handle receives this same object.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Self-reference given to every SwitchingProvider, so its get() can call this component's
     * inject methods through the static bind methods.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider field per view model. Field order follows ids 0 to 30, and for each id the
     * switch in SwitchingProvider and the entries in both key maps must name the same class.
     */
    public Provider<AdviseViewModel> adviseViewModelProvider;

    public Provider<AuthRealNameViewModel> authRealNameViewModelProvider;

    public Provider<BaseViewModel> baseViewModelProvider;

    public Provider<BindAlipayViewModel> bindAlipayViewModelProvider;

    public Provider<BlacklistViewModel> blacklistViewModelProvider;

    public Provider<ContactKfViewModel> contactKfViewModelProvider;

    public Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    public Provider<FansFocusViewModel> fansFocusViewModelProvider;

    public Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<IntroductionViewModel> introductionViewModelProvider;

    public Provider<InviteViewModel> inviteViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<MemberViewModel> memberViewModelProvider;

    public Provider<MyWalletViewModel> myWalletViewModelProvider;

    public Provider<PersonalDetailViewModel> personalDetailViewModelProvider;

    public Provider<ProfileViewModel> profileViewModelProvider;

    public Provider<PubDynamicViewModel> pubDynamicViewModelProvider;

    public Provider<RealPersonAuthViewModel> realPersonAuthViewModelProvider;

    public Provider<ReportViewModel> reportViewModelProvider;

    public Provider<RouterViewModel> routerViewModelProvider;

    public Provider<SelfIntroductionEditViewModel> selfIntroductionEditViewModelProvider;

    public Provider<SettingViewModel> settingViewModelProvider;

    public Provider<SignUpStep1ViewModel> signUpStep1ViewModelProvider;

    public Provider<SignUpStep2ViewModel> signUpStep2ViewModelProvider;

    public Provider<SignUpViewModel> signUpViewModelProvider;

    public Provider<SocialCircleViewModel> socialCircleViewModelProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<UploadUserGalleryViewModel> uploadUserGalleryViewModelProvider;

    public Provider<VisitorLogViewModel> visitorLogViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // initializeA fills ids 0 to 24 and initializeB fills ids 25 to 30. Neither calls get(), so
      // creating this component builds no view model and touches no singleton. Both must finish
      // before a() runs, or its map would hold null providers.
      initializeA(savedStateHandleParam, viewModelLifecycleParam);
      initializeB(savedStateHandleParam, viewModelLifecycleParam);

    }

    public final void initializeA(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These providers are stored as they are, without DoubleCheck.provider as in SingletonCImpl. Every get()
      // reruns the factory and the injection for that view model.
      this.adviseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authRealNameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bindAlipayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.blacklistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.contactKfViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fansFocusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.introductionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.inviteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.memberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.myWalletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.personalDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.pubDynamicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.realPersonAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.routerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.selfIntroductionEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.signUpStep1ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Continues the id sequence from initializeA. A view model added here needs the next free id,
     * a matching switch case, and entries in both key maps with their 31 counts raised.
     */
    public final void initializeB(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.signUpStep2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.socialCircleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.uploadUserGalleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.visitorLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> a() {
      // Each provider is raw-cast to Provider<ViewModel>. Since none is wrapped in DoubleCheck,
      // two get() calls on the same entry return two distinct, separately injected view models,
      // and any reuse has to happen in the caller.
      return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(31).put(AdviseViewModelHolder.viewModelClassName, ((Provider) adviseViewModelProvider)).put(AuthRealNameViewModelHolder.className, ((Provider) authRealNameViewModelProvider)).put(BaseViewModelHolder.baseViewModelClassName, ((Provider) baseViewModelProvider)).put(BindAlipayViewModelHolder.className, ((Provider) bindAlipayViewModelProvider)).put(BlacklistViewModelHolder.viewModelClassName, ((Provider) blacklistViewModelProvider)).put(ContactKfViewModelHolder.className, ((Provider) contactKfViewModelProvider)).put(DeleteAccountViewModelHolder.className, ((Provider) deleteAccountViewModelProvider)).put(FansFocusViewModelHolder.fansFocusViewModelClassName, ((Provider) fansFocusViewModelProvider)).put(ForgetPasswordViewModelHolder.className, ((Provider) forgetPasswordViewModelProvider)).put(HomeViewModelHolder.viewModelClassName, ((Provider) homeViewModelProvider)).put(IntroductionViewModelKeyHolder.className, ((Provider) introductionViewModelProvider)).put(InviteViewModelHolder.className, ((Provider) inviteViewModelProvider)).put(LoginViewModelHolder.className, ((Provider) loginViewModelProvider)).put(MainViewModelRef.className, ((Provider) mainViewModelProvider)).put(MemberViewModelHolder.viewModelClassName, ((Provider) memberViewModelProvider)).put(MyWalletViewModelKeyHolder.className, ((Provider) myWalletViewModelProvider)).put(PersonalDetailViewModelHolder.className, ((Provider) personalDetailViewModelProvider)).put(ProfileViewModelHolder.profileViewModelClassName, ((Provider) profileViewModelProvider)).put(PubDynamicViewModelHolder.className, ((Provider) pubDynamicViewModelProvider)).put(RealPersonAuthViewModelHolder.viewModelClassName, ((Provider) realPersonAuthViewModelProvider)).put(ReportViewModelHolder.className, ((Provider) reportViewModelProvider)).put(ViewModelReference.className, ((Provider) routerViewModelProvider)).put(SelfIntroductionEditViewModelHolder.className, ((Provider) selfIntroductionEditViewModelProvider)).put(SettingViewModelHolder.settingViewModelClassName, ((Provider) settingViewModelProvider)).put(SignUpStep1ViewModelRef.className, ((Provider) signUpStep1ViewModelProvider)).put(SignUpStep2ViewModelHolder.viewModelClassName, ((Provider) signUpStep2ViewModelProvider)).put(SignUpViewModelKeyHolder.className, ((Provider) signUpViewModelProvider)).put(SocialCircleViewModelHolder.className, ((Provider) socialCircleViewModelProvider)).put(SplashViewModelHolder.splashViewModelClassName, ((Provider) splashViewModelProvider)).put(UploadUserGalleryViewModelHolder.className, ((Provider) uploadUserGalleryViewModelProvider)).put(VisitorLogViewModelKeyHolder.className, ((Provider) visitorLogViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> b() {
      // Returns the immutable empty map on every call, because this component contributes no
      // entries to this map.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Builds one view model per get(). It constructs the object through its factory, passing any
     * constructor arguments, and then hands it to the matching bind method, which runs member
     * injection. The cast to T is unchecked, so an id that does not match the declared type fails
     * only where the caller uses the result.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction to one of 0 to 30, and it selects the switch case on every get().
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // AdviseViewModel
          // Example with id 0: the call creates the object through
          // AdviseViewModelFactory.newViewModel(). bindAdviseViewModel then runs
          // injectAdviseViewModel, which sets six fields and returns that same instance, and the
          // instance is cast to T.
          return (T) bindAdviseViewModel(viewModelCImpl, AdviseViewModelFactory.newViewModel());

          case 1: // AuthRealNameViewModel
          return (T) bindAuthRealNameViewModel(viewModelCImpl, AuthRealNameViewModelFactory.newInstance());

          case 2: // BaseViewModel
          return (T) bindBaseViewModel(viewModelCImpl, BaseViewModelFactory.newInstance());

          case 3: // BindAlipayViewModel
          return (T) bindBindAlipayViewModel(viewModelCImpl, BindAlipayViewModel_Factory.newInstance());

          case 4: // BlacklistViewModel
          return (T) bindBlacklistViewModel(viewModelCImpl, BlacklistViewModelFactory.newViewModel());

          case 5: // ContactKfViewModel
          return (T) bindContactKfViewModel(viewModelCImpl, ContactKfViewModelFactory.newInstance());

          case 6: // DeleteAccountViewModel
          return (T) bindDeleteAccountViewModel(viewModelCImpl, DeleteAccountViewModelFactory.newInstance());

          case 7: // FansFocusViewModel
          return (T) bindFansFocusViewModel(viewModelCImpl, FansFocusViewModelFactory.newInstance());

          case 8: // ForgetPasswordViewModel
          return (T) bindForgetPasswordViewModel(viewModelCImpl, ForgetPasswordViewModel_Factory.newInstance());

          case 9: // HomeViewModel
          return (T) bindHomeViewModel(viewModelCImpl, HomeViewModelFactory.newViewModel());

          case 10: // IntroductionViewModel
          return (T) bindIntroductionViewModel(viewModelCImpl, IntroductionViewModelFactory.newInstance());

          case 11: // InviteViewModel
          return (T) bindInviteViewModel(viewModelCImpl, InviteViewModelFactory.newInstance());

          case 12: // LoginViewModel
          return (T) bindLoginViewModel(viewModelCImpl, LoginViewModel_Factory.newInstance());

          case 13: // MainViewModel
          // MainViewModel takes provideContext applied to the context module as its single constructor
          // argument.
          return (T) bindMainViewModel(viewModelCImpl, MainViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getContextModule(singletonCImpl))));

          case 14: // MemberViewModel
          return (T) bindMemberViewModel(viewModelCImpl, MemberViewModelFactory.newViewModel());

          case 15: // MyWalletViewModel
          return (T) bindMyWalletViewModel(viewModelCImpl, MyWalletViewModelFactory.newInstance());

          case 16: // PersonalDetailViewModel
          // The handle and the application Context go to the constructor, and the six base members
          // are injected afterwards. This view model therefore has both constructor and field
          // dependencies.
          return (T) bindPersonalDetailViewModel(viewModelCImpl, PersonalDetailViewModel_Factory.newInstance(getSavedStateHandle(viewModelCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getContextModule(singletonCImpl))));

          case 17: // ProfileViewModel
          return (T) bindProfileViewModel(viewModelCImpl, ProfileViewModel_Factory.newInstance());

          case 18: // PubDynamicViewModel
          return (T) bindPubDynamicViewModel(viewModelCImpl, PubDynamicViewModel_Factory.newInstance());

          case 19: // RealPersonAuthViewModel
          return (T) bindRealPersonAuthViewModel(viewModelCImpl, RealPersonAuthViewModelFactory.newInstance());

          case 20: // ReportViewModel
          // Only the SavedStateHandle goes to the constructor. The six base members arrive
          // afterwards through injectReportViewModel.
          return (T) bindReportViewModel(viewModelCImpl, ReportViewModelFactory.newInstance(getSavedStateHandle(viewModelCImpl)));

          case 21: // RouterViewModel
          // The constructor takes the Context and the NetworkMonitor from storeProvider. The first
          // RouterViewModel can therefore be what creates the NetworkMonitor, via case 0 of the
          // singleton SwitchingProvider.
          return (T) bindRouterViewModel(viewModelCImpl, RouterViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getContextModule(singletonCImpl)), singletonCImpl.storeProvider.get()));

          case 22: // SelfIntroductionEditViewModel
          return (T) bindSelfIntroductionEditViewModel(viewModelCImpl, SelfIntroductionEditViewModelFactory.newInstance());

          case 23: // SettingViewModel
          return (T) bindSettingViewModel(viewModelCImpl, SettingViewModelFactory.newInstance());

          case 24: // SignUpStep1ViewModel
          return (T) bindSignUpStep1ViewModel(viewModelCImpl, SignUpStep1ViewModel_Factory.newInstance());

          case 25: // SignUpStep2ViewModel
          return (T) bindSignUpStep2ViewModel(viewModelCImpl, SignUpStep2ViewModelFactory.newInstance());

          case 26: // SignUpViewModel
          return (T) bindSignUpViewModel(viewModelCImpl, SignUpViewModelFactory.newInstance());

          case 27: // SocialCircleViewModel
          // Takes the same constructor arguments as PersonalDetailViewModel, in the same order:
          // handle first, then Context.
          return (T) bindSocialCircleViewModel(viewModelCImpl, SocialCircleViewModel_Factory.newInstance(getSavedStateHandle(viewModelCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getContextModule(singletonCImpl))));

          case 28: // SplashViewModel
          // danBaoApplication.get() runs DanBaoApplicationProvider.provide on the application
          // Context only on the first request. Later SplashViewModel instances receive that cached
          // object.
          return (T) bindSplashViewModel(viewModelCImpl, SplashViewModelFactory.newInstance(singletonCImpl.danBaoApplication.get()));

          case 29: // UploadUserGalleryViewModel
          return (T) bindUploadUserGalleryViewModel(viewModelCImpl, UploadUserGalleryViewModelFactory.newViewModel());

          case 30: // VisitorLogViewModel
          return (T) bindVisitorLogViewModel(viewModelCImpl, VisitorLogViewModelFactory.newInstance());

          // Any id outside 0 to 30 ends here. For example, a provider constructed with id 31
          // throws AssertionError(31) when get() is called, not when it is constructed.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * The six BaseViewModel members are set in one fixed order, and every inject method below that
     * uses BaseViewModel_MembersInjector repeats it. The order is repo api, other api, upload
     * manager, the Moshi passed to injectMoshi, cache cleaner, and app update utils.
     * Any of these get() calls may be the first request for its singleton and so create it here.
     */
    @CanIgnoreReturnValue
    public final AdviseViewModel injectAdviseViewModel(AdviseViewModel instance) {
      // On a first-ever call, apiService.get() runs case 2, which first runs cases 3 and 4. The
      // next line, otherApi.get(), runs case 5 and reuses the cached OkHttpClient and Moshi, so
      // cases 3 and 4 run only once overall.
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      // injectMoshi is passed the Moshi singleton. The same holder is also handed to
      // ApiService and OtherApi when they are built.
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      // If MainActivity was injected earlier, appUpdateUtils is already cached, and this line
      // returns that same object without running case 1 again.
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AuthRealNameViewModel injectAuthRealNameViewModel(AuthRealNameViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      // BaseViewModel can itself be requested through id 2, and it receives the same six members
      // as its subclasses.
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BindAlipayViewModel injectBindAlipayViewModel(BindAlipayViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BlacklistViewModel injectBlacklistViewModel(BlacklistViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ContactKfViewModel injectContactKfViewModel(ContactKfViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DeleteAccountViewModel injectDeleteAccountViewModel(DeleteAccountViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final FansFocusViewModel injectFansFocusViewModel(FansFocusViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ForgetPasswordViewModel injectForgetPasswordViewModel(ForgetPasswordViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final IntroductionViewModel injectIntroductionViewModel(IntroductionViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final InviteViewModel injectInviteViewModel(InviteViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      // Runs after the six base members. locationClient.get() creates the AMapLocationClient from
      // the application Context on the first request only; MainViewModel is the only reader.
      MainViewModel_MembersInjector.injectLocationClient(instance, singletonCImpl.locationClient.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MemberViewModel injectMemberViewModel(MemberViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      // MemberViewModel adds the IWXAPI from weChatApi after the base six. WxApiProvider runs with
      // the application Context on the first request only.
      MemberViewModelMembersInjector.injectWxApi(instance, singletonCImpl.weChatApi.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyWalletViewModel injectMyWalletViewModel(MyWalletViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PersonalDetailViewModel injectPersonalDetailViewModel(
        PersonalDetailViewModel instance) {
      // Field injection runs after case 16 has already called the constructor, so none of these
      // six members is set while the PersonalDetailViewModel constructor runs.
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PubDynamicViewModel injectPubDynamicViewModel(PubDynamicViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RealPersonAuthViewModel injectRealPersonAuthViewModel(RealPersonAuthViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ReportViewModel injectReportViewModel(ReportViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    /**
     * RouterViewModel uses its own injector and receives only the repo api and the
     * Moshi. It gets no OtherApi, UploadManager, CacheCleaner or AppUpdateUtils.
     */
    @CanIgnoreReturnValue
    public final RouterViewModel injectRouterViewModel(RouterViewModel instance) {
      RouterViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      RouterViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelfIntroductionEditViewModel injectSelfIntroductionEditViewModel(
        SelfIntroductionEditViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingViewModel injectSettingViewModel(SettingViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SignUpStep1ViewModel injectSignUpStep1ViewModel(SignUpStep1ViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SignUpStep2ViewModel injectSignUpStep2ViewModel(SignUpStep2ViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      // SignUpViewModel receives only the repo api, through its own injector. Building one creates
      // no OtherApi, UploadManager, Moshi, CacheCleaner or AppUpdateUtils on its account.
      SignUpViewModelMembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SocialCircleViewModel injectSocialCircleViewModel(SocialCircleViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    /**
     * SplashViewModel receives only the repo api and the Moshi through its own
     * injector.
     */
    @CanIgnoreReturnValue
    public final SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      SplashViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      SplashViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UploadUserGalleryViewModel injectUploadUserGalleryViewModel(
        UploadUserGalleryViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VisitorLogViewModel injectVisitorLogViewModel(VisitorLogViewModel instance) {
      BaseViewModel_MembersInjector.injectRepoApi(instance, singletonCImpl.apiService.get());
      BaseViewModel_MembersInjector.injectOtherApi(instance, singletonCImpl.otherApi.get());
      BaseViewModel_MembersInjector.injectQiniuUploadManager(instance, singletonCImpl.uploadManager.get());
      BaseViewModel_MembersInjector.injectMoshi(instance, singletonCImpl.userSessionHolder.get());
      BaseViewModel_MembersInjector.injectCacheCleaner(instance, singletonCImpl.cacheCleaner.get());
      BaseViewModel_MembersInjector.injectAppUpdateUtils(instance, singletonCImpl.appUpdateUtils.get());
      return instance;
    }

    /**
     * Each bind method is a static pass-through to the component's inject method, so the switch
     * cases can reach instance methods through the viewModelCImpl they hold. Each returns the same
     * object it received.
     */
    public static AdviseViewModel bindAdviseViewModel(ViewModelCImpl viewModelCImpl,
        AdviseViewModel instance) {
      return viewModelCImpl.injectAdviseViewModel(instance);
    }

    public static AuthRealNameViewModel bindAuthRealNameViewModel(ViewModelCImpl viewModelCImpl,
        AuthRealNameViewModel instance) {
      return viewModelCImpl.injectAuthRealNameViewModel(instance);
    }

    public static BaseViewModel bindBaseViewModel(ViewModelCImpl viewModelCImpl,
        BaseViewModel instance) {
      return viewModelCImpl.injectBaseViewModel(instance);
    }

    public static BindAlipayViewModel bindBindAlipayViewModel(ViewModelCImpl viewModelCImpl,
        BindAlipayViewModel instance) {
      return viewModelCImpl.injectBindAlipayViewModel(instance);
    }

    public static BlacklistViewModel bindBlacklistViewModel(ViewModelCImpl viewModelCImpl,
        BlacklistViewModel instance) {
      return viewModelCImpl.injectBlacklistViewModel(instance);
    }

    public static ContactKfViewModel bindContactKfViewModel(ViewModelCImpl viewModelCImpl,
        ContactKfViewModel instance) {
      return viewModelCImpl.injectContactKfViewModel(instance);
    }

    public static DeleteAccountViewModel bindDeleteAccountViewModel(ViewModelCImpl viewModelCImpl,
        DeleteAccountViewModel instance) {
      return viewModelCImpl.injectDeleteAccountViewModel(instance);
    }

    public static FansFocusViewModel bindFansFocusViewModel(ViewModelCImpl viewModelCImpl,
        FansFocusViewModel instance) {
      return viewModelCImpl.injectFansFocusViewModel(instance);
    }

    public static ForgetPasswordViewModel bindForgetPasswordViewModel(
        ViewModelCImpl viewModelCImpl, ForgetPasswordViewModel instance) {
      return viewModelCImpl.injectForgetPasswordViewModel(instance);
    }

    public static HomeViewModel bindHomeViewModel(ViewModelCImpl viewModelCImpl,
        HomeViewModel instance) {
      return viewModelCImpl.injectHomeViewModel(instance);
    }

    public static IntroductionViewModel bindIntroductionViewModel(ViewModelCImpl viewModelCImpl,
        IntroductionViewModel instance) {
      return viewModelCImpl.injectIntroductionViewModel(instance);
    }

    public static InviteViewModel bindInviteViewModel(ViewModelCImpl viewModelCImpl,
        InviteViewModel instance) {
      return viewModelCImpl.injectInviteViewModel(instance);
    }

    public static LoginViewModel bindLoginViewModel(ViewModelCImpl viewModelCImpl,
        LoginViewModel instance) {
      return viewModelCImpl.injectLoginViewModel(instance);
    }

    public static MainViewModel bindMainViewModel(ViewModelCImpl viewModelCImpl,
        MainViewModel instance) {
      return viewModelCImpl.injectMainViewModel(instance);
    }

    public static MemberViewModel bindMemberViewModel(ViewModelCImpl viewModelCImpl,
        MemberViewModel instance) {
      return viewModelCImpl.injectMemberViewModel(instance);
    }

    public static MyWalletViewModel bindMyWalletViewModel(ViewModelCImpl viewModelCImpl,
        MyWalletViewModel instance) {
      return viewModelCImpl.injectMyWalletViewModel(instance);
    }

    public static PersonalDetailViewModel bindPersonalDetailViewModel(
        ViewModelCImpl viewModelCImpl, PersonalDetailViewModel instance) {
      return viewModelCImpl.injectPersonalDetailViewModel(instance);
    }

    public static ProfileViewModel bindProfileViewModel(ViewModelCImpl viewModelCImpl,
        ProfileViewModel instance) {
      return viewModelCImpl.injectProfileViewModel(instance);
    }

    public static PubDynamicViewModel bindPubDynamicViewModel(ViewModelCImpl viewModelCImpl,
        PubDynamicViewModel instance) {
      return viewModelCImpl.injectPubDynamicViewModel(instance);
    }

    public static RealPersonAuthViewModel bindRealPersonAuthViewModel(ViewModelCImpl viewModelCImpl,
        RealPersonAuthViewModel instance) {
      return viewModelCImpl.injectRealPersonAuthViewModel(instance);
    }

    public static ReportViewModel bindReportViewModel(ViewModelCImpl viewModelCImpl,
        ReportViewModel instance) {
      return viewModelCImpl.injectReportViewModel(instance);
    }

    public static RouterViewModel bindRouterViewModel(ViewModelCImpl viewModelCImpl,
        RouterViewModel instance) {
      return viewModelCImpl.injectRouterViewModel(instance);
    }

    public static SelfIntroductionEditViewModel bindSelfIntroductionEditViewModel(
        ViewModelCImpl viewModelCImpl, SelfIntroductionEditViewModel instance) {
      return viewModelCImpl.injectSelfIntroductionEditViewModel(instance);
    }

    public static SettingViewModel bindSettingViewModel(ViewModelCImpl viewModelCImpl,
        SettingViewModel instance) {
      return viewModelCImpl.injectSettingViewModel(instance);
    }

    public static SignUpStep1ViewModel bindSignUpStep1ViewModel(ViewModelCImpl viewModelCImpl,
        SignUpStep1ViewModel instance) {
      return viewModelCImpl.injectSignUpStep1ViewModel(instance);
    }

    public static SignUpStep2ViewModel bindSignUpStep2ViewModel(ViewModelCImpl viewModelCImpl,
        SignUpStep2ViewModel instance) {
      return viewModelCImpl.injectSignUpStep2ViewModel(instance);
    }

    public static SignUpViewModel bindSignUpViewModel(ViewModelCImpl viewModelCImpl,
        SignUpViewModel instance) {
      return viewModelCImpl.injectSignUpViewModel(instance);
    }

    public static SocialCircleViewModel bindSocialCircleViewModel(ViewModelCImpl viewModelCImpl,
        SocialCircleViewModel instance) {
      return viewModelCImpl.injectSocialCircleViewModel(instance);
    }

    public static SplashViewModel bindSplashViewModel(ViewModelCImpl viewModelCImpl,
        SplashViewModel instance) {
      return viewModelCImpl.injectSplashViewModel(instance);
    }

    public static UploadUserGalleryViewModel bindUploadUserGalleryViewModel(
        ViewModelCImpl viewModelCImpl, UploadUserGalleryViewModel instance) {
      return viewModelCImpl.injectUploadUserGalleryViewModel(instance);
    }

    public static VisitorLogViewModel bindVisitorLogViewModel(ViewModelCImpl viewModelCImpl,
        VisitorLogViewModel instance) {
      return viewModelCImpl.injectVisitorLogViewModel(instance);
    }

    /**
     * Static accessor that cases 16, 20 and 27 use to read the handle stored at construction.
     */
    public static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.savedStateHandle;
    }
  }

  // Root of the graph, with one instance per Builder.build(). Each of its eleven providers is
  // wrapped in DoubleCheck, so each service is created at most once per SingletonCImpl and shared
  // by every component below it.
  public static final class SingletonCImpl extends AppComponents.SingletonComponent {
    /**
     * Source of the application Context. Every binding that takes a Context calls provideContext
     * on this module through getContextModule.
     */
    public final ApplicationContextModule contextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Yields the NetworkMonitor built by case 0. It is read by injectMainActivity and by case 21,
     * which builds RouterViewModel.
     */
    public Provider<NetworkMonitor> storeProvider;

    /**
     * Read by MainActivity injection and by each view model that uses the six-member base
     * injector. Creating it pulls in ApiService first.
     */
    public Provider<AppUpdateUtils> appUpdateUtils;

    /**
     * The one binding that every view model here reads, including RouterViewModel, SignUpViewModel
     * and SplashViewModel through their own injectors.
     */
    public Provider<ApiService> apiService;

    /**
     * Read only by cases 2 and 5, never directly by a view model or an activity.
     */
    public Provider<OkHttpClient> okHttpClient;

    /**
     * Holds the Moshi from UserSessionHolderProvider.provide(). It is read by ApiService, OtherApi
     * and every view model except SignUpViewModel.
     */
    public Provider<Moshi> userSessionHolder;

    /**
     * Built from the same client and Moshi as ApiService, and read only through the six-member
     * base injector.
     */
    public Provider<OtherApi> otherApi;

    public Provider<UploadManager> uploadManager;

    public Provider<CacheCleaner> cacheCleaner;

    /**
     * Read only by injectMainViewModel in this code.
     */
    public Provider<AMapLocationClient> locationClient;

    /**
     * Read only by injectMemberViewModel.
     */
    public Provider<IWXAPI> weChatApi;

    /**
     * Read only by case 28, to construct SplashViewModel.
     */
    public Provider<DanBaoApplication> danBaoApplication;

    public SingletonCImpl(ApplicationContextModule contextModuleParam) {
      this.contextModule = contextModuleParam;
      // initialize runs inside the constructor, so every provider field is set before
      // Builder.build() returns this component.
      initialize(contextModuleParam);

    }

    /**
     * Static accessor that the switching providers and ViewModelCImpl use to reach the module
     * stored at construction.
     */
    public static ApplicationContextModule getContextModule(SingletonCImpl singletonCImpl) {
      return singletonCImpl.contextModule;
    }

    /**
     * Line order here does not affect correctness. A SwitchingProvider only stores an id, and it
     * resolves dependencies by reading these fields at get() time, which cannot happen before the
     * constructor returns.
     */
    public final void initialize(final ApplicationContextModule contextModuleParam) {
      this.storeProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 0));
      this.appUpdateUtils = DoubleCheck.provider(new SwitchingProvider<AppUpdateUtils>(singletonCImpl, 1));
      this.apiService = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 2));
      this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.userSessionHolder = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 4));
      this.otherApi = DoubleCheck.provider(new SwitchingProvider<OtherApi>(singletonCImpl, 5));
      this.uploadManager = DoubleCheck.provider(new SwitchingProvider<UploadManager>(singletonCImpl, 6));
      this.cacheCleaner = DoubleCheck.provider(new SwitchingProvider<CacheCleaner>(singletonCImpl, 7));
      this.locationClient = DoubleCheck.provider(new SwitchingProvider<AMapLocationClient>(singletonCImpl, 8));
      this.weChatApi = DoubleCheck.provider(new SwitchingProvider<IWXAPI>(singletonCImpl, 9));
      this.danBaoApplication = DoubleCheck.provider(new SwitchingProvider<DanBaoApplication>(singletonCImpl, 10));
    }

    @Override
    public void inject(DanBaoApplication danBaoApplication) {
    }

    @Override
    public Set<Boolean> c() {
      // Returns the immutable empty set, because no Boolean entries are contributed here.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder d() {
      // Each call makes a builder bound to this singleton component. Every retained component
      // built from these builders shares all eleven cached services.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder a() {
      // Every ServiceCImpl built through the returned builder points to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Builds every singleton-level binding through one class, keyed by id 0 to 10. In initialize
     * each instance is passed to DoubleCheck.provider before it is stored in its field.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // NetworkMonitor
          // Needs only the application Context, so this case does not trigger any other case.
          return (T) NetworkMonitorProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(getContextModule(singletonCImpl)));

          // A first request for AppUpdateUtils also pulls ApiService, which pulls OkHttpClient and
          // Moshi. So one get() here can run cases 1, 2, 3 and 4 in turn.
          case 1: // AppUpdateUtils
          return (T) AppUpdateUtilsProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(getContextModule(singletonCImpl)), singletonCImpl.apiService.get());

          case 2: // ApiService
          // Java evaluates arguments left to right. On a first call, okHttpClient.get() therefore
          // runs case 3 before userSessionHolder.get() runs case 4.
          return (T) ApiServiceProvider.provide(singletonCImpl.okHttpClient.get(), singletonCImpl.userSessionHolder.get());

          case 3: // OkHttpClient
          // Takes no arguments, so the client depends on neither the Context nor any other
          // binding. ApiService and OtherApi share this single instance.
          return (T) OkHttpClientProvider.provide();

          case 4: // Moshi
          return (T) UserSessionHolderProvider.provide();

          case 5: // OtherApi
          // Uses the same two inputs as ApiService, so both API objects share one HTTP client and
          // one Moshi. If ApiService was created first, this case runs only
          // OtherApiProvider.provide.
          return (T) OtherApiProvider.provide(singletonCImpl.okHttpClient.get(), singletonCImpl.userSessionHolder.get());

          case 6: // UploadManager
          // Has no dependencies. It is read through uploadManager by each view model that uses the
          // base injector.
          return (T) UploadManagerProvider.provide();

          case 7: // CacheCleaner
          // The Context passed here comes from the same module as in cases 0, 8, 9 and 10, so all
          // these services receive one application Context.
          return (T) CacheCleanerProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(getContextModule(singletonCImpl)));

          case 8: // AMapLocationClient
          return (T) LocationClientProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(getContextModule(singletonCImpl)));

          case 9: // IWXAPI
          return (T) WxApiProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(getContextModule(singletonCImpl)));

          case 10: // DanBaoApplication
          return (T) DanBaoApplicationProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(getContextModule(singletonCImpl)));

          // Ids outside 0 to 10 end here. For example, id 11 throws AssertionError(11) at get(),
          // not at construction.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
