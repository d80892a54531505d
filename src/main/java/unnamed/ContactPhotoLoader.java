/*
 * Fetches the photo for a phone number on a background thread, then on the UI thread shows it in
 * the given image view or hides the view when no photo comes back. Because the raw AsyncTask types
 * pass the bitmap through as Object, onPostExecute casts it back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

public class ContactPhotoLoader extends AsyncTask {
    private ImageView imageView;
    private String phoneNumber;
    private Context context;

    public ContactPhotoLoader(Context context, ImageView imageView, String phoneNumber) {
        this.imageView = imageView;
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    protected Bitmap loadPhoto(Object... params) {
        return ContactUtils.getContactPhoto(this.context, this.phoneNumber, false);
    }

    protected void showPhoto(Bitmap result) {
        // With a bitmap and a view, the view is made visible again, which undoes a GONE set for an
        // earlier record on a recycled row.
        if (result != null && this.imageView != null) {
            this.imageView.setVisibility(View.VISIBLE);
            this.imageView.setImageBitmap(result);
        } else {
            this.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadPhoto(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showPhoto((Bitmap) result);
    }
}
