/*
 * Stand-in for a media-queue client of Google Play services, which can't be had: only the members
 * PageLoadTask and PageLoadRetryTask call.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzayr;

import org.json.JSONObject;

import java.io.IOException;

class PageCacheClient {
	/** Held while a task talks to the transport. */
	final Object lock = new Object();
	final Transport client;

	PageCacheClient(Transport client) {
		this.client = client;
	}

	/** Carries a queue request; one that takes the request leaves the task's result to it. */
	interface Transport {
		void load(ApiRequest request, int startIndex, long startTime, JSONObject customData, int step,
				Integer lastItemId, JSONObject payload) throws IOException, zzayr;
	}

	/** A task of the client: performRequest runs it, finish gives it its result. */
	abstract static class RequestTask {
		protected final ApiRequest request;
		Status result;

		RequestTask(ApiRequest request) {
			this.request = request;
		}

		protected abstract void performRequest(Response response);

		Status createResult(Status status) {
			return status;
		}

		void finish(Status result) {
			this.result = result;
		}
	}
}
