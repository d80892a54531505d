/*
 * Holds a failed task until clear is called. If it is garbage collected while still holding one,
 * its finalizer passes that task's error, wrapped in UnobservedTaskException, to the global
 * handler.
 */
package unnamed;

import bolts.UnobservedTaskException;

class UnobservedErrorNotifier {
  private Task<?> task;

  public UnobservedErrorNotifier(Task<?> task) {
    this.task = task;
  }

  public void clear() {
    this.task = null;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      Task<?> scheduledTask = this.task;
      if (scheduledTask != null) {
        Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
        if (handler != null) {
          handler.onUnobservedException(scheduledTask, new UnobservedTaskException(scheduledTask.getError()));
        }
      }
    } finally {
      super.finalize();
    }
  }
}
