/*
 * Stand-in for the recorder library com.android.misoundrecorder, which can't be had: a small
 * recorder with the members Mp3Recorder calls. It records from AudioRecord on a thread of its own
 * and writes MP3 to the path through jump3r. No served package encodes Ogg Vorbis, so the
 * isCustomMode (.ogg) recording is written plainly, as the 16-bit little-endian PCM it records.
 */
package com.android.misoundrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RecorderServiceMp3 {
	private static volatile boolean recording;
	private static long startTime;
	private static String filePath;
	private static Thread recordingThread;

	public static boolean isRecording() {
		return recording;
	}

	public static long getStartTime() {
		return startTime;
	}

	public static String getFilePath() {
		return filePath;
	}

	/**
	 * Starts recording to path. A source that AudioRecord refuses records from the microphone;
	 * channels other than 2 record mono; maxFileSize of 0 or less sets no limit.
	 */
	public static synchronized void startRecording(Context context, String path, long maxFileSize,
			int audioSource, int sampleRate, int bitRate, int channels, float gain, boolean isCustomMode) {
		if (recording) {
			return;
		}
		int channelCount = channels == 2 ? 2 : 1;
		int channelConfig = channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
		int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT), 4096);
		AudioRecord audioRecord = openAudioRecord(audioSource, sampleRate, channelConfig, bufferSize);
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			audioRecord.release();
			audioRecord = openAudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, bufferSize);
		}
		OutputStream out;
		try {
			out = new FileOutputStream(path);
		} catch (IOException e) {
			audioRecord.release();
			return;
		}
		LameEncoder encoder = isCustomMode ? null : new LameEncoder(
				new javax.sound.sampled.AudioFormat(sampleRate, 16, channelCount, true, false), bitRate,
				channelCount == 2 ? LameEncoder.CHANNEL_MODE_JOINT_STEREO : LameEncoder.CHANNEL_MODE_MONO,
				LameEncoder.QUALITY_MIDDLE, false);
		filePath = path;
		startTime = System.currentTimeMillis();
		recording = true;
		audioRecord.startRecording();
		recordingThread = new Thread(new RecordLoop(audioRecord, encoder, out, bufferSize, gain, maxFileSize), "RecorderServiceMp3");
		recordingThread.start();
	}

	private static AudioRecord openAudioRecord(int audioSource, int sampleRate, int channelConfig, int bufferSize) {
		try {
			return new AudioRecord(audioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		} catch (IllegalArgumentException e) {
			return new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		}
	}

	/**
	 * Stops the recording and returns once the file is complete.
	 */
	public static synchronized void stopRecording(Context context) {
		recording = false;
		if (recordingThread != null) {
			try {
				recordingThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			recordingThread = null;
		}
	}

	private static class RecordLoop implements Runnable {
		private final AudioRecord audioRecord;
		private final LameEncoder encoder;
		private final OutputStream out;
		private final int bufferSize;
		private final float gain;
		private final long maxFileSize;

		RecordLoop(AudioRecord audioRecord, LameEncoder encoder, OutputStream out, int bufferSize, float gain, long maxFileSize) {
			this.audioRecord = audioRecord;
			this.encoder = encoder;
			this.out = out;
			this.bufferSize = bufferSize;
			this.gain = gain;
			this.maxFileSize = maxFileSize;
		}

		@Override
		public void run() {
			byte[] pcm = new byte[encoder == null ? bufferSize : Math.min(bufferSize, encoder.getPCMBufferSize())];
			byte[] mp3 = encoder == null ? null : new byte[encoder.getMP3BufferSize()];
			long written = 0;
			try {
				while (recording && (maxFileSize <= 0 || written < maxFileSize)) {
					int read = audioRecord.read(pcm, 0, pcm.length);
					if (read <= 0) {
						continue;
					}
					applyGain(pcm, read & ~1);
					if (encoder == null) {
						out.write(pcm, 0, read);
						written += read;
					} else {
						int encoded = encoder.encodeBuffer(pcm, 0, read & ~1, mp3);
						out.write(mp3, 0, encoded);
						written += encoded;
					}
				}
				if (encoder != null) {
					out.write(mp3, 0, encoder.encodeFinish(mp3));
					encoder.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				recording = false;
				audioRecord.stop();
				audioRecord.release();
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		private void applyGain(byte[] pcm, int length) {
			if (gain == 1.0f) {
				return;
			}
			for (int i = 0; i < length; i += 2) {
				int sample = Math.round((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) * gain);
				sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
				pcm[i] = (byte) sample;
				pcm[i + 1] = (byte) (sample >> 8);
			}
		}
	}
}
