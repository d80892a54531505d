package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors Task runs continuations on: a pool of background threads, and the calling thread.
 */
final class BoltExecutors {
  private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
  private static final Executor IMMEDIATE = new Executor() {
    @Override
    public void execute(Runnable command) {
      command.run();
    }
  };

  static ExecutorService background() {
    return BACKGROUND;
  }

  static Executor immediate() {
    return IMMEDIATE;
  }
}
