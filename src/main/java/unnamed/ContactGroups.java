package unnamed;

import android.content.Context;
import android.util.Pair;

import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings of one tab grouped by date: one (date, that day's recordings) pair for each date
 * CallDatabase.getCreatedDates gives, in its order. tabMode is the tab's filter as CallDatabase
 * takes it.
 */
public class ContactGroups {
	private Context context;
	private ArrayList<Pair<String, List<ContactInfo>>> groupedContacts = new ArrayList<>();

	public ContactGroups(Context context, int tabMode) {
		this.context = context;
		reload(tabMode);
	}

	public void reload(int tabMode) {
		CallDatabase database = new CallDatabase(context);
		ArrayList<Pair<String, List<ContactInfo>>> groups = new ArrayList<>();
		for (String date : database.getCreatedDates(tabMode)) {
			groups.add(new Pair<String, List<ContactInfo>>(date, database.getRecordsByDate(date, tabMode)));
		}
		groupedContacts = groups;
	}

	public ArrayList<Pair<String, List<ContactInfo>>> getGroupedContacts() {
		return groupedContacts;
	}
}
