package unnamed;

/**
 * Work that runs once a task has completed, given that task; what it returns completes the task
 * that Task's continueWith and onSuccess methods hand back.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
  TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
