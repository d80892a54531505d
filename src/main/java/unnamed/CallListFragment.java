/*
 * Shows the call list for one tab, and switches between a sectioned list and a plain search list
 * as the user types. The tab type comes from arguments set by newInstance; onCreate registers with
 * MainActivity for data and menu refresh callbacks, and onCreateView builds both adapters.
 * Selection mode lives in the ContactAdapter: the menu items, back key, title click and the
 * adapter's selection callback each toggle it or read it, then show either the normal items
 * (settings, search) or the selection items (share, delete). The options menu is kept in a field
 * so these handlers can change item visibility after it is built.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.dorrario.app.automatic.call.recorder.AmazingListView;
import com.dorrario.app.automatic.call.recorder.MainActivity;
import com.dorrario.app.automatic.call.recorder.R;
import com.dorrario.app.automatic.call.recorder.SettingActivity;

public class CallListFragment extends Fragment implements MainActivity.DataChangeListener, MainActivity.MenuRefreshListener {
    /**
     * Static, so all instances of this fragment share it. The search listener compares it with
     * MainActivity.currentTabMode to detect a tab change since the last query.
     */
    private static int lastTabMode = 0;
    /**
     * Set in onCreateOptionsMenu. Apart from onSelectionModeChanged, the handlers that use it
     * assume the menu has already been created.
     */
    Menu optionsMenu;
    private MainActivity mainActivity;
    private ContactAdapter listAdapter;
    private int tabType;
    private AmazingListView pinnedListView;
    private ListView searchListView;
    private ContactListAdapter searchAdapter;
    /**
     * Reloads the search adapter whenever the main adapter reports a change, so both lists show
     * the same data.
     */
    private ContactAdapter.ChangeListener refreshListener = new SearchRefreshHandler();
    ContactAdapter.SelectionListener selectionListener = new SelectionModeHandler();

    public CallListFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because onCreate reads tab_type from the
     * arguments Bundle.
     */
    public static CallListFragment newInstance(int type) {
        CallListFragment fragment = new CallListFragment();
        Bundle args = new Bundle();
        args.putInt("tab_type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void refreshListOnDataChanged() {
        // Called by MainActivity through DataChangeListener. It depends on listAdapter, which
        // exists only after onCreateView.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshListOnResume() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tabType is later passed to both adapters to choose which calls they list.
        tabType = getArguments().getInt("tab_type");
        mainActivity = (MainActivity) getActivity();
        mainActivity.registerMenuRefreshListener(this);
        mainActivity.registerDataChangeListener(this);
        // Starts loading an interstitial ad through AdHelper; the settings item shows it later.
        AdHelper.loadInterstitialAd(getActivity(), AdHelper.rewardAdUnitId);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Existing items are cleared before inflating, so calling this again does not add
        // duplicate entries.
        menu.clear();
        inflater.inflate(R.menu.options_menu, menu);
        optionsMenu = menu;

        // The menu can be rebuilt while selection mode is on. This branch restores the selection
        // layout: share and delete visible, settings and search hidden, and the back-arrow icon.
        if (listAdapter.isSelectionMode()) {
            menu.findItem(R.id.menu_settings).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.delete_all).setVisible(false);
            menu.findItem(R.id.menu_share_1).setVisible(true);
            menu.findItem(R.id.menu_delete).setVisible(true);
            mainActivity.getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.ic_action_previous_item));
        } else {
            mainActivity.getSupportActionBar().setTitle(getString(R.string.app_name));
            mainActivity.getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.ic_launcher));
            menu.findItem(R.id.menu_settings).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(true);
            menu.findItem(R.id.delete_all).setVisible(false);
            menu.findItem(R.id.menu_share_1).setVisible(false);
            menu.findItem(R.id.menu_delete).setVisible(false);
            menu.findItem(R.id.menu_share_all).setVisible(false);
        }
        MenuItem search = menu.findItem(R.id.menu_search);
        // A new SearchView is built each time the menu is built, using the action bar's themed
        // context. It is collapsed and iconified so that it starts closed.
        SearchView searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(search, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        search.collapseActionView();
        MenuItemCompat.setActionView(search, searchView);
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        // Each new SearchView gets its own listener, and its text changes arrive in
        // SearchQueryListener.
        searchView.setOnQueryTextListener(new SearchQueryListener());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for the options menu here. onCreateOptionsMenu relies on listAdapter, which is
        // assigned just below.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.call_list_fragment, container, false);


        pinnedListView = (AmazingListView) view.findViewById(R.id.call_list);
        listAdapter = new ContactAdapter(mainActivity, tabType);
        View placeHolder = LayoutInflater.from(getActivity()).inflate(R.layout.placeholder_item, pinnedListView, false);
        pinnedListView.setPinnedHeaderView(placeHolder);
        pinnedListView.setAdapter(listAdapter);
        // Second list in the same layout, used for search results and shown only while the query
        // text is not empty.
        searchListView = (ListView) view.findViewById(R.id.call_list2);
        searchAdapter = new ContactListAdapter(getActivity(), tabType);

        searchListView.setAdapter(searchAdapter);
        // Connects the main adapter's change and selection callbacks to the handler classes
        // defined below.
        listAdapter.setChangeListener(refreshListener);
        listAdapter.setSelectionListener(selectionListener);

        return view;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_settings:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                // The settings activity starts first, and the ad loaded in onCreate is shown right
                // after it.
                AdHelper.showInterstitialAd();
                break;
            case R.id.menu_share_1:
                listAdapter.shareSelected();
                break;
            case R.id.menu_delete:
                // After deleteSelected, the menu goes back to the normal layout: settings and
                // search shown, every selection item hidden.
                listAdapter.deleteSelected();
                mainActivity.getActionBar().setTitle(getString(R.string.app_name));
                optionsMenu.findItem(R.id.menu_settings).setVisible(true);
                optionsMenu.findItem(R.id.menu_search).setVisible(true);
                optionsMenu.findItem(R.id.delete_all).setVisible(false);
                optionsMenu.findItem(R.id.menu_share_1).setVisible(false);
                optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                optionsMenu.findItem(R.id.menu_share_all).setVisible(false);
                break;
            case R.id.delete_all:
                // After the toggle, the menu is set from the new state. For example, if selection
                // mode was off, it is now on, so share and delete appear.
                listAdapter.toggleSelectionMode();
                if (!listAdapter.isSelectionMode()) {
                    mainActivity.getActionBar().setTitle(getString(R.string.app_name));
                    optionsMenu.findItem(R.id.menu_settings).setVisible(true);
                    optionsMenu.findItem(R.id.menu_search).setVisible(true);
                    optionsMenu.findItem(R.id.delete_all).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_1).setVisible(false);
                    optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_all).setVisible(false);
                } else {
                    optionsMenu.findItem(R.id.menu_settings).setVisible(false);
                    optionsMenu.findItem(R.id.menu_search).setVisible(false);
                    optionsMenu.findItem(R.id.delete_all).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_1).setVisible(true);
                    optionsMenu.findItem(R.id.menu_delete).setVisible(true);
                }
                break;
            case android.R.id.home:
                // Home is the action bar icon, which shows as a back arrow in selection mode; it
                // toggles selection mode the same way delete_all does.
                listAdapter.toggleSelectionMode();
                if (!listAdapter.isSelectionMode()) {
                    mainActivity.getActionBar().setTitle(getString(R.string.app_name));
                    optionsMenu.findItem(R.id.menu_settings).setVisible(true);
                    optionsMenu.findItem(R.id.menu_search).setVisible(true);
                    optionsMenu.findItem(R.id.delete_all).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_1).setVisible(false);
                    optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_all).setVisible(false);
                } else {
                    optionsMenu.findItem(R.id.menu_settings).setVisible(false);
                    optionsMenu.findItem(R.id.menu_search).setVisible(false);
                    optionsMenu.findItem(R.id.delete_all).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_1).setVisible(true);
                    optionsMenu.findItem(R.id.menu_delete).setVisible(true);
                }
                break;
        }
        // Items handled above still go on to the superclass, and its result becomes the return
        // value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The data is reloaded on every resume, before the view checks below.
        listAdapter.reloadData();
        if (null != getView()) {
            // The root view takes focus so that BackKeyListener receives key events while it has
            // focus.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BackKeyListener());
            super.onResume();
        }
    }

    /**
     * Consumes the back key on release, and only while selection mode is on: it leaves selection
     * mode, resets the menu and returns true. Otherwise it returns false, so the key passes on to
     * the normal back handling.
     */
    class BackKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean isUsed = false;
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (listAdapter.isSelectionMode()) {
                        listAdapter.toggleSelectionMode();
                        mainActivity.getActionBar().setTitle(getString(R.string.app_name));
                        optionsMenu.findItem(R.id.menu_settings).setVisible(true);
                        optionsMenu.findItem(R.id.menu_search).setVisible(true);
                        optionsMenu.findItem(R.id.delete_all).setVisible(false);
                        optionsMenu.findItem(R.id.menu_share_1).setVisible(false);
                        optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                        optionsMenu.findItem(R.id.menu_share_all).setVisible(false);
                        isUsed = true;
                    }
                }
            }
            return isUsed;
        }
    }

    class SearchRefreshHandler implements ContactAdapter.ChangeListener {


        @Override
        public void onChanged() {
            // Keeps the search list's data current whenever the main adapter's data changes.
            searchAdapter.reloadContacts();
        }
    }

    class SelectionModeHandler implements ContactAdapter.SelectionListener {
        /**
         * Set on the action bar title while selection mode is on; tapping the title toggles the
         * mode and updates the menu to match.
         */
        class TitleClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                listAdapter.toggleSelectionMode();
                if (listAdapter.isSelectionMode()) {
                    optionsMenu.findItem(R.id.menu_settings).setVisible(false);
                    optionsMenu.findItem(R.id.menu_search).setVisible(false);
                    optionsMenu.findItem(R.id.delete_all).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_1).setVisible(true);
                    optionsMenu.findItem(R.id.menu_delete).setVisible(true);
                } else {
                    mainActivity.getActionBar().setTitle(getString(R.string.app_name));
                    optionsMenu.findItem(R.id.menu_settings).setVisible(true);
                    optionsMenu.findItem(R.id.menu_search).setVisible(true);
                    optionsMenu.findItem(R.id.delete_all).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_1).setVisible(false);
                    optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                    optionsMenu.findItem(R.id.menu_share_all).setVisible(false);
                }
            }
        }

        @Override
        public void onSelectionModeChanged(boolean isSelectionMode) {
            // optionsMenu is null until the menu is first built, so a callback that arrives before
            // then changes nothing.
            if (null != optionsMenu) {
                optionsMenu.findItem(R.id.menu_settings).setVisible(!isSelectionMode);
                optionsMenu.findItem(R.id.menu_search).setVisible(!isSelectionMode);
                // delete_all stays hidden in both modes, as it does in every other menu update in
                // this class.
                optionsMenu.findItem(R.id.delete_all).setVisible(false);
                optionsMenu.findItem(R.id.menu_share_1).setVisible(isSelectionMode);
                optionsMenu.findItem(R.id.menu_delete).setVisible(isSelectionMode);
                if (isSelectionMode) {
                    mainActivity.getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.ic_action_previous_item));
                    // Looks up the framework's action bar title view by name. findViewById returns
                    // null if no view with that id is present, and then no title listener is set.
                    View titleView = mainActivity.findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
                    // getIdentifier returns 0 when no such id exists; findViewById then finds no
                    // view, so no listener is set.
                    if (titleView != null)
                        titleView.setOnClickListener(new TitleClickListener());
                } else {
                    mainActivity.getActionBar().setIcon(getResources().getDrawable(R.drawable.ic_launcher));
                }
            }
        }
    }

    class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens as the text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // If the tab has changed since the last query, both lists are reset and this text
            // change is ignored, and the stored tab is updated so the next change filters
            // normally. Example: lastTabMode is 0 and the current tab is 2, so typing "a" only
            // restores the main list.
            if (lastTabMode != MainActivity.currentTabMode) {
                pinnedListView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchAdapter.resetFilter();
                listAdapter.reloadData();
                lastTabMode = MainActivity.currentTabMode;
                return false;
            }

            // An empty query brings back the main list, clears the search filter and reloads the
            // data.
            if (s.length() == 0) {
                pinnedListView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchAdapter.resetFilter();

                listAdapter.reloadData();
            } else {
                pinnedListView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);

                // runOnUiThread runs the runnable at once when called on the UI thread, where
                // SearchView delivers text changes, so filtering is not deferred.
                getActivity().runOnUiThread(new SearchRunnable(s));
            }

            return false;
        }

        /**
         * Carries one query string to searchAdapter.filter, captured when it is created.
         */
        class SearchRunnable implements Runnable {
            private final String query;

            SearchRunnable(String query) {
                this.query = query;
            }

            @Override
            public void run() {
                searchAdapter.filter(query);
            }
        }
    }
}
