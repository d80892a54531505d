/*
 * Backs an indexed, sectioned list of recorded calls for one contact group. ContactGroups supplies
 * the rows as titled sections, and flat list positions are mapped onto them by walking the section
 * sizes. Each bound row gets listeners that open the player, toggle the important flag, show an
 * action popup or start multi-selection. Those actions write to CallDatabase and then call
 * reloadData, which rebuilds the sections and calls notifyDataSetChanged. Selection lives in
 * selectionMode and selectedContacts and is reported through SelectionListener, and every
 * notifyDataSetChanged also fires ChangeListener, so both listeners must be set before rows are
 * touched or data changes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrario.app.automatic.call.recorder.FilePlayActivity;
import com.dorrario.app.automatic.call.recorder.model.ComplexObject;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;
import com.facebook.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends IndexedListAdapter {
	private ContactGroups groups;
	/**
	 * Each pair is a section title and its rows, in display order. Flat positions count through
	 * these lists one after another, and each reload replaces the whole list.
	 */
	private ArrayList<Pair<String, List<ContactInfo>>> sections;
	private CallDatabase store;
	private Activity activity;
	/**
	 * While true, rows show a checkbox in place of the favorite and menu controls, and taps toggle
	 * membership in selectedContacts instead of opening the player.
	 */
	private boolean selectionMode;
	/**
	 * Membership is tested with contains and removed with remove, so it relies on ContactInfo
	 * equality.
	 */
	private ArrayList<ContactInfo> selectedContacts = new ArrayList<ContactInfo>();
	/**
	 * Bundle key under which the player receives a ComplexObject holding the whole list and the
	 * tapped position.
	 */
	public static String GROUP_CONTACTS_KEY = "PUT_EXTRACT_GROUP_CONTACT_OBJECTS";	
	
	public interface SelectionListener{
		public void onSelectionModeChanged(boolean selectionMode);
	}
	
	public interface ChangeListener{
		public void onChanged();
	}
	
	ChangeListener changeListener;
	SelectionListener selectionListener;
	
	int groupId;

	/**
	 * Refilled by collectContacts just before the player opens, holding every row in flat order.
	 */
	ArrayList<ContactInfo> allContacts = new ArrayList<ContactInfo>();

	/**
	 * Create the adapter.
	 * 
	 * @param activity
	 *            The activity context.
	 * @param groupId
	 *            The group whose contacts are shown in the adapter.
	 */
	public ContactAdapter(Activity activity, int groupId) {
		this.activity = activity;
		// The group's contacts are read once here; later reloads replace groups' data and sections
		// through ReloadTask.
		this.groups = new ContactGroups(this.activity, groupId);
		
		this.sections = groups.getGroupedContacts();
		this.store = new CallDatabase(this.activity);
		this.groupId = groupId; 
	}
	
	private void showPopupMenu(View v,ContactInfo ci){
		PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        // row popup menu
        inflater.inflate(2131492865, popup.getMenu());
        
        // A contact counts as favorite when its contactName value appears among the store's
        // excluded numbers. The same flag picks the menu title and is passed to the click
        // listener, so the chosen action flips it.
        boolean isFavorite = ContactUtils.containsNumber(ci.getContactName(), store.getExcludedNumbers());
        
        // fifth item toggles the favorite state
        if(isFavorite){
     	   popup.getMenu().getItem(4).setTitle(activity.getString(2131624086));
        }else{
     	   popup.getMenu().getItem(4).setTitle(activity.getString(2131624111));
        }
        
        popup.setOnMenuItemClickListener(new PopupItemClickListener(ci,isFavorite));
        forceShowIcons(popup);
        popup.show();
	}
	
	/**
	 * Looks up the popup's private mPopup field by reflection and calls setForceShowIcon(true) on
	 * it, so icons show beside the menu text.
	 */
	public static void forceShowIcons(PopupMenu popupMenu) {
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // Class.forName on the helper's own class name yields that same class;
                    // getMethod finds only public methods.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * isFavorite is the state when the menu opened: true removes the number from the excluded list
	 * and false adds it. The list then refreshes asynchronously.
	 */
	private void setFavorite(ContactInfo ci,boolean isFavorite){
		if(isFavorite){
	    	   store.removeExcludedNumber(ci.getContactName());
	       }else{
	    	   store.addExcludedNumber(ci.getContactName());
	       }
		reloadData();
	}
	
	private void shareFile(String filePath){
		try {
			// Nothing happens when the path is null or the file no longer exists.
			if (filePath != null && new File(filePath).exists()) {
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
					// The recording is sent as a file URI stream typed audio/mpeg and offered
					// through a chooser.
					i.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file://" + filePath));
					i.setType("audio/mpeg");
					activity.startActivity(Intent.createChooser(i,
							"Share file "));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletion runs only from ConfirmDeleteListener when OK is pressed; cancel just dismisses.
	 */
	private void confirmDelete(ContactInfo ci){
		   
	    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, 2131689652));
	    builder.setTitle(activity.getString(2131624068));
	    
	    builder.setMessage(activity.getString(2131624067));
	    builder.setPositiveButton(activity.getString(android.R.string.ok), new ConfirmDeleteListener(ci));
	    builder.setNegativeButton(activity.getString(android.R.string.cancel), new DismissListener());
	    builder.create().show();
	}
	
	private void shareContact(ContactInfo ci){
		shareFile(ci.getFilePath());
	}
	
	private void viewContact(ContactInfo ci){
		try {
		    Intent viewContactIntent = 
		   new Intent(Intent.ACTION_VIEW); 
		    
		    // The contact id is looked up from the contactName value and appended to the contacts
		    // content URI. Any failure, including no activity to handle the intent, is caught and
		    // ignored.
		    viewContactIntent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(ContactUtils.getContactId(activity,ci.getContactName())))); 
	
		    // The result comes back to the activity's onActivityResult with request code 105.
		    activity.startActivityForResult(viewContactIntent, 105);
		} catch (Exception e) {
		   
		}
	}
	
	private void callContact(ContactInfo ci){
		// Dials the contactName value directly; ACTION_CALL places the call with no dialer step,
		// which Android allows only with the CALL_PHONE permission.
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ci.getContactName())));
	}
   
	class ConfirmDeleteListener implements DialogInterface.OnClickListener {
		
		private final ContactInfo ci;

		ConfirmDeleteListener(ContactInfo ci){
			this.ci=ci;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The record is deleted before the file; reloadData only queues a task, so the list
			// refresh runs after this handler returns.
			store.deleteRecord(ci);
			reloadData();
			ContactUtils.deleteFile(ci.getFilePath());
			dialog.dismiss();
		}		
	}
	
	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		    dialog.dismiss();
		}		
	}
	
	class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener{
		
		private final ContactInfo ci;
		private final boolean isFavorite;

		PopupItemClickListener(ContactInfo ci,boolean isFavorite){
			this.ci = ci;
			this.isFavorite = isFavorite;
		}
		
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Unlisted ids do nothing, and true is returned in every case, so the click is always
			// consumed.
			switch (item.getItemId()) {
             case R.id.call:
            	 callContact(ci);
             break;
             
             case R.id.add_to_favorite:
            	 setFavorite(ci,isFavorite);
             break;
             
             case R.id.deleteFile:
            	 confirmDelete(ci);
             break;
             
             case R.id.shareFile:
            	 shareContact(ci);
             break;
             
             case R.id.viewContact:
            	 viewContact(ci);
             break;
            }
			return true;
		}		
	}
	
	class SelectOnLongClickListener implements View.OnLongClickListener{
		private final ContactInfo ci;
		SelectOnLongClickListener(ContactInfo ci){
		   this.ci = ci;
		}
		@Override
		public boolean onLongClick(View v) {
			// Only the first long press enters selection mode and selects its row. Later long
			// presses are consumed but change nothing, and taps do the toggling from then on.
			if(!selectionMode){
				   selectionMode = true;
				   selectionListener.onSelectionModeChanged(selectionMode);
				   selectedContacts.add(ci);
				   ContactAdapter.this.notifyDataSetChanged();
			   }
			   return true;
		}		
	}
	
	class PopupMenuClickListener implements View.OnClickListener{

		private final ContactInfo ci;
		private final LinearLayout menuLayout;
		
		PopupMenuClickListener(LinearLayout ll,ContactInfo ci){
			this.menuLayout = ll;
			this.ci = ci;
		}
		
		@Override
		public void onClick(View v) {
			showPopupMenu(menuLayout,ci);
 		}

	}
	
	class FavoriteToggleListener implements View.OnClickListener{
		private final ContactInfo ci;
		private final ImageView favoriteIcon;
		FavoriteToggleListener(ContactInfo ci,ImageView favoriteIcon){
			this.ci = ci;
			this.favoriteIcon = favoriteIcon;
		}
		@Override
		public void onClick(View v) {
			   // endTime serves as the important flag here: 1 becomes 0 and any other value
			   // becomes 1. The star changes at once, then reloadData rebuilds the rows from the
			   // stored value.
			   if(ci.getEndTime()==1){
				   ci.setEndTime(0);
				   // empty star
				   favoriteIcon.setImageResource(2131165407);
			   }
			   else{
				   ci.setEndTime(1);
				   // filled star
				   favoriteIcon.setImageResource(2131165408);			   
			   } 
			   
			   store.updateImportant(ci);
			   reloadData();
 		}

	}
	
	class ItemClickListener implements View.OnClickListener{
		  
		private final ContactInfo ci;
		private final LinearLayout rowLayout;
		private final CheckBox checkBox;
		private final int position;
		
		ItemClickListener(ContactInfo ci,LinearLayout rowLayout,CheckBox checkBox,int position){
			this.ci = ci;
			this.rowLayout = rowLayout;
			this.checkBox = checkBox;
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// collectContacts runs first so allContacts matches the current sections; position is
			// the flat list index the player gets with that list.
			if(!selectionMode){
				      Intent playIntent = new Intent(activity, FilePlayActivity.class);
				      
				      collectContacts();
				      			      
				      Bundle b = new Bundle();
				      b.putSerializable(FilePlayActivity.CONTACT_INFO_KEY, ci);
				      b.putSerializable(GROUP_CONTACTS_KEY, new ComplexObject(allContacts,position));
				      playIntent.putExtras(b);
				      activity.startActivity(playIntent);
			}else{
				// Colors are changed on the row directly; getItemView paints the same colors from
				// selectedContacts whenever rows are rebound.
				if(isSelected(ci)){
					selectedContacts.remove(ci);
					rowLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
					checkBox.setChecked(false);
				}else{
					selectedContacts.add(ci);
					rowLayout.setBackgroundColor(Color.parseColor("#40fe5722"));
					checkBox.setChecked(true);
				}
			}
		}
	}
	
	private boolean isSelected(ContactInfo ci){
		return selectedContacts.contains(ci);
	}
	
	/**
	 * Keeps only selected contacts whose file still exists and replaces the list object, so
	 * contacts with missing files drop out of the selection before a bulk delete.
	 */
	private void removeMissingFiles(){
		ArrayList<ContactInfo> tempList = new ArrayList<>();
		for (ContactInfo contactInfo : selectedContacts) {
			if(new File(contactInfo.getFilePath()).exists()){
				tempList.add(contactInfo);
			}
		}
		selectedContacts = tempList;
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the previous row's state, so every visibility, color, text and
		// listener below is set again on each bind.
		View row = convertView;

		if (row == null) {
			// contact row layout
			row = activity.getLayoutInflater().inflate(2131427381,
					null);
		}
		
		TextView txtName = (TextView) row.findViewById(R.id.txtName);
		TextView txtTime = (TextView) row.findViewById(R.id.txtNumber);
		ImageView imgAvatar = (ImageView) row.findViewById(R.id.imgAvatar);
		ImageView ivCallType = (ImageView) row.findViewById(R.id.ivCallType);
		TextView txtDuration = (TextView) row.findViewById(R.id.txtDuration);
		ImageView ivFavorite = (ImageView) row.findViewById(R.id.ivFavorite);
		LinearLayout llFavorite = (LinearLayout) row.findViewById(R.id.llFavorite);
		LinearLayout llMenu = (LinearLayout) row.findViewById(R.id.llMenu);
		LinearLayout rowContainer = (LinearLayout) row.findViewById(R.id.container);
		CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkBox);
		
		// The checkbox only shows state; disabling it lets taps reach the row's own listener.
		checkBox.setClickable(false);
		checkBox.setEnabled(false);

		ContactInfo ci = getContact(position);
		
		if(selectionMode){
			 llFavorite.setVisibility(View.INVISIBLE);
			 llMenu.setVisibility(View.INVISIBLE);
			 checkBox.setVisibility(View.VISIBLE);
		}else{
			llFavorite.setVisibility(View.VISIBLE);
			llMenu.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.GONE);
		}
		
		if(isSelected(ci)){
		   rowContainer.setBackgroundColor(Color.parseColor("#40fe5722"));
		   checkBox.setChecked(true);
		}else{
		   rowContainer.setBackgroundColor(Color.parseColor("#f0f0f0"));
		   checkBox.setChecked(false);
		}

        // With an empty phone number, the display name is looked up from the contactName value in
        // a runnable queued on the view's UI thread; otherwise the phone number is shown.
        if(ci.getPhoneNumber().equals("")){
        	txtName.post(new NameUpdater(txtName,ci));
		}else{
			txtName.setText(ci.getPhoneNumber());
		}
		
		txtTime.setText(ci.getTime());

		// A new photo loader task starts on every bind.
		new ContactPhotoLoader(activity, imgAvatar, ci.getContactName())
				.execute();

		// incoming / outgoing call icon
		ivCallType
				.setImageResource((ci.getCallType() == 0) ? 2131165448
						: 2131165556);
		// empty / filled star
		ivFavorite
				.setImageResource((ci.getEndTime() == 0) ? 2131165407
						: 2131165408);
		// The duration is read from the recording file in a queued runnable; DurationUpdater
		// ignores any exception and leaves the text as it was.
		txtDuration.post(new DurationUpdater(txtDuration, ci));
		// Listeners are recreated on every bind so each one captures this row's contact, views and
		// position.
		row.setOnClickListener(new ItemClickListener(ci, rowContainer, checkBox, position));		
		llFavorite.setOnClickListener(new FavoriteToggleListener(ci, ivFavorite));
		llMenu.setOnClickListener(new PopupMenuClickListener(llMenu, ci));
		row.setOnLongClickListener(new SelectOnLongClickListener(ci));
		return row;
	}

	class NameUpdater implements Runnable {
		
		private final TextView txtName;
		private final ContactInfo ci;

		NameUpdater(TextView txtName, ContactInfo ci) {
			this.txtName = txtName;
			this.ci = ci;
		}

		@Override
		public void run() {
			txtName.setText(ContactUtils.getDisplayName(activity,
					ci.getContactName()));
		}
	}

	class DurationUpdater implements Runnable {
		
		private final TextView txtDuration;
		private final ContactInfo ci;

		DurationUpdater(TextView txtDuration, ContactInfo ci) {
			this.txtDuration = txtDuration;
			this.ci = ci;
		}

		@Override
		public void run() {
			try{
			    txtDuration.setText(ContactUtils.getDuration(ci
					.getFilePath()));
			}catch(Exception e){
				
			}
		}
	}

	/**
	 * Each call starts a separate ReloadTask for the adapter's group.
	 */
	public void reloadData() {
		new ReloadTask(groupId).execute();
	}
	
	/**
	 * Leaves selection mode, empties the selection, tells the listener and redraws every row.
	 */
	public void clearSelection(){
		selectionMode = false;
		this.selectedContacts.clear();
		selectionListener.onSelectionModeChanged(selectionMode);
		notifyDataSetChanged();
	}
	
	public void toggleSelectionMode(){
		if(selectionMode){
			clearSelection();
		}else{
			selectionMode = true;
			selectionListener.onSelectionModeChanged(selectionMode);
			notifyDataSetChanged();
		}
	}
	
	public boolean isSelectionMode(){
		return selectionMode;
	}
	
	/**
	 * An empty selection shows a toast instead of the confirmation dialog.
	 */
	public void deleteSelected(){
		if(selectedContacts.size()>0){
			confirmDeleteSelected();
		} else {
			Toast.makeText(activity, activity.getString(2131624069)
					, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void confirmDeleteSelected(){
		
		// Filtering happens before the dialog opens, so OK deletes only contacts whose file still
		// exists.
		removeMissingFiles();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, 2131689652));
	    builder.setTitle(activity.getString(2131624068));
	    builder.setMessage(activity.getString(2131624066));
	    builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each deleteContact call starts its own reload, so deleting three items queues
				// three reload tasks; the selection is cleared only after the loop.
				for (int i = 0; i < selectedContacts.size(); i++) {
					deleteContact(selectedContacts.get(i));
				}
				clearSelection();
				dialog.dismiss();
			}
		});
	    builder.setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			   dialog.dismiss();
			}
		});
	    builder.create().show();
	}
	
	public void shareSelected(){
		if(selectedContacts.size()>0){
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND_MULTIPLE);
			intent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.abc_shareactionprovider_share_with));
			// A wildcard type lets receivers accept any of the files; each selected path is added
			// as a file URI and sent without a chooser.
			intent.setType("*/*");
			ArrayList<Uri> files = new ArrayList<Uri>();
			
			for(ContactInfo ci : selectedContacts) {
			  files.add(Uri.fromFile(new File(ci.getFilePath())));
			}
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity, activity.getString(2131624070), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Walks sections, keeping a running total of earlier rows. With section sizes 3 and 2, index 4
	 * fails the first range 0 to 2, the total becomes 3, and it falls in the second range,
	 * returning that section's item 1. Indexes past the end return null.
	 */
	public ContactInfo getContact(int index) {
		int totalItems = 0;
		for (int i = 0; i < sections.size(); i++) {
			if (index >= totalItems
					&& index < totalItems + sections.get(i).second.size())
				return sections.get(i).second.get(index - totalItems);
			totalItems += sections.get(i).second.size();
		}
		return null;
	}

	/**
	 * Removes one file from the datastore and from disk.
	 * 
	 * @param ci
	 *            The file to be removed.
	 */
	public void deleteContact(ContactInfo ci) {
		store.deleteRecord(ci);		
		this.reloadData();
		ContactUtils.deleteFile(ci.getFilePath());
	}
	
	public void setChangeListener(ChangeListener changeListener){
		this.changeListener = changeListener;
	}
	
	public void setSelectionListener(SelectionListener selectionListener){
		this.selectionListener = selectionListener;
	}
	
	@Override
	protected void loadPage(int newSection) {
		// No need to do anything here
	}

	public String[] getSectionTitles() {
		// Titles come in section order, so index i matches section i in the position mapping
		// methods.
		String[] titles = new String[sections.size()];
		for (int i = 0; i < sections.size(); i++) {
			titles[i] = sections.get(i).first;
		}
		return titles;
	}

	@Override
	public int getCount() {
		// The total is the sum of all section sizes, recomputed on each call.
		int totalItems = 0;
		for (int i = 0; i < sections.size(); i++) {
			totalItems += sections.get(i).second.size();
		}
		return totalItems;
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}

	@Override
	public long getItemId(int position) {
		// The flat position doubles as the id, so ids follow positions and change when rows shift
		// after a reload.
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// The section is clamped into range, then the start position is summed. With sizes 3 and
		// 2, section 5 clamps to 1 and returns 3. With no sections it clamps to -1, the loop never
		// matches, and 0 is returned.
		if (section < 0)
			section = 0;
		if (section >= sections.size())
			section = sections.size() - 1;
		int totalItems = 0;
		for (int i = 0; i < sections.size(); i++) {
			if (section == i)
				return totalItems;
			totalItems += sections.get(i).second.size();
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns -1 when the position lies outside every section.
		int totalItems = 0;
		for (int i = 0; i < sections.size(); i++) {
			if (position >= totalItems
					&& position < totalItems + sections.get(i).second.size())
				return i;
			totalItems += sections.get(i).second.size();
		}
		return -1;

	}

	@Override
	public Object[] getSections() {
		return getSectionTitles();
	}

	@Override
	protected void configureSectionItem(View view, int position, boolean displaySectionHeader) {
		// Only a row that starts a section shows the header text, set to the title of the section
		// holding that position.
		if (displaySectionHeader) {
			view.findViewById(R.id.ivIcon).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.ivIcon)).setText(getSectionTitles()[getSectionForPosition(position)]);
		} else {
			view.findViewById(R.id.ivIcon).setVisibility(View.GONE);
		}
	}

	@Override
	public void configureItem(View view, int section, int alpha) {
		TextView header = (TextView) view;
		int drawColor = Color.parseColor("#e5e5e5");
		// Alpha goes into the top byte with the grey's RGB below it: alpha 255 gives 0xffe5e5e5
		// and alpha 128 gives 0x80e5e5e5. Text is black at the same alpha, which assumes alpha
		// between 0 and 255.
		header.setBackgroundColor((alpha << 24) | (drawColor & 0xffffff));
		header.setTextColor(alpha << 24);		
	}
	
	@Override
	public void notifyDataSetChanged() {
		// changeListener is called without a null check, so it must be set before any
		// notification, including the ones from reloads and selection changes.
		super.notifyDataSetChanged();
		changeListener.onChanged();
	}
	
	/**
	 * doInBackground only queues ReloadRunnable on the UI thread, so the group and database reload
	 * run there. It is queued before doInBackground returns, so it runs ahead of onPostExecute,
	 * which then notifies the list with the new sections.
	 */
	class ReloadTask extends AsyncTask<Void, Void, Void>{
		
		ProgressDialog progressDialog ;
		int groupIndex;
    	
    	ReloadTask(int groupIndex){
    		this.groupIndex = groupIndex;
    	}
    	
		protected void onPreExecute() {
	          progressDialog = new ProgressDialog(activity);
	          progressDialog.setMessage(activity.getString(2131624087));
	     }
		
		protected Void doInBackground(Void... params) {
	         activity.runOnUiThread(new ReloadRunnable());
	         return null;
	     }
		
		class ReloadRunnable implements Runnable {
			@Override
			public void run() {
			    groups.reload(groupIndex);
			    // Each reload replaces the store with a fresh CallDatabase, and the popup and
			    // listeners use it from then on.
			    store = new CallDatabase(activity);
			    sections = groups.getGroupedContacts();
			}
		}
	     
	     protected void onProgressUpdate(Void... values) {

	     }
	     
	     protected void onPostExecute(Void v) {
	    	 progressDialog.dismiss();
	    	 notifyDataSetChanged();
	     }
    }
	
	private void collectContacts(){
		Log.d("getCout", getCount()+"");
		allContacts.clear();
		// The loop runs one index past the last row; getContact returns null there and the null
		// check drops it.
		for(int i=0;i<=getCount();i++){
			if(getContact(i)!=null){
				allContacts.add(getContact(i));
			}
		}
	}
}
