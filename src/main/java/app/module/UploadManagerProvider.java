/*
 * Static factory, taking no inputs, that returns the Qiniu UploadManager created by the app
 * module.
 */
package app.module;

import com.evnomex.danbao.module.AppModule;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.Preconditions;

/**
 * The singleton component's provider of UploadManager: AppModule.provideUploadManager.
 */
public final class UploadManagerProvider {
  private UploadManagerProvider() {
  }

  public static UploadManager provide() {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUploadManager());
  }
}
