/*
 * Backs a list view of call recordings of one kind, keeping every loaded record and the subset
 * that matches a text search. Records come from CallDatabase once in the constructor. They are
 * loaded again in a background task after each favorite toggle, exclusion change or delete. That
 * task swaps both lists on the UI thread and reapplies any active filter. Each row shows name,
 * time, direction, favorite state, photo and duration. Taps on a row start playback, toggle the
 * favorite, or open a popup menu to share, open the contact, call, change exclusion or delete
 * after confirmation.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorrario.app.automatic.call.recorder.FilePlayActivity;
import com.dorrario.app.automatic.call.recorder.R;
import com.dorrario.app.automatic.call.recorder.model.ComplexObject;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * ContactListAdapter - The listview adapter
 */
public class ContactListAdapter extends BaseAdapter {
    /**
     * Rows shown now; always a subset of allContacts in the same order, rebuilt by filter and
     * resetFilter.
     */
    private ArrayList<ContactInfo> visibleContacts = new ArrayList<ContactInfo>();
    /**
     * Every record loaded for this adapter's type, and the source each filter pass searches.
     */
    private ArrayList<ContactInfo> allContacts = new ArrayList<ContactInfo>();
    Activity activity;
    LayoutInflater inflater;
    /**
     * Reassigned on each getView; it carries no fields, so the row views are looked up again on
     * every bind.
     */
    ViewHolder holder;
    private CallDatabase store;
    /**
     * Lowercased search text last applied, or empty when there is none; kept so a reload can
     * reapply it.
     */
    private String filter = "";
    /**
     * Record kind passed to CallDatabase.getRecords, reused by every reload.
     */
    int type;

    public ContactListAdapter(Activity activity, int type) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        store = new CallDatabase(activity);
        this.type = type;
        // Loads synchronously on the calling thread, unlike reloadContacts, so the adapter has
        // data before the list first asks for it.
        visibleContacts.addAll(queryContacts(type));
        allContacts.addAll(visibleContacts);


    }

    /**
     * Shows the options menu when the menu button is pressed
     *
     * @param anchor  - the view that will be used to anchor the popup menu
     * @param contact - the contact info associated with that view
     */
    private void showPopupMenu(View anchor, final ContactInfo contact) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_popup, popupMenu.getMenu());
        // The contact name is the value checked against the excluded-numbers store, and
        // toggleFavorite writes that same value.
        String contactNumber = contact.getContactName();
        final boolean isFavorite = ContactUtils.containsNumber(contactNumber, store.getExcludedNumbers());

        // Retitles the fifth menu item by position, so its label follows the current exclusion
        // state; the menu resource must keep that item at index 4.
        if (isFavorite) {
            popupMenu.getMenu().getItem(4).setTitle(activity.getString(R.string.removeFromFavorites));
        } else {
            popupMenu.getMenu().getItem(4).setTitle(activity.getString(R.string.addToFavorites));
        }

        // isFavorite is captured now, so the listener toggles from the state shown when the menu
        // opened.
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(contact, isFavorite));

        popupMenu.show();
    }

    /**
     * Asks the user to confirm that they want to delete the recording
     *
     * @param contact - the contact info for the contact to be deleted
     */
    private void confirmDelete(final ContactInfo contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppCompatAlertDialogStyle));
        builder.setTitle(activity.getString(R.string.confirmDelete));
        builder.setMessage(activity.getString(R.string.areYouSureDelete));
        builder.setPositiveButton(activity.getString(android.R.string.ok), new DeleteClickListener(contact));
        builder.setNegativeButton(activity.getString(android.R.string.cancel), new CancelClickListener());
        builder.create().show();
    }

    /**
     * Toggles the favorite status of the contact
     *
     * @param contact    - the contact to toggle
     * @param isFavorite - false if the contact is not currently marked as a favorite, true otherwise
     */
    private void toggleFavorite(ContactInfo contact, boolean isFavorite) {
        // Removes or adds the contact name in the excluded-numbers store, then reloads in the
        // background so the rows reflect it.
        if (isFavorite) {
            store.removeExcludedNumber(contact.getContactName());
        } else {
            store.addExcludedNumber(contact.getContactName());
        }

        reloadContacts();
    }

    /**
     * Shortcut method to query contacts
     *
     * @param type - the kind of records to load
     * @return the records of that kind
     */
    private ArrayList<ContactInfo> queryContacts(int type) {
        // Opens its own CallDatabase on each call rather than using store.
        CallDatabase database = new CallDatabase(activity);
        return database.getRecords(type);
    }

    /**
     * Shares the recording
     *
     * @param contact - the contact being shared
     */
    private void shareRecording(ContactInfo contact) {
        shareFile(contact.getFilePath());
    }

    private void shareFile(String path) {
        try {
            // A null path or a file that is gone returns early.
            if (path == null || !new File(path).exists()) {
                return;
            }
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
                sendIntent.setType("audio/mpeg");
                activity.startActivity(Intent.createChooser(sendIntent, "Share file "));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the contact details
     *
     * @param contact - the contact to open
     */
    private void openContact(ContactInfo contact) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Resolves the contact id from the contact name and opens that entry in the contacts
            // provider with request code 105; any failure is ignored.
            long id = ContactUtils.getContactId(activity, contact.getContactName());
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
            intent.setData(uri);
            activity.startActivityForResult(intent, 105);
        } catch (Exception ex) {
        }

    }

    /**
     * Performs a call to the contact
     *
     * @param contact - the contact to call
     */
    private void callContact(ContactInfo contact) {
        // ACTION_CALL places the call at once instead of opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.getContactName()));
        activity.startActivity(intent);
    }

    public ContactInfo getContact(int position) {
        return visibleContacts.get(position);
    }

    /**
     * Restores every record without notifying the list, so the caller must refresh it.
     */
    public void resetFilter() {
        visibleContacts.clear();
        visibleContacts.addAll(allContacts);
        filter = "";
    }

    /**
     * Example: "Ann" becomes "ann", and a record whose phone-number or name field lowercases to
     * "joanne" is kept. Empty text shows every record and clears the stored filter.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.US);
        visibleContacts.clear();

        if (charText.length() == 0) {
            visibleContacts.addAll(allContacts);
            filter = "";
        } else {
            filter = charText;
            for (ContactInfo model : allContacts) {
                if (model.getPhoneNumber().toLowerCase(Locale.getDefault()).contains(charText) || model.getContactName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    visibleContacts.add(model);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Reloads off the UI thread with the stored type; the current rows stay until the task
     * finishes.
     */
    public void reloadContacts() {
        new LoadContactsTask(type).execute();
    }

    @Override
    public int getCount() {
        return visibleContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever filtering or reloading reorders rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the inflated layout. Every view and listener below is rebound, so
        // nothing from the previous record survives except text left by a failed deferred update.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.record_list_view_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.call_name);
        TextView dateView = (TextView) convertView.findViewById(R.id.call_date);
        ImageView photoIcon = (ImageView) convertView.findViewById(R.id.call_type_icon);
        ImageView callTypeIcon = (ImageView) convertView.findViewById(R.id.call_player_type_icon);
        TextView durationView = (TextView) convertView.findViewById(R.id.call_duration);
        ImageView favoriteIcon = (ImageView) convertView.findViewById(R.id.favorite_icon);
        LinearLayout favBtnLayout = (LinearLayout) convertView.findViewById(R.id.favorite_btn_layout);
        LinearLayout showMenuBtnLayout = (LinearLayout) convertView.findViewById(R.id.show_menu_btn_layout);

        ContactInfo call = getContact(position);

        // The phone-number field is shown as the row title. When it is empty, the display name is
        // looked up from the contact name in a posted runnable that runs after this bind returns.
        if (call.getPhoneNumber().equals("")) {
            nameView.post(new SetNameRunnable(nameView, call));
        } else {
            nameView.setText(call.getPhoneNumber());
        }

        dateView.setText(call.getTime());

        // A new loader starts on each bind; on a recycled row, an earlier loader may still finish
        // and set its photo.
        new ContactPhotoLoader(activity, photoIcon, call.getContactName()).execute();

        // Call type 0 is shown as inbound, any other value as outbound.
        callTypeIcon.setImageResource(call.getCallType() == 0 ? R.drawable.inbound_call : R.drawable.outbound_call);
        // endTime doubles as the favorite flag: 0 draws the outline icon, and any other value
        // draws the filled one.
        favoriteIcon.setImageResource(call.getEndTime() == 0 ? R.drawable.ic_favorite_outline_24dp : R.drawable.ic_favorite_24dp);
        // Duration is read from the recording file after the bind returns; an error keeps whatever
        // text the view already had.
        durationView.post(new SetDurationRunnable(durationView, call));
        convertView.setOnClickListener(new PlayClickListener(call));
        favBtnLayout.setOnClickListener(new FavoriteClickListener(call, favoriteIcon));
        showMenuBtnLayout.setOnClickListener(new ShowMenuClickListener(showMenuBtnLayout, call));

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        private final ContactInfo contact;
        private final boolean isFavorite;

        MenuItemClickListener(ContactInfo contact, boolean isFavorite) {
            this.contact = contact;
            this.isFavorite = isFavorite;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Always returns true, so the click counts as handled even for an id not listed.
            switch (menuItem.getItemId()) {
                case R.id.popup_menu_share:
                    shareRecording(this.contact);
                    break;
                case R.id.popup_menu_open_contact:
                    openContact(this.contact);
                    break;
                case R.id.popup_menu_call_contact:
                    callContact(this.contact);
                    break;
                case R.id.popup_menu_add_to_favorites:
                    toggleFavorite(this.contact, this.isFavorite);
                    break;
                case R.id.popup_menu_delete_recording:
                    confirmDelete(this.contact);
                    break;
            }
            return true;
        }
    }

    class ShowMenuClickListener implements View.OnClickListener {

        private final LinearLayout row;
        private final ContactInfo contactInfo;

        ShowMenuClickListener(LinearLayout row, ContactInfo contact) {
            this.row = row;
            this.contactInfo = contact;
        }

        @Override
        public void onClick(View v) {
            showPopupMenu(row, contactInfo);
        }
    }

    class FavoriteClickListener implements View.OnClickListener {

        private final ContactInfo contact;
        private final ImageView icon;

        FavoriteClickListener(ContactInfo contact, ImageView icon) {
            this.contact = contact;
            this.icon = icon;
        }

        @Override
        public void onClick(View v) {
            // Flips endTime between 0 and 1 (0 becomes 1, which shows the filled icon), updates
            // the icon at once, saves the change with updateImportant, then reloads.
            contact.setEndTime(contact.getEndTime() == 0 ? 1L : 0L);
            icon.setImageResource(contact.getEndTime() == 0 ? R.drawable.ic_favorite_outline_24dp : R.drawable.ic_favorite_24dp);
            store.updateImportant(contact);
            reloadContacts();
        }
    }

    class SetDurationRunnable implements Runnable {

        private final TextView durationView;
        private final ContactInfo contact;

        SetDurationRunnable(TextView durationView, ContactInfo contact) {
            this.durationView = durationView;
            this.contact = contact;
        }

        @Override
        public void run() {
            try {
                durationView.setText(ContactUtils.getDuration(contact.getFilePath()));
            } catch (Exception ex) {

            }
        }
    }

    class SetNameRunnable implements Runnable {
        private final TextView nameView;
        private final ContactInfo contact;

        SetNameRunnable(TextView nameView, ContactInfo contact) {
            this.nameView = nameView;
            this.contact = contact;
        }

        @Override
        public void run() {
            nameView.setText(ContactUtils.getDisplayName(activity, contact.getContactName()));
        }
    }

    class PlayClickListener implements View.OnClickListener {

        private final ContactInfo contact;

        PlayClickListener(ContactInfo contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(activity, FilePlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(FilePlayActivity.CONTACT_INFO_KEY, this.contact);
                // Passes a copy of the visible rows and this record's index in them, so the player
                // works within the filtered list; a failure to start it is ignored.
                bundle.putSerializable(ContactAdapter.GROUP_CONTACTS_KEY, new ComplexObject(new ArrayList<>(visibleContacts), visibleContacts.indexOf(this.contact)));
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } catch (Exception ex) {

            }
        }
    }

    class DeleteClickListener implements DialogInterface.OnClickListener {

        private final ContactInfo contact;

        DeleteClickListener(ContactInfo contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Removes the database record before deleting its file, then reloads the list.
            store.deleteRecord(this.contact);
            ContactUtils.deleteFile(this.contact.getFilePath());
            reloadContacts();
            dialog.dismiss();
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {

        CancelClickListener() {

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    class LoadContactsTask extends AsyncTask<Void, Void, Void> {

        int contactType;
        ProgressDialog progressDialog;
        ArrayList<ContactInfo> loadedContacts;

        LoadContactsTask(int contactType) {
            this.contactType = contactType;
        }

        /**
         * Runs on the background thread and only queries; onLoadFinished refills both lists on the
         * list's thread, so the list never reads them while they change.
         */
        protected Void reloadData(Void... params) {
            loadedContacts = queryContacts(this.contactType);
            return null;
        }

        protected void onProgress(Void... values) {
        }

        protected void onLoadFinished(Void result) {
            // The dialog is created in onPreExecute, which runs before this callback.
            this.progressDialog.dismiss();
            visibleContacts.clear();
            allContacts.clear();

            visibleContacts.addAll(loadedContacts);
            allContacts.addAll(visibleContacts);
            notifyDataSetChanged();

            // Reapplies the previous search so a reload keeps the user's filter; filter notifies
            // the list again.
            if (!filter.equals("")) {
                filter(filter);
            }

            // Posts one more refresh to the UI thread's queue, to run after this callback
            // finishes.
            new Handler().post(new NotifyRunnable());
        }

        @Override
        protected Void doInBackground(Void... params) {
            return reloadData(params);
        }

        @Override
        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setMessage(activity.getString(R.string.loadingPleaseWait));
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            onProgress(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            onLoadFinished(result);

        }

        class NotifyRunnable implements Runnable {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }
    }

    public class ViewHolder {

    }
}
