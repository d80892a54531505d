/*
 * Sends a page load for the wrapped request through the cache's client while holding the cache's
 * lock, and turns an IOException or zzayr failure into a finished result with status 2100.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class PageLoadRetryTask extends PageCacheClient.RequestTask {

  private PageCacheClient cache;
  private JSONObject payload;

  PageLoadRetryTask(PageCacheClient pageCacheClient, ApiRequest apiRequest, JSONObject object) {
    super(apiRequest);
    this.cache = pageCacheClient;
    this.payload = object;
  }

  @Override
  protected final void performRequest(Response response)
  {
    synchronized (this.cache.lock)
    {
      try
      {
        // Same call as in PageLoadTask, except that the fifth argument is 1 rather than -1.
        cache.client.load(this.request, 0, -1L, null, 1, null, payload);
        return;
      }
      // Failures fall through to the error result below.
      catch (IOException e) {}catch (zzayr e) {}
      // Reached only after a caught failure, because a successful load returns early.
      finish(createResult(new Status(2100)));
      return;
    }
  }
}
