/*
 * Records a call to a file in the save folder by driving RecorderServiceMp3, and stores a
 * ContactInfo row in CallDatabase for each recording it starts. startRecording first stops any
 * current recording. It then builds a name from the number, the time and the call direction,
 * creates a temp file, renames it and starts the service. stopRecording stops the service,
 * measures the length in whole seconds and releases any player, and the MediaPlayer completion and
 * error callbacks both lead into it. updateStatusFromService brings the shared state, file and
 * start time in line with the service.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.android.misoundrecorder.RecorderServiceMp3;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * State 1 is set while the service reports recording, and stopping the service or releasing the
 * player sets 0. Renaming is refused in states 1 and 2.
 */
public class Mp3Recorder implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

  public interface RecorderListener {
    void onStateChanged(int state);

    void onError(int error);
  }

  /**
   * Changing it through setState notifies the listener only on a real change, while
   * updateStatusFromService writes it directly without notifying.
   */
  private int state = 0;
  private RecorderListener listener = null;
  private long startTime = 0;
  private int duration = 0;
  private File currentFile = null;
  private File sampleDir = null;
  private MediaPlayer player = null;

  private Context context;
  String phoneNumber;
  String date;

  public Mp3Recorder(Context context) {
    Log.d("RecorderMp3", "init");
    this.context = context;
    // Creates the save folder if it is missing, then takes over any recording the service is
    // already running.
    File sampleDir = new File(SettingsPrefs.getSavePath(context));
    if (!sampleDir.exists()) {
      sampleDir.mkdirs();
    }
    this.sampleDir = sampleDir;
    updateStatusFromService();
  }

  /**
   * Builds number_yyyy_MM_dd_HH_mm_ss followed by _in or _out. It also stores the day as dd MM
   * yyyy in this.date, which startRecording writes to the record later, so this method must run
   * first.
   */
  private String buildFileName(String phoneNumber, boolean isIncoming) {
    String date = new SimpleDateFormat("dd MM yyyy")
            .format(new Date());

    String name = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
            .format(new Date());
    this.date = date;
    phoneNumber = ContactUtils.formatPhoneNumber(phoneNumber);
    name = phoneNumber + "_" + name;
    if (isIncoming) {
      name += "_in";
    } else {
      name += "_out";
    }

    // Only the first "+" is removed: a formatted number +12 gives 12_..._in, and any later plus
    // stays.
    if (name.contains("+")) {
      int indexPlus = name.indexOf("+");
      name = name.substring(0, indexPlus) + name.substring(indexPlus + 1);
    }
    return name;
  }

  private void notifyStateChanged(int state) {
    if (listener != null) {
      listener.onStateChanged(state);
    }
  }

  public void setState(int state) {
    if (state != this.state) {
      this.state = state;
      notifyStateChanged(this.state);
    }
  }

  /**
   * Keeps the old extension: a currentFile named recording123.mp3 renamed to abc becomes abc.mp3
   * in the same folder. currentFile moves only if renameTo succeeds, so a failed rename keeps the
   * temp name.
   */
  public void renameFile(String newName) {
    if (currentFile == null || state == 1
            || state == 2 || TextUtils.isEmpty(newName)) {
      return;
    }
    String oldFilePath = currentFile.getAbsolutePath();
    File newFile = new File(currentFile.getParent() + "/" + newName
            + oldFilePath.substring(oldFilePath.lastIndexOf('.')));
    if (!TextUtils.equals(oldFilePath, newFile.getAbsolutePath())) {
      if (currentFile.renameTo(newFile)) {
        currentFile = newFile;
      }
    }
  }

  /**
   * Returns true when the service is recording, and in that case takes its start time and file.
   * Returns false when state still says 1 but the service has stopped, or when a file exists whose
   * duration was never measured.
   */
  public boolean updateStatusFromService() {
    if (RecorderServiceMp3.isRecording()) {
      state = 1;
      startTime = RecorderServiceMp3.getStartTime();
      currentFile = new File(RecorderServiceMp3.getFilePath());
      return true;
    }
    if (state == 1) {
      return false;
    }
    if (currentFile != null && duration == 0) {
      return false;
    }
    return true;
  }

  public boolean startRecording(String phoneNumber, boolean isIncoming,
                                String extension, long maxFileSize, int audioSource,
                                int sampleRate, int bitRate, int channels, float recordingGain,
                                boolean isCustomMode) {
    // Clearing currentFile makes the check below always true, so every start creates a new temp
    // file.
    stopRecording();
    currentFile = null;
    this.phoneNumber = phoneNumber;
    String name = buildFileName(phoneNumber, isIncoming);
    if (currentFile == null) {
      try {
        Log.d("SAMPLE_PREFIX", "recording");
        Log.d("mSampleDir", sampleDir.toString());
        Log.d("extension", extension);
        // If createTempFile throws IOException, error 1 is reported and false is returned before
        // the service is started.
        currentFile = File.createTempFile("recording", extension,
                sampleDir);
        renameFile(name);
      } catch (IOException e) {
        notifyError(1);
        e.printStackTrace();
        return false;
      }
    }

    RecorderServiceMp3.startRecording(context, currentFile.getAbsolutePath(),
            maxFileSize, audioSource, sampleRate, bitRate, channels,
            recordingGain, isCustomMode);
    startTime = System.currentTimeMillis();
    ContactInfo contactInfo = new ContactInfo();

    contactInfo.setStatus(1L);
    contactInfo.setFilePath(currentFile.getAbsolutePath());
    // The contact name field gets the raw number. The phone number field gets the display name
    // only when the lookup returned something other than the number, and is empty otherwise.
    contactInfo.setContactName(phoneNumber);
    String displayName = ContactUtils.getDisplayName(context, phoneNumber);
    contactInfo.setPhoneNumber(displayName.equals(phoneNumber) ? "" : displayName);
    contactInfo.setTimestamp(System.currentTimeMillis());
    contactInfo.setDate(date);
    Log.d("mSampleFile.getName()", currentFile.getName());
    contactInfo.setFileName(currentFile.getName());
    String time = new SimpleDateFormat("HH:mm").format(new Date());
    contactInfo.setTime(time);
    // 0 for an incoming call, 1 for an outgoing one
    contactInfo.setCallType(isIncoming ? 0L : 1L);
    new CallDatabase(context).insertRecord(contactInfo);
    return true;
  }

  public void stopRecordingService() {
    if (RecorderServiceMp3.isRecording()) {
      RecorderServiceMp3.stopRecording(context);
      setState(0);
      // Seconds are truncated, so 999 ms gives 0. That 0 is raised to 1 so that
      // updateStatusFromService does not treat the stopped file as unmeasured.
      duration = (int) ((System.currentTimeMillis() - startTime) / 1000);

      if (duration == 0) {
        duration = 1;
      }
    }

  }

  public void notifyError(int error) {
    if (listener != null) {
      listener.onError(error);
    }
  }

  public void releasePlayer() {
    if (player != null) {
      player.stop();
      player.release();
      player = null;
      setState(0);
    }
  }

  public void stopRecording() {
    Log.d("mNumber", phoneNumber + "dsada");
    stopRecordingService();
    releasePlayer();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    stopRecording();
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    stopRecording();
    notifyError(1);
    // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
    return true;
  }

}
