/*
 * Declares the component types of the dependency graph as abstract classes, each extending one
 * Hilt component interface plus the entry-point interfaces that Hilt's runtime calls on it. Each
 * parent hands out its children's builders: the singleton component gives service and
 * activity-retained builders, and the retained one gives activity builders. The activity one gives
 * fragment, view and view-model builders, and the fragment one gives view-with-fragment builders.
 * Every named entry-point method is final and forwards to an abstract short-named method, and
 * every builder setter forwards by default to a short-named setter.
 */
package app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.DanBaoApplication_GeneratedInjector;
import com.evnomex.danbao.MainActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

/**
 * The component classes of the application's Hilt graph (what Hilt generates as
 * DanBaoApplication_HiltComponents). DaggerAppComponent implements them. Its overrides carry short
 * names (a(), b(), ...), so each class declares those and bridges Hilt's entry-point methods to them.
 */
public final class AppComponents {
  /**
   * Private, so the class only groups the nested component types and is never instantiated.
   */
  private AppComponents() {
  }

  /**
   * Root of the graph. Being a DanBaoApplication_GeneratedInjector is what lets
   * GeneratedBaseApplication cast the component it builds and call inject on the application.
   */
  public abstract static class SingletonComponent implements DanBaoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent {
    public abstract ServiceComponentBuilder a();

    /**
     * FragmentGetContextFix reads whether its fix is turned off from this set, through
     * getDisableFragmentGetContextFix below.
     */
    public abstract Set<Boolean> c();

    public abstract ActivityRetainedComponentBuilder d();

    /**
     * Final, so an implementation changes the returned builder only through a(), and that
     * implementation must keep the same short name.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      return a();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
      return c();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return d();
    }
  }

  public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      /**
       * The default service(...) below forwards here and widens the result to
       * ServiceComponentBuilder, which still offers build().
       */
      Builder a(Service service);

      @Override
      default ServiceComponentBuilder service(Service service) {
        return a(service);
      }
    }
  }

  /**
   * Sits between the singleton and each activity: SingletonComponent.retainedComponentBuilder()
   * yields its builder, and it yields activity builders and the ActivityRetainedLifecycle that
   * Hilt's retained component manager reads.
   */
  public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public abstract ActivityComponentBuilder a();

    public abstract ActivityRetainedLifecycle b();

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      return a();
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return b();
    }

    public interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * The holder reaches the component only through this setter; savedStateHandleHolder(...)
       * below is the name the Hilt interface exposes, and it forwards here.
       */
      Builder a(SavedStateHandleHolder savedStateHandleHolder);

      @Override
      default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return a(savedStateHandleHolder);
      }
    }
  }

  /**
   * Being a MainActivity_GeneratedInjector lets the activity be injected from this component; the
   * other interfaces let Hilt's runtime fetch child builders and the view-model factory inputs.
   */
  public abstract static class ActivityComponent implements MainActivity_GeneratedInjector,
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    /**
     * Hilt's view-model factory checks a requested class against these keys to decide whether to
     * build it from the graph or leave it to the default factory.
     */
    public abstract Map<Class<?>, Boolean> b();

    public abstract ViewComponentBuilder c();

    public abstract ViewModelComponentBuilder e();

    public abstract FragmentComponentBuilder f();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return a();
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
      return b();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      return e();
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      return c();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      return f();
    }

    public interface Builder extends ActivityComponentBuilder {
      Builder a(Activity activity);

      @Override
      default ActivityComponentBuilder activity(Activity activity) {
        return a(activity);
      }
    }
  }

  /**
   * One is built per ViewModel from ActivityComponent.getViewModelComponentBuilder(); its two maps
   * are where Hilt's view-model factory looks up a ViewModel class.
   */
  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Maps a ViewModel class to its provider; the assisted map below maps a class to an assisted
     * factory, typed Object since each factory has its own type.
     */
    public abstract Map<Class<?>, javax.inject.Provider<ViewModel>> a();

    public abstract Map<Class<?>, Object> b();

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return a();
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return b();
    }

    /**
     * Hilt's view-model factory sets both the SavedStateHandle and the ViewModelLifecycle before
     * build(); each named setter forwards to its short form.
     */
    public interface Builder extends ViewModelComponentBuilder {
      Builder a(SavedStateHandle handle);

      Builder b(ViewModelLifecycle viewModelLifecycle);

      @Override
      default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return a(handle);
      }

      @Override
      default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return b(viewModelLifecycle);
      }
    }
  }

  /**
   * Built from ActivityComponent.viewComponentBuilder(); views under a fragment use
   * ViewWithFragmentComponent instead.
   */
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      Builder a(View view);

      @Override
      default ViewComponentBuilder view(View view) {
        return a(view);
      }
    }
  }

  /**
   * Built per fragment from ActivityComponent.fragmentComponentBuilder(); it supplies its own
   * view-model factory inputs and the builder for views tied to the fragment.
   */
  public abstract static class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    public abstract ViewWithFragmentComponentBuilder b();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return a();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return b();
    }

    public interface Builder extends FragmentComponentBuilder {
      Builder a(Fragment fragment);

      @Override
      default FragmentComponentBuilder fragment(Fragment fragment) {
        return a(fragment);
      }
    }
  }

  /**
   * Same setter shape as ViewComponent.Builder, but reached only through
   * FragmentComponent.viewWithFragmentComponentBuilder().
   */
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      Builder a(View view);

      @Override
      default ViewWithFragmentComponentBuilder view(View view) {
        return a(view);
      }
    }
  }
}
