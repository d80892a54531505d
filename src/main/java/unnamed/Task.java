/*
 * Represents a single asynchronous outcome: a result, an error or a cancellation. That outcome is
 * set at most once by the trySet methods, which return false once the task is completed.
 * Continuations added before completion wait in a list that the completing thread runs; those
 * added afterwards are dispatched at once. Each continuation is run on an Executor through
 * runContinuation or runAsyncContinuation, which feeds a new TaskCompletionSource whose task is
 * returned, so calls can be chained. If no one reads a task's error, an UnobservedErrorNotifier is
 * kept whose finalizer reports that error to the global handler.
 */
package unnamed;

import bolts.ExecutorException;
import bolts.UnobservedTaskException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {

  /**
   * volatile, so a handler set on one thread is seen by tasks completing on other threads.
   */
  private static volatile UnobservedExceptionHandler unobservedHandler;

  public static final ExecutorService executor = BoltExecutors.background();
  private static final Executor immediateExecutor = BoltExecutors.immediate();
  public static final Executor uiExecutor = MainThreadExecutors.uiThread();

  /**
   * Guards every field below; completion, registration of continuations and all getters
   * synchronize on it.
   */
  private final Object lock = new Object();
  private boolean completed;
  private boolean cancelled;
  private TResult result;
  private Exception error;
  private boolean errorObserved;
  /**
   * Set to null once its entries have run. No add can come after that, because the continue
   * methods check isCompleted under the same lock before adding.
   */
  private List<Continuation<TResult, Void>> continuations = new ArrayList<>();
  private UnobservedErrorNotifier unobservedNotifier;

  /**
   * Shared completed tasks. null selects the Task(TResult) constructor because null cannot be a
   * primitive boolean. The literal true in cancelledTask matches Task(boolean) exactly, so that
   * task is cancelled.
   */
  private static Task<?> nullTask = new Task<>(null);
  private static Task<Boolean> trueTask = new Task<>(Boolean.valueOf(true));
  private static Task<Boolean> falseTask = new Task<>(Boolean.valueOf(false));
  private static Task<?> cancelledTask = new Task<>(true);

  public class Completer extends TaskCompletionSource<TResult> {
    Completer() {
      super();
    }
  }

  public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
    return unobservedHandler;
  }

  public static void setUnobservedExceptionHandler(UnobservedExceptionHandler handler) {
    unobservedHandler = handler;
  }


  /**
   * Creates a completed task with the given error.
   */
  public static <TResult> Task<TResult> forError(Exception error) {
    TaskCompletionSource tcs = new TaskCompletionSource();
    tcs.setError(error);
    return tcs.getTask();
  }


  /**
   * Creates a completed task with the given value.
   */
  public static <TResult> Task<TResult> forResult(TResult value) {
    // null and Boolean values reuse the shared tasks, so forResult(true) returns the same instance
    // on every call.
    if (value == null) {
      return (Task<TResult>) nullTask;
    }
    if (value instanceof Boolean) {
      return (Task<TResult>) ((Boolean) value ? trueTask : falseTask);
    }

    TaskCompletionSource<TResult> tcs = new TaskCompletionSource<TResult>();
    tcs.setResult(value);
    return tcs.getTask();
  }

  /**
   * Creates a completion source bound to a new, not yet completed task.
   */
  public static <TResult> Task<TResult>.Completer create(){
    Task task = new Task();
    return task.new Completer();
  }

  /**
   * Runs a continuation task and propagates completion state to tcs.
   */
  private static <TContinuationResult, TResult>
  void runContinuation(
      final TaskCompletionSource<TContinuationResult> tcs,
      final Continuation<TResult, TContinuationResult> continuation,
      final Task<TResult> task,
      Executor executor,
      final CancellationToken ct) {
    try {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          // The token is checked when the runnable runs, not when it is queued, so a cancellation
          // requested in between still cancels the returned task.
          if (ct != null && ct.isCancellationRequested()) {
            tcs.setCancelled();
            return;
          }

          try {
            TContinuationResult result = continuation.then(task);
            tcs.setResult(result);
          } catch (CancellationException e) {
            tcs.setCancelled();
          } catch (Exception e) {
            tcs.setError(e);
          }
        }
      });
    } catch (Exception e) {
      // If execute itself throws, the returned task fails with an ExecutorException that wraps the
      // cause.
      tcs.setError(new ExecutorException(e));
    }
  }

  /**
   * Runs a continuation task and propagates completion state to tcs.
   */
  private static <TContinuationResult, TResult>
  void runAsyncContinuation(
      final TaskCompletionSource<TContinuationResult> tcs,
      final Continuation<TResult, Task<TContinuationResult>> continuation,
      final Task<TResult> task,
      Executor executor,
      final CancellationToken ct) {
    try {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          if (ct != null && ct.isCancellationRequested()) {
            tcs.setCancelled();
            return;
          }

          try {
            Task<TContinuationResult> result = continuation.then(task);
            // A null task from the continuation completes the returned task with null instead of
            // waiting on anything.
            if (result == null) {
              tcs.setResult(null);
            } else {
              result.continueWith(new Continuation<TContinuationResult, Void>() {
                @Override
                public Void then(Task<TContinuationResult> task) {
                  // Copies the inner task's outcome, but a cancellation requested in the meantime
                  // takes precedence over it.
                  if (ct != null && ct.isCancellationRequested()) {
                    tcs.setCancelled();
                  } else if (task.isCancelled()) {
                    tcs.setCancelled();
                  } else if (task.isFaulted()) {
                    tcs.setError(task.getError());
                  } else {
                    tcs.setResult(task.getResult());
                  }
                  return null;
                }
              });
            }
          } catch (CancellationException e) {
            tcs.setCancelled();
          } catch (Exception e) {
            tcs.setError(e);
          }
        }
      });
    } catch (Exception e) {
      tcs.setError(new ExecutorException(e));
    }
  }

  public static <TResult> Task<TResult> getCancelledTask(){
    return (Task<TResult>) cancelledTask;
  }

  /**
   * Runs all registered continuations and then drops the list.
   */
  private void runContinuations() {
    // Runs on the thread that completes the task, while it holds lock. A checked exception from a
    // continuation is wrapped in RuntimeException and, like any other exception, ends the loop and
    // propagates out of the trySet method.
    synchronized (lock) {
      for(Continuation continuation : continuations){
        try {
          continuation.then(this);
        } catch (RuntimeException e) {
          throw e;
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      continuations  = null;
    }
  }

  /**
   * Creates a continuation other task, which will be run immediately upon completion of {@code
   * this} task.
   */
  public <TContinuationResult> Task<TContinuationResult>
  continueWith(Continuation<TResult, TContinuationResult> continuation) {
    return continueWithCancellation(continuation, immediateExecutor, null);
  }

  /**
   * Creates a continuation task from other task, which will be executed on the given executor.
   */
  public <TContinuationResult> Task<TContinuationResult>
  continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation, Executor executor) {
    // Passes no token, and onSuccessTask runs the continuation on executor after any outcome:
    // success, error or cancellation.
    return onSuccessTask(continuation, executor, null);
  }

  /**
   * Creates a continuation other task, which will be executed on the given executor.
   */
  public <TContinuationResult> Task<TContinuationResult>
  continueWithCancellation(
      final Continuation<TResult, TContinuationResult> continuation,
      final Executor executor,
      final CancellationToken ct) {
    boolean completed;
    final TaskCompletionSource tcs = new TaskCompletionSource<>();

    // Checking completion and adding to the list under one lock means that a task completing at
    // the same moment either runs the new entry or is seen as completed here. The
    // already-completed case then runs outside the lock.
    synchronized (lock) {
      completed = isCompleted();
      if (!completed) {
        continuations.add(new Continuation(){
          @Override
          public Void then(Task task) {
            runContinuation(tcs, continuation, task, executor, ct);
            return null;
          }
        });
      }
    }
    if (completed) {
      runContinuation(tcs, continuation, this, executor, ct);
    }
    return tcs.getTask();
  }

  /**
   * Appends a continuation other task, which will be  run immediately upon completion of {@code
   * this} task iff {@code this} is not faulted or cancelled.
   */
  public <TContinuationResult> Task<TContinuationResult>
  onSuccess(Continuation<TResult, TContinuationResult> continuation) {
    return chainSuccess(continuation, immediateExecutor, null);
  }

  /**
   * Creates a continuation task from other task, which will be executed on the given executor.
   */
  public <TContinuationResult> Task<TContinuationResult>
  onSuccessTask(
      final Continuation<TResult, Task<TContinuationResult>> continuation,
      final Executor executor,
      final CancellationToken ct) {
    final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
    boolean completed;
    synchronized (lock) {
      completed = isCompleted();
      if (!completed) {
        continuations.add(new Continuation(){
          @Override
          public Void then(Task task) {
            runAsyncContinuation(tcs, continuation, task, executor, ct);
            return null;
          }
        });
      }
    }
    if (completed) {
      runAsyncContinuation(tcs, continuation, this, executor, ct);
    }
    return tcs.getTask();
  }

  boolean trySetError(Exception error) {
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      this.error = error;
      errorObserved = false;
      lock.notifyAll();
      runContinuations();
      // errorObserved can already be true here if a continuation run above called getError or
      // isFaulted, and only in that case is no notifier created. For example, a continuation that
      // tests isFaulted marks the error as read, so the handler is never called for this task.
      if (!errorObserved && getUnobservedExceptionHandler() != null) {
        unobservedNotifier = new UnobservedErrorNotifier(Task.this);
      }
      return true;
    }
  }

  boolean trySetResult(TResult result) {
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      this.result = result;
      lock.notifyAll();
      runContinuations();
      return true;
    }
  }

  /**
   * Runs the continuation only if this task neither failed nor was cancelled; an error or a
   * cancellation is passed on to the returned task.
   */
  public <TContinuationResult> Task<TContinuationResult> chainSuccess(
      final Continuation<TResult, TContinuationResult> continuation,
      Executor executor,
      final CancellationToken ct) {
    // The wrapper runs on the given executor. For a failed task it returns forError with the same
    // exception, and for a cancelled one it returns the shared cancelled task. Otherwise it calls
    // continueWith, and runAsyncContinuation copies that task's outcome to the returned task.
    return continueWithTask(new Continuation<TResult, Task<TContinuationResult>>(){
      @Override
      public Task<TContinuationResult> then(Task task) {
        if (ct != null && ct.isCancellationRequested()) {
          return Task.getCancelledTask();
        } else if (task.isFaulted()) {
          return Task.forError(task.getError());
        } else if (task.isCancelled()) {
          return Task.getCancelledTask();
        } else {
          return task.continueWith(continuation);
        }
      }
    }, executor);
  }

  public boolean isCompleted() {
    synchronized (lock) {
      return completed;
    }
  }

  public boolean isCancelled() {
    synchronized (lock) {
      return cancelled;
    }
  }

  public boolean isFaulted() {
    synchronized (lock) {
      // Goes through getError, so even testing isFaulted counts as observing the error.
      return getError() != null;
    }
  }

  public TResult getResult() {
    synchronized (lock) {
      return result;
    }
  }

  public Exception getError() {
    synchronized (lock) {
      if (error != null) {
        // Reading the error disarms the notifier, so its finalizer later reports nothing.
        errorObserved = true;
        if (unobservedNotifier != null) {
          unobservedNotifier.clear();
          unobservedNotifier = null;
        }
      }
      return error;
    }
  }

  /**
   * Package-private; a task made this way stays pending until one of the trySet methods completes
   * it.
   */
  Task(){
  }

  private Task(TResult result) {
    trySetResult(result);
  }

  private Task(boolean cancelled){
    if(cancelled){
      trySetCancelled();
    }else{
      trySetResult(null);
    }
  }

  boolean trySetCancelled() {
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      cancelled = true;
      lock.notifyAll();
      runContinuations();
      return true;
    }
  }

  /**
   * Receives errors of tasks that completed with an exception which was never read.
   */
  public interface UnobservedExceptionHandler {
    /**
     * Called from a finalizer when a task's exception was never observed via
     * {@link Task#getError()}, so it may fire long after the task completed.
     */
    void onUnobservedException(Task<?> t, UnobservedTaskException e);
  }
}
