package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that runs Task's continuations on the main (UI) thread.
 */
final class MainThreadExecutors {
  private static final Executor UI_THREAD = new Executor() {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      handler.post(command);
    }
  };

  static Executor uiThread() {
    return UI_THREAD;
  }
}
