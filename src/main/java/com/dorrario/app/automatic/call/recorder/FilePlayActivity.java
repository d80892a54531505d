/*
 * Plays one recording from a list handed over in the starting intent and lets the user move
 * between recordings, seek, share, delete or mark the current entry. onCreate reads a
 * ComplexObject extra. Its contacts list and count pick the starting entry, initViews wires the
 * controls and fills the labels through updateViews, and startPlayback creates the MediaPlayer.
 * While audio plays, updateProgress reposts itself through the shared Handler to move the seek bar
 * and the position label, and releasePlayer cancels that callback and frees the player. Previous
 * and next change currentIndex and contactInfo, refresh the labels, release the old player and
 * start a new one, so contactInfo names the entry being played.
 */
package com.dorrario.app.automatic.call.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrario.app.automatic.call.recorder.model.ComplexObject;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;
import com.facebook.ads.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AdHelper;
import unnamed.CallDatabase;
import unnamed.ContactAdapter;
import unnamed.ContactUtils;

/**
 * Plays recorded call files and lets the user step through the list of recordings.
 */
public class FilePlayActivity extends Activity
{
    /**
     * Set only at the end of onCreate's try block, after playback has been started, and cleared in
     * onDestroy. If onCreate throws before that point, it is not set.
     */
    public static FilePlayActivity activeInstance;
    public static String CONTACT_INFO_KEY = "contact_info_data";
    View.OnClickListener forwardListener = new ForwardListener();
    View.OnClickListener previousListener = new PreviousListener();
    View.OnClickListener nextListener = new NextListener();
    View.OnClickListener rewindListener = new RewindListener();
    /**
     * The same Runnable instance is posted by updateProgress and removed by releasePlayer, so
     * removeCallbacks matches the pending post.
     */
    Runnable progressRunnable = new ProgressRunnable();
    Context context;
    private ImageView avatarView;
    private ImageView forwardButton;
    private LinearLayout deleteContainer;
    private ImageView favoriteIcon;
    private LinearLayout favoriteContainer;
    private ContactInfo contactInfo;
    private int durationSeconds;
    private TextView durationView;
    private TextView subtitleView;
    private ComplexObject complexObject;
    private ImageView nextButton;
    private TextView nameView;
    private ImageView playButton;
    private ImageView rewindButton;
    private ImageView previousButton;
    /**
     * updateProgress reposts after a tenth of this value, so the position display refreshes every
     * 100 ms.
     */
    private final int REQUEST_INTERVAL_MS = 1000;
    private TextView positionView;
    private LinearLayout backContainer;
    private LinearLayout shareContainer;
    private SeekBar seekBar;
    private TextView contactNameView;
    private TextView numberView;
    private TextView titleView;
    /**
     * currentIndex is an index into this list. The previous and next listeners check the bounds
     * before changing it, which keeps it within 0 to size - 1 once onCreate has set a valid start.
     */
    private ArrayList<ContactInfo> contactList = new ArrayList<>();
    private Handler handler = new Handler();
    private MediaPlayer mediaPlayer;
    private int currentIndex = 0;

    /**
     * Filled from a string resource in initViews and used as a three-argument
     * hours/minutes/seconds pattern for times of one hour or more. Until initViews runs it is
     * empty.
     */
    private String durationFormat = "";

    /**
     * Builds, shows and returns an alert with a single OK button that only dismisses it. shareFile
     * uses it to report failures.
     */
    private AlertDialog showAlert(String title, String message)
    {
        AlertDialog dialog =
                new AlertDialog.Builder(FilePlayActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
        dialog.show();
        return dialog;
    }

    /**
     * Returns active instance of this class.
     * @return FilePlayActivity instance
     */
    public static FilePlayActivity getInstance()
    {
        return activeInstance;
    }

    /**
     * Turns milliseconds into display text. Under one second counts as one second, so 400 ms shows
     * "00:01". 125000 ms is 125 s, which shows "02:05". From 3600 s on the hour form from the string
     * resource is used: 3725000 ms passes 1, 2 and 5 to it.
     */
    private String formatDuration(long millis)
    {
        long seconds = millis / 1000;
        if (seconds == 0)
        {
            seconds = 1;
        }
        // Minutes are taken modulo 60 in the short form, but times of an hour or more never reach
        // that branch.
        return seconds >= 3600 ?
                String.format(Locale.US, durationFormat, seconds / 3600, (seconds / 60) % 60, seconds % 60) :
                String.format(Locale.US, "%02d:%02d", (seconds / 60) % 60, seconds % 60);
    }

    /**
     * Only acts while the player is playing. A drag made while paused moves only the bar, and once
     * playback resumes, updateProgress resets the bar to the player's real position.
     */
    private void seekTo(int progress) {

        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying())
                mediaPlayer.seekTo(progress);
        }
    }

    private void startPlayback(String path) {
        try {

            // MediaPlayer.create returns an already prepared player, or null if the file cannot be
            // opened. A null makes the next call throw, and the catch below then shows the error
            // toast.
            mediaPlayer = MediaPlayer.create(FilePlayActivity.this, Uri.parse(path));
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.pause);
            // The bar's maximum is the duration in milliseconds, so bar progress values are
            // milliseconds and can be passed straight to seekTo.
            seekBar.setMax(this.mediaPlayer.getDuration());
            durationView.setText(formatDuration(mediaPlayer.getDuration()));
            // Starts the self-reposting progress loop. Previous and next call releasePlayer first
            // when a player exists, which removes the pending callback before a new loop begins.
            updateProgress();

            // On completion the icon returns to play and the bar is filled to the end. This is
            // needed because updateProgress stops moving the bar once isPlaying turns false.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    playButton.setImageResource(R.drawable.play);
                    seekBar.setProgress(mediaPlayer.getDuration());
                }
            });
        }
        catch (Exception ex)
        {
            // Toast notification on failure
            ex.printStackTrace();
            Toast.makeText(FilePlayActivity.this, FilePlayActivity.this.getString(R.string.error_playing_file), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Requires contactInfo to be set already, because updateViews at the end and several click
     * handlers read it. durationFormat is also loaded here, before any playback formats a time.
     */
    private void initViews() {

        playButton = (ImageView) findViewById(R.id.imgPlay);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        positionView = (TextView) findViewById(R.id.position);
        durationView = (TextView) findViewById(R.id.duration);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        contactNameView = (TextView) findViewById(R.id.contactName);
        // The back action is attached to the view with id forwardContainer. Further down,
        // forwardButton, bound to imgBack, seeks forward.
        backContainer = (LinearLayout) findViewById(R.id.forwardContainer);
        shareContainer = (LinearLayout) findViewById(R.id.shareContainer);
        titleView = (TextView) findViewById(R.id.title);
        numberView = (TextView) findViewById(R.id.number);
        nameView = (TextView) findViewById(R.id.name);
        avatarView = (ImageView) findViewById(R.id.avatar);
        deleteContainer = (LinearLayout) findViewById(R.id.deleteContainer);
        favoriteIcon = (ImageView) findViewById(R.id.favoriteIcon);
        favoriteContainer =(LinearLayout) findViewById(R.id.favoriteContainer);
        forwardButton = (ImageView) findViewById(R.id.imgBack);
        previousButton = (ImageView) findViewById(R.id.imgPrevious);
        rewindButton = (ImageView) findViewById(R.id.imgRewind);
        nextButton = (ImageView) findViewById(R.id.imgNext);
        durationFormat = getString(R.string.file_duration_format);

        playButton.setOnClickListener(new PlayPauseListener());
        seekBar.setOnSeekBarChangeListener(new SeekListener());
        backContainer.setOnClickListener(new BackClickListener());
        shareContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("check",contactInfo.getFilePath());
                        // Shares whichever entry is current, so after previous or next it sends
                        // the newly selected file.
                        shareFile(contactInfo.getFilePath());
                    }
                }
        );

        deleteContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. OK removes the entry and closes the screen,
                        // and cancel only closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(FilePlayActivity.this, R.style.MyAlertDialogStyle));
                        builder.setTitle(getString(R.string.delete_dialog_title));
                        builder.setMessage(getString(R.string.delete_message));
                        builder.setPositiveButton(getString(android.R.string.ok), new ConfirmDeleteListener());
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
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            CallDatabase contactsDatabaseHelper = new CallDatabase(FilePlayActivity.this);
                            // The database record is removed before the file. finish then leads to
                            // onDestroy, which releases the player that was using the file.
                            contactsDatabaseHelper.deleteRecord(contactInfo);
                            ContactUtils.deleteFile(contactInfo.getFilePath());
                            dialog.dismiss();
                            finish();
                        }
                    }
                }
        );

        favoriteContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Here the end-time value is used as a two-state flag: 0 means not marked
                        // and 1 means marked. Clicking flips it, updates the icon and writes the
                        // change through updateImportant.
                        contactInfo.setEndTime(contactInfo.getEndTime() == 0 ? 1 : 0);
                        favoriteIcon.setImageResource(contactInfo.getEndTime() == 0 ? R.drawable.favorite_ic : R.drawable.filled_favorite_icon);
                        CallDatabase contactsDatabaseHelper = new CallDatabase(FilePlayActivity.this);
                        contactsDatabaseHelper.updateImportant(contactInfo);
                    }
                }
        );
        forwardButton.setOnClickListener(forwardListener);
        previousButton.setOnClickListener(previousListener);
        rewindButton.setOnClickListener(rewindListener);
        nextButton.setOnClickListener(nextListener);

        updateViews();
    }

    private void shareFile(String filePath)
    {
        try
        {
            // A null path or a file that is gone reaches the "No file was selected!" alert at the end.
            if (filePath!=null && new File(filePath).exists()) {
                try {
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    String[] TO = {""};
                    i.putExtra(android.content.Intent.EXTRA_EMAIL, TO);

                    i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
                    i.setType("audio/mpeg");
                    startActivity(Intent.createChooser(i, "Share file "));
                    return;

                } catch (Exception e) {
                    showAlert(getResources().getString(R.string.title_sharefile_failed), getResources().getString(R.string.message_sharefile_failed));
                    e.printStackTrace();
                    return;
                }
            }
        }
        catch (Exception e)
        {
            showAlert(getResources().getString(R.string.title_sharefile_failed), getResources().getString(R.string.message_sharefile_failed));
            e.printStackTrace();
            return;
        }

        showAlert(getResources().getString(R.string.title_sharefile_failed), "No file was selected!");
    }

    /**
     * While a player is playing, copies its position to the bar and the label. Example: 65000 ms
     * gives 65 s and "01:05", while 3725000 ms passes 1, 2 and 5 to durationFormat. Unlike
     * formatDuration, the first second shows "00:00". The repost at the end runs even when there
     * is no player or it is paused, so the loop keeps going until releasePlayer removes it.
     */
    private void updateProgress() {
        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                int seconds = mediaPlayer.getCurrentPosition() / 1000;
                String time = mediaPlayer.getCurrentPosition() / 1000 >= 3600 ?
                        String.format(Locale.US, durationFormat, seconds / 3600, (seconds / 60) % 60, seconds % 60) :
                        String.format(Locale.US, "%02d:%02d", (mediaPlayer.getCurrentPosition() / 1000 / 60) % 60, (mediaPlayer.getCurrentPosition() / 1000) % 60);
                positionView.setText(time);
            }
        }
        handler.postDelayed(progressRunnable, REQUEST_INTERVAL_MS / 10);

    }

    /**
     * Stops playback, cancels the progress loop, then resets and releases the player and clears
     * the field so other methods see that no player exists. An IllegalStateException from these
     * calls is caught and logged.
     */
    private void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                handler.removeCallbacks(progressRunnable);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every label from contactInfo. It is called once from initViews and again on each
     * previous or next step.
     */
    private void updateViews() {
        contactNameView.setText(contactInfo.getContactName());
        // With no phone number, the subtitle shows the contact's name, and is cleared when the
        // name lookup returns the stored number unchanged (no contact has it).
        if(!contactInfo.getPhoneNumber().equals(""))
            subtitleView.setText(contactInfo.getPhoneNumber());
        else
        {
            String name = ContactUtils.getDisplayName(FilePlayActivity.this, contactInfo.getContactName());
            if( name.equals(contactInfo.getContactName()))
                subtitleView.setText("");
            else
                subtitleView.setText(name);
        }

        titleView.setText(contactInfo.getFileName());
        // Shows the duration that ContactUtils derives from the file at the stored path.
        numberView.setText(ContactUtils.getDuration(contactInfo.getFilePath()));
        nameView.setSelected(true);
        titleView.setSelected(true);
        nameView.setText(" " + contactInfo.getFilePath());
        Bitmap avatar = ContactUtils.getContactPhoto(FilePlayActivity.this, contactInfo.getContactName(), true);
        // The avatar is replaced only when a photo is found. Otherwise the previous entry's image
        // stays after stepping to an entry without one.
        if (avatar != null)

            avatarView.setImageBitmap(avatar);
        // Picks the icon from the same 0/1 flag that the favourite click toggles.
        favoriteIcon.setImageResource(contactInfo.getEndTime() == 0 ? R.drawable.favorite_ic : R.drawable.filled_favorite_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play);

        LinearLayout fbAdLayout = (LinearLayout) findViewById (R.id.fbNativeViewContainer);
        AdHelper.loadNativeAd(getApplicationContext(),fbAdLayout,AdHelper.facebookBannerPlacementId,NativeAdView.Type.HEIGHT_120);

        try {
            context = this;

            complexObject = (ComplexObject) getIntent().getSerializableExtra(ContactAdapter.GROUP_CONTACTS_KEY);
            contactList = complexObject.getContacts();
            // The count carried by the extra is the index of the recording to play first. An index
            // out of range throws into the empty catch below, and the screen is then left
            // unfilled.
            currentIndex = complexObject.getCount();

            contactInfo = contactList.get(currentIndex);
            initViews();
            startPlayback(contactInfo.getFilePath());
            // Published only after views and playback are set up.
            activeInstance = this;
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // The player and the progress loop are released before the static reference is cleared.
        releasePlayer();
        activeInstance = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Progress changes are ignored. Seeking happens only when a touch starts and when it ends,
     * using the bar's value at those moments.
     */
    class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seekTo(seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekTo(seekBar.getProgress());
        }
    }

    /**
     * Toggles between pause and start and swaps the icon. If there is no player, the resulting
     * exception is caught and the error toast is shown.
     */
    class PlayPauseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.play);
                } else {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.pause);
                }


            } catch (Exception ex) {
                Toast.makeText(context, getString(R.string.error_playing_file), Toast.LENGTH_SHORT).show();
            }
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class PreviousListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // At the first entry a toast is shown and nothing changes.
            if (currentIndex <= 0) {
                Toast.makeText(FilePlayActivity.this, getString(R.string.previous_song_unavailable), Toast.LENGTH_SHORT).show();
                return;
            }

            currentIndex--;
            contactInfo = contactList.get(currentIndex);
            updateViews();
            if (mediaPlayer != null) {
                releasePlayer();
            }
            startPlayback(contactInfo.getFilePath());
        }
    }

    class NextListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Log.d("onNext", contactList.size()+"");
            Log.d("onNext", currentIndex+"");
            // At the last entry a toast is shown and nothing changes. With an empty list, size - 1
            // is -1, so any index also takes this branch.
            if (currentIndex >= contactList.size() - 1) {
                Toast.makeText(FilePlayActivity.this, getString(R.string.next_song_unavailable), Toast.LENGTH_SHORT).show();
                return;
            }

            currentIndex++;
            contactInfo = contactList.get(currentIndex);
            updateViews();
            if (mediaPlayer != null) {
                releasePlayer();
            }
            startPlayback(contactInfo.getFilePath());
        }
    }

    class RewindListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Jumps back 3000 ms only if the result stays above 0. At 2500 ms nothing happens; the
            // position is not clamped to the start.
            if (mediaPlayer != null && (mediaPlayer.getCurrentPosition() - 3000) > 0) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 3000);
            }
        }
    }

    class ForwardListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Jumps ahead 1000 ms only if the result stays before the end, so the last second
            // cannot be skipped over.
            if (mediaPlayer != null && (mediaPlayer.getCurrentPosition() + 1000) < mediaPlayer.getDuration()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 1000);
            }
        }
    }

    /**
     * Re-enters updateProgress, which schedules this same runnable again.
     */
    class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            updateProgress();
        }
    }
}
