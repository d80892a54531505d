/*
 * Exercises the Task API: completing a task once through TaskCompletionSource, Task.create and the
 * static factories; continueWith, continueWithTask and onSuccess; background and main-thread
 * executors; cancellation tokens; and the unobserved-error handler. Under Robolectric, work posted
 * to the main looper only runs when the test idles it, so asynchronous cases go through await.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bolts.UnobservedTaskException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

	/**
	 * Polls up to 500 times, sleeping 10 ms each time, so about 5 s in all. Each pass idles the
	 * main looper so that uiExecutor work can run. If the task has not completed by then,
	 * assertTrue fails the test.
	 */
	private static <T> T await(Task<T> task) throws InterruptedException {
		for (int i = 0; i < 500 && !task.isCompleted(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(task.isCompleted());
		return task.getResult();
	}

	@Test
	public void resultsAndErrorsCompleteATaskOnce() {
		TaskCompletionSource<String> source = new TaskCompletionSource<>();
		source.setResult("done");
		assertEquals("done", source.getTask().getResult());
		// Once a result is set, trySetError returns false and setCancelled throws
		// IllegalStateException, so a task completes only once.
		assertFalse(source.trySetError(new Exception()));
		try {
			source.setCancelled();
			fail();
		} catch (IllegalStateException expected) {
		}

		Exception error = new Exception("failed");
		Task<String> failed = Task.forError(error);
		assertTrue(failed.isFaulted());
		assertSame(error, failed.getError());
		assertEquals(Integer.valueOf(7), Task.forResult(7).getResult());
		// forResult(true) gives the identical task instance on each call, so boolean results share
		// one cached task.
		assertSame(Task.forResult(true), Task.forResult(true));
		Task<String>.Completer completer = Task.create();
		completer.setResult("made");
		assertEquals("made", completer.getTask().getResult());
	}

	@Test
	public void continueWithRunsOnCompletionAndCatchesItsError() {
		TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
		// Both continuations are registered before the source completes. They run during
		// setResult(21), which is why their results can be read straight afterwards without await.
		Task<Integer> doubled = source.getTask().continueWith(task -> task.getResult() * 2);
		Task<Integer> thrown = source.getTask().continueWith(task -> {
			throw new IllegalArgumentException("bad");
		});
		assertFalse(doubled.isCompleted());

		source.setResult(21);
		assertEquals(Integer.valueOf(42), doubled.getResult());
		// A continuation that throws does not propagate the exception; its task becomes faulted
		// with that exception as its error.
		assertTrue(thrown.getError() instanceof IllegalArgumentException);
	}

	@Test
	public void continuationTasksRunOnTheBackgroundAndTheMainThread() throws Exception {
		AtomicReference<Thread> background = new AtomicReference<>();
		Task<String> fromBackground = Task.forResult("a").continueWithTask(task -> {
			background.set(Thread.currentThread());
			return Task.forResult(task.getResult() + "b");
		}, Task.executor);
		assertEquals("ab", await(fromBackground));
		// Task.executor ran the continuation on a thread other than the test thread.
		assertFalse(background.get() == Thread.currentThread());

		AtomicReference<Thread> ui = new AtomicReference<>();
		Task<String> onUi = Task.forResult("c").onSuccessTask(task -> {
			ui.set(Thread.currentThread());
			return Task.forResult(task.getResult() + "d");
		}, Task.uiExecutor, null);
		assertEquals("cd", await(onUi));
		// uiExecutor posts to the main looper, so the continuation ran only because await idled
		// that looper.
		assertSame(Looper.getMainLooper().getThread(), ui.get());
	}

	@Test
	public void onSuccessPassesErrorsAndCancellationOn() throws Exception {
		AtomicBoolean ran = new AtomicBoolean();
		Exception error = new Exception("failed");
		Task<Object> afterError = Task.forError(error).onSuccess(task -> ran.getAndSet(true));
		await(afterError);
		assertSame(error, afterError.getError());

		Task<Object> afterCancel = Task.getCancelledTask().onSuccess(task -> ran.getAndSet(true));
		await(afterCancel);
		assertTrue(afterCancel.isCancelled());
		// onSuccess skips its continuation for a faulted or a cancelled task and passes on the
		// same error or the cancellation. ran stays false through both cases.
		assertFalse(ran.get());

		assertEquals("ok!", await(Task.forResult("ok").onSuccess(task -> task.getResult() + "!")));
	}

	@Test
	public void aCancelledTokenCancelsInsteadOfRunning() {
		CancellationToken token = new CancellationToken();
		token.cancel();
		AtomicBoolean ran = new AtomicBoolean();
		// The immediate executor runs the continuation inline, so the outcome of the
		// already-cancelled token is visible without await.
		Task<Boolean> task = Task.forResult(1).continueWithCancellation(t -> ran.getAndSet(true), BoltExecutors.immediate(), token);

		assertTrue(task.isCancelled());
		assertFalse(ran.get());
	}

	@Test
	public void anErrorNeverReadReachesTheHandler() throws Exception {
		AtomicReference<UnobservedTaskException> reported = new AtomicReference<>();
		Task.setUnobservedExceptionHandler((task, e) -> reported.set(e));
		try {
			// The "lost" task's error is never read, while the "read" task's error is read through
			// getError. The handler is therefore expected to receive only "lost".
			Task.forError(new Exception("lost"));
			Task.forError(new Exception("read")).getError();
			// Tries up to 100 rounds of gc and finalization, with a 20 ms pause each, waiting for
			// the dropped task's error to reach the handler.
			for (int i = 0; i < 100 && reported.get() == null; i++) {
				System.gc();
				System.runFinalization();
				Thread.sleep(20);
			}
			assertEquals("lost", reported.get().getCause().getMessage());
		} finally {
			// The handler is static, so it is cleared in finally to keep it from reaching other
			// tests.
			Task.setUnobservedExceptionHandler(null);
		}
	}
}
