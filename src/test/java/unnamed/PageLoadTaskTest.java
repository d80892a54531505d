/*
 * Checks that PageLoadTask and PageLoadRetryTask hand the same request and payload objects to the
 * PageCacheClient transport, with step -1 for the load and +1 for the retry. When the transport
 * returns normally, the task's result stays null. When the transport throws IOException or zzayr,
 * the task finishes with status code 2100.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.zzayr;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PageLoadTaskTest {
	private final ApiRequest request = new ApiRequest();
	private final JSONObject payload = new JSONObject();

	@Test
	public void pageLoadStepsBackAndFinishesWith2100WhenTheTransportFails() {
		// A one-element array lets the lambda record the step argument, since a lambda cannot
		// assign to a local variable.
		int[] step = new int[1];
		PageCacheClient taking = new PageCacheClient((r, index, time, data, s, last, p) -> {
			assertSame(request, r);
			assertSame(payload, p);
			step[0] = s;
		});
		PageLoadTask taken = new PageLoadTask(taking, request, payload);
		taken.performRequest(new Response());
		assertEquals(-1, step[0]);
		// A transport that takes the request is left to set the result itself, so the task does
		// not set one.
		assertNull(taken.result);

		PageLoadTask failed = new PageLoadTask(new PageCacheClient((r, index, time, data, s, last, p) -> {
			throw new IOException("offline");
		}), request, payload);
		failed.performRequest(new Response());
		assertEquals(2100, failed.result.getStatusCode());
	}

	@Test
	public void pageLoadRetryStepsForwardAndFinishesWith2100WhenTheTransportFails() {
		int[] step = new int[1];
		PageLoadRetryTask taken = new PageLoadRetryTask(new PageCacheClient((r, index, time, data, s, last, p) -> step[0] = s), request, payload);
		taken.performRequest(new Response());
		assertEquals(1, step[0]);
		assertNull(taken.result);

		// zzayr is the stub's checked transport exception; this shows the retry task maps it to
		// 2100 just as the load task maps IOException.
		PageLoadRetryTask failed = new PageLoadRetryTask(new PageCacheClient((r, index, time, data, s, last, p) -> {
			throw new zzayr("refused");
		}), request, payload);
		failed.performRequest(new Response());
		assertEquals(2100, failed.result.getStatusCode());
	}
}
