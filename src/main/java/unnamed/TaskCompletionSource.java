/*
 * Producer side of a Task: it holds one pending task and completes it with a result, an error or a
 * cancellation through the task's package-private trySet methods.
 */
package unnamed;

public class TaskCompletionSource<TResult> {
  private final Task<TResult> task = new Task<>();

  public Task<TResult> getTask() {
    return task;
  }

  public boolean trySetError(Exception error) {
    return task.trySetError(error);
  }

  public boolean trySetResult(TResult result) {
    return task.trySetResult(result);
  }

  /**
   * The set methods throw IllegalStateException when the task is already completed, where the try
   * forms return false instead.
   */
  public void setError(Exception error) {
    if (!trySetError(error)) {
      throw new IllegalStateException("Cannot set the error on a completed task.");
    }
  }

  public void setResult(TResult result) {
    if (!trySetResult(result)) {
      throw new IllegalStateException("Cannot set the result of a completed task.");
    }
  }

  public boolean trySetCancelled() {
    return task.trySetCancelled();
  }

  public void setCancelled() {
    if (!trySetCancelled()) {
      throw new IllegalStateException("Cannot cancel a completed task.");
    }
  }
}
