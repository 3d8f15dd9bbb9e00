/*
 * Holds one lazily built, shared pair of executors: a ten-thread pool for disk work and an
 * executor that posts tasks to the Android main thread. getInstance checks sInstance, then checks
 * it again while holding LOCK before building it.
 */
package app.files;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {

  public final ExecutorService diskIO;

  public final Executor mainThread;

  public static final Object LOCK = new Object();

  public static AppExecutors sInstance;

  public AppExecutors(ExecutorService diskIO, MainThreadExecutor mainThreadExecutor) {
    this.diskIO = diskIO;
    this.mainThread = mainThreadExecutor;
  }

  public static AppExecutors getInstance() {
    if (sInstance == null) {
      synchronized (LOCK) {
        if (sInstance == null) {
          ExecutorService diskIO = Executors.newFixedThreadPool(10);
          Executor networkIO = Executors.newFixedThreadPool(3);
          sInstance = new AppExecutors(diskIO, new MainThreadExecutor());
        }
      }
    }
    return sInstance;
  }

  public static final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable command) {
      // Posting queues the task on the main looper, so it runs later on the UI thread even when
      // execute is called from that thread.
      handler.post(command);
    }
  }
}
