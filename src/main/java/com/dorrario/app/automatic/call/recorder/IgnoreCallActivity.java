/*
 * Shows and edits the list of excluded numbers kept by CallDatabase. Numbers are added either by
 * picking a phone entry from the contacts picker or by typing one in. They are removed through a
 * confirmation dialog, and tapping a row opens the matching contact. ExcludedNumberAdapter keeps
 * its own list loaded from the database. Every add or remove writes to the database first and then
 * calls refreshContacts to reload and redraw. onCreate must create contactStore before the
 * adapter, because the adapter's constructor reads from it.
 */
package com.dorrario.app.automatic.call.recorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CallDatabase;
import unnamed.ContactUtils;

public class IgnoreCallActivity extends BaseActivity
{
    /**
     * Set at the end of onCreate and holds the most recently created instance. onDestroy clears
     * it.
     */
    public static IgnoreCallActivity instance;
    ExcludedNumberAdapter contactAdapter;

    /**
     * Kept as a field so the nested save and cancel listeners can hide the keyboard for this
     * dialog and dismiss it.
     */
    Dialog addDialog;

    Button addButton;

    /**
     * Kept as a field so the two choice listeners can dismiss it after acting.
     */
    Dialog optionsDialog;

    ListView contactListView;

    CallDatabase contactStore;

    /**
     * Looks up the contact id for the number and opens that contact through ACTION_VIEW on the
     * contacts URI with the id appended. Any failure, including no app to handle the intent, is
     * silently ignored.
     */
    private void openContact(String number)
    {
        try
        {
            String uriString = String.valueOf(ContactUtils.getContactId(this, number));
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, uriString));
            startActivity(i);
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Returns active instance of this class.
     * @return IgnoreCallActivity instance
     */
    public static IgnoreCallActivity getInstance()
    {
        return instance;
    }

    /**
     * Opens the phone-number picker with request code 1, which onActivityResult checks for. The
     * phone_v2 type makes the result a single phone data row.
     */
    private void pickContact()
    {
        final int CONTACT_PICK_REQUEST = 1;
        Intent pickIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts") );
        pickIntent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(pickIntent, CONTACT_PICK_REQUEST);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data)
    {
        // Other request codes and cancelled picks are ignored.
        if (reqCode == 1 && resultCode == RESULT_OK)
        {

            Uri result = data.getData();
            String[] projection =
                    {ContactsContract.CommonDataKinds.Phone.NUMBER};
            // Reads the number column from the picked phone row. Only the first row of the result
            // is used.
            Cursor cursor = getContentResolver().query(result, projection, null,
                    null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String number = cursor.getString(idx);
            cursor.close();
            // All whitespace is removed before storing, so "12 34 56" is saved as "123456". Typed
            // numbers are stored as entered.
            number = number.replaceAll("\\s","");
            contactStore.addExcludedNumber(number);
            contactAdapter.refreshContacts();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignorecall);

        // The action bar gets a transparent background and an up arrow. onOptionsItemSelected
        // treats the arrow as back.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contactListView = (ListView) findViewById(R.id.listContacts);
        addButton = (Button) findViewById(R.id.btnAdd);
        contactStore = new CallDatabase(this);
        // Must come after contactStore is created, because the constructor loads the list from it.
        contactAdapter = new ExcludedNumberAdapter(this);
        contactListView.setAdapter(contactAdapter);

        addButton.setOnClickListener(
                new AddContactClickListener()
        );

        instance = this;
    }

    @Override
    public void onDestroy()
    {
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Adapter positions are indexes into the contacts snapshot. The snapshot changes only when
     * refreshContacts reloads it from the database.
     */
    public class ExcludedNumberAdapter extends BaseAdapter
    {
        Context context;

        ArrayList<String> contacts;

        ViewHolder holder;

        ExcludedNumberAdapter(Context context)
        {
            this.context = context;
            contacts = contactStore.getExcludedNumbers();
        }

        public String getContact(int index)
        {
            return contacts.get(index);
        }

        /**
         * Reloads the list from the database and tells the ListView to redraw. It must be called
         * after every database change so the rows match the stored data.
         */
        public void refreshContacts()
        {
            contacts = contactStore.getExcludedNumbers();
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return contacts.size();
        }

        @Override
        public Object getItem(int position)
        {
            return getContact(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Each row shows the stored number as the name and, beneath it, the contact's display
         * name. It also binds the photo and wires a delete handler and a row-tap handler to this
         * position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            convertView = LayoutInflater.from(context).inflate(R.layout.card_ignorecontact, null);
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.card_contact, null);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            TextView phoneTextView = (TextView) convertView.findViewById(R.id.subtitle);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imgContact);
            LinearLayout deleteContainer = (LinearLayout) convertView.findViewById(R.id.deleteContactContainer);
            TextView nameTextView = (TextView) convertView.findViewById(R.id.txtName);
            nameTextView.setText(contacts.get(position));
            String name = ContactUtils.getDisplayName(context, contacts.get(position));
            // getDisplayName returns the number itself when no contact matches, so in that case
            // the subtitle is left blank instead of repeating the number.
            phoneTextView.setText(contacts.get(position).equals(name) ? "" : ContactUtils.getDisplayName(context, contacts.get(position)));
            imageView.setImageBitmap(ContactUtils.getContactPhoto(context, contacts.get(position), false));
            // Both listeners capture the position, which is resolved against contacts only when
            // clicked, so it refers to the list as it stands at that time.
            deleteContainer.setOnClickListener(new DeleteClickListener(position));
            convertView.setOnClickListener(new ItemClickListener(position));
            return convertView;
        }

        public class ViewHolder
        {

        }

        class ItemClickListener implements View.OnClickListener
        {
            private final int position;

            ItemClickListener(int position)
            {
                this.position = position;
            }

            @Override
            public void onClick(View v)
            {
                // Opens the contact whose number is at this row's position.
                openContact(contacts.get(this.position));
            }
        }

        class DeleteClickListener implements View.OnClickListener
        {
            private final int position;

            DeleteClickListener(int position)
            {
                this.position = position;
            }

            @Override
            public void onClick(View v)
            {
                // Uses the same themed confirmation dialog as the delete action on the playback
                // screen.
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(new ContextThemeWrapper(
                                context,R.style.MyAlertDialogStyle));
                builder.setTitle(getString(R.string.delete_contact_dialog_title));
                builder.setMessage(getString(R.string.delete_contact_message));
                builder.setPositiveButton(getString(android.R.string.ok), new ConfirmDeleteListener(this.position));
                builder.setNegativeButton(getString(android.R.string.cancel), new CancelDeleteListener());
                builder.create().show();
            }

            class CancelDeleteListener implements DialogInterface.OnClickListener
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            }

            class ConfirmDeleteListener implements DialogInterface.OnClickListener
            {
                private final int position;

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Removes the number at the captured position from the database, then reloads
                    // so the list and positions match the database again.
                    contactStore.removeExcludedNumber(contacts.get(this.position));
                    refreshContacts();
                    dialog.dismiss();
                }

                ConfirmDeleteListener(int position)
                {
                    this.position = position;
                }
            }
        }
    }

    class AddContactClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // A fresh options dialog is built on every click and stored in optionsDialog, so the
            // choice listeners dismiss the current one.
            optionsDialog = new Dialog(IgnoreCallActivity.this);
            optionsDialog.setContentView(R.layout.dialog_ignore_options);
            optionsDialog.setTitle(R.string.add_contact);

            Button manualButton = (Button) optionsDialog.findViewById(R.id.btnManual);
            Button pickButton = (Button) optionsDialog.findViewById(R.id.btnPick);

            pickButton.setOnClickListener(
                    new PickContactListener()
            );

            manualButton.setOnClickListener(
                    new ShowAddDialogListener()
            );

            optionsDialog.show();
        }

        class PickContactListener implements View.OnClickListener
        {
            @Override
            public void onClick(View v)
            {
                // Launches the picker and closes the options dialog. The number arrives later in
                // onActivityResult.
                pickContact();
                optionsDialog.dismiss();
            }
        }

        class ShowAddDialogListener implements View.OnClickListener
        {
            @Override
            public void onClick(View v)
            {
                // Replaces the options dialog with a text-entry dialog. The keyboard is forced
                // open, and both buttons of the entry dialog hide it again before dismissing.
                optionsDialog.dismiss();
                addDialog = new Dialog(IgnoreCallActivity.this);
                addDialog.setContentView(R.layout.dialog_new_contact);
                addDialog.setTitle(R.string.add_contact);
                EditText editText = (EditText) addDialog.findViewById(R.id.edtName);
                Button yesBtn = (Button) addDialog.findViewById(R.id.btnYess);
                Button noBtn = (Button) addDialog.findViewById(R.id.btnNoe);
                noBtn.setOnClickListener(new CancelAddListener());
                yesBtn.setOnClickListener(new SaveContactListener(editText));
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                addDialog.show();
            }

            class CancelAddListener implements View.OnClickListener
            {
                @Override
                public void onClick(View v)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the focused view in the entry
                    // dialog.
                    imm.hideSoftInputFromWindow(addDialog.getCurrentFocus().getWindowToken(), 0);
                    addDialog.dismiss();
                }
            }

            /**
             * Saves the typed text as entered when it is not empty. matches("") is true only for
             * an empty string, so a space-only entry is still saved. Whether or not anything is
             * saved, it then hides the keyboard and closes the dialog.
             */
            class SaveContactListener implements View.OnClickListener
            {
                private final EditText input;

                @Override
                public void onClick(View v)
                {

                    if (!input.getText().toString().matches(""))
                    {
                        contactStore.addExcludedNumber(input.getText().toString());
                        contactAdapter.refreshContacts();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(addDialog.getCurrentFocus().getWindowToken(), 0);
                    addDialog.dismiss();
                }

                SaveContactListener(EditText editText)
                {
                    this.input = editText;
                }
            }

        }

    }

}
