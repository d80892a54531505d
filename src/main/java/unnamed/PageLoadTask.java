/*
 * Issues a page load for the wrapped request through the cache's client under the cache's lock; if
 * load throws IOException or zzayr, the task finishes with a status 2100 result instead.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class PageLoadTask extends PageCacheClient.RequestTask {

  private PageCacheClient cache;
  private JSONObject payload;

  PageLoadTask(PageCacheClient pageCacheClient, ApiRequest apiRequest, JSONObject object) {
    super(apiRequest);
    this.cache = pageCacheClient;
    this.payload = object;
  }

  @Override
  protected final void performRequest(Response response)
  {
    // Holding cache.lock serializes this load with PageLoadRetryTask, which locks the same object.
    synchronized (this.cache.lock)
    {
      try
      {
        cache.client.load(this.request, 0, -1L, null, -1, null, this.payload);
        return;
      }
      // Failures fall through to the error result below.
      catch (IOException e) {}catch (zzayr e) {}
      // Reached only after a caught failure; a successful load returns without calling finish
      // here.
      finish(createResult(new Status(2100)));
      return;
    }
  }
}
