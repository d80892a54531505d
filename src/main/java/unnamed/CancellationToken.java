package unnamed;

/**
 * Asks the continuations that were given this token to cancel their task instead of running.
 */
public class CancellationToken {
  private volatile boolean cancellationRequested;

  public boolean isCancellationRequested() {
    return cancellationRequested;
  }

  public void cancel() {
    cancellationRequested = true;
  }
}
