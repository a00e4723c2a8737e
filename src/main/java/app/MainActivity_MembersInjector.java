/*
 * Sets MainActivity's networkMonitor and appUpdateUtils fields from two providers. injectMembers
 * pulls one instance from each provider per call and passes it to the static setters, which can
 * also be called alone when an instance is already at hand.
 */
package app;

import app.network.NetworkMonitor;
import app.update.AppUpdateUtils;

import com.evnomex.danbao.MainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<NetworkMonitor> networkMonitorProvider;

  public final Provider<AppUpdateUtils> appUpdateUtilsProvider;

  public MainActivity_MembersInjector(Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.appUpdateUtilsProvider = appUpdateUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AppUpdateUtils> appUpdateUtilsProvider) {
    return new MainActivity_MembersInjector(networkMonitorProvider, appUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // networkMonitor is set first, then appUpdateUtils; get() runs once per injected activity, so
    // whether two activities share an instance depends on each provider.
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectAppUpdateUtils(instance, appUpdateUtilsProvider.get());
  }

  @InjectedFieldSignature("com.evnomex.danbao.MainActivity.networkMonitor")
  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    // The write comes from package app, so the MainActivity fields it sets must be public.
    instance.networkMonitor = networkMonitor;
  }

  @InjectedFieldSignature("com.evnomex.danbao.MainActivity.appUpdateUtils")
  public static void injectAppUpdateUtils(MainActivity instance, AppUpdateUtils appUpdateUtils) {
    instance.appUpdateUtils = appUpdateUtils;
  }
}
