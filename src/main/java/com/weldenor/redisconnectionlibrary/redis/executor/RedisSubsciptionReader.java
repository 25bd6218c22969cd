/*
 * Keeps a long-lived HTTP subscription open to the URL supplied by the RedisInterface, reads its
 * body as a stream of back-to-back JSON objects, and passes each object to handleRedisMessage on
 * the UI thread. run is meant for its own thread: an outer loop connects, an inner loop reads and
 * parses, then the connection is closed and the thread waits RETRY_DELAY before reconnecting,
 * unless stop was called or an immediate reconnect was chosen. Objects split across reads are
 * carried over in buffer, with charsInBuffer counting its valid chars. stop only sets a flag, so
 * the thread exits once a blocked read returns.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseMobileUtils;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.event.EventConstants;
import com.weldenor.redisconnectionlibrary.redis.ConnectionProviderInterface;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.security.cert.CertificateException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RedisSubsciptionReader implements Runnable {

	/**
	 * Milliseconds slept before a reconnect attempt; skipped when repeatImmediately is set.
	 */
	private static final long RETRY_DELAY = 3000;
	private static final String CUSTOM_KEEPALIVE_TIMEOUT_COOKIE = "CUSTOM_KEEPALIVE_TIMEOUT=4294967295";
	private static final int PART_SIZE = 1024;
	/**
	 * Holds unparsed text carried across reads; part only receives each single read.
	 */
	private static final int BUFFER_SIZE = 1024 * 800;

	private final RedisInterface redisConnection;
	private final char[] part = new char[PART_SIZE];
	private final char[] buffer = new char[BUFFER_SIZE];

	/**
	 * True while the current connection should keep being read; ends the inner loop when cleared.
	 */
	private boolean poll;
	/**
	 * Written by stop from another thread; volatile so the loop sees the change.
	 */
	private volatile boolean stop;
	private HttpURLConnection connection;
	private BufferedReader reader;
	private boolean repeatImmediately;
	/**
	 * Number of leading chars in buffer that are still unparsed; reset to zero whenever a
	 * connection closes.
	 */
	private int charsInBuffer;

	public RedisSubsciptionReader(RedisInterface redisConnection) {

		Log.d(this, "RedisSubsciptionReader created", this);
		this.redisConnection = redisConnection;
	}

	public void stop() {

		Log.w(this, "Connection stopped", this);
		this.stop = true;
	}

	/**
	 * Returns the index just past the first object or array that closes at or after from, counting
	 * bracket depth and ignoring brackets inside strings, including escaped chars; returns the
	 * text length if nothing closes. Example: for {"a":"}"}{ from 0, the brace inside the string
	 * is skipped, depth returns to 0 at index 8, so the result is 9.
	 */
	private static int endOfValue(String text, int from) {
		int depth = 0;
		boolean inString = false;
		for (int i = from; i < text.length(); i++) {
			char c = text.charAt(i);
			if (inString) {
				if (c == '\\') {
					i++;
				}
				else if (c == '"') {
					inString = false;
				}
			}
			else if (c == '"') {
				inString = true;
			}
			else if (c == '{' || c == '[') {
				depth++;
			}
			else if ((c == '}' || c == ']') && --depth == 0) {
				return i + 1;
			}
		}
		return text.length();
	}

	@Override
	public void run() {

		//loop until stop requested
		while (!this.stop) {

			try {
				// Cleared on each attempt so that only an EOF on this connection can skip the
				// retry delay.
				this.repeatImmediately = false;

				String psubscribeURL = this.redisConnection.getSubscibeUrl();
				// Without a URL no read happens and the loop falls through to the retry wait.
				if (psubscribeURL == null) {
					Log.w(this, "psubscribeURL null");
					this.poll = false;
				}
				else {
					ConnectionProviderInterface connectionProvider = this.redisConnection.getConnectionProvider();

					this.connection = connectionProvider.prepareHttpUrlConnection(psubscribeURL);

					Log.d(this, "Connecting: ", this.connection.getURL());

					this.connection.setRequestProperty("Cookie", CUSTOM_KEEPALIVE_TIMEOUT_COOKIE);
					this.connection.setDoInput(true);
					// Uses the largest int as the read timeout so blocking reads wait through long
					// gaps between pushed messages.
					this.connection.setReadTimeout(Integer.MAX_VALUE);
					this.reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));

					this.poll = true;
					Log.d(this, "Connected");
				}
			}
			catch (IOException | CertificateException e) {
				Log.e(this, "Connection failed, ", e.getMessage(), "retrying in 3 sec.");

				this.poll = false;
			}

			while (!this.stop && this.poll) {

				try {

					int charactersReadFromChunk = this.reader.read(part);
					if (charactersReadFromChunk == -1) {
						Log.e(this, "Connection stop because no chars in stream");
						// End of stream ends this connection; the outer loop reconnects.
						this.poll = false;
						continue;
					}

					int parsedChars = 0;
					if (charactersReadFromChunk > 0) {

						// Appends the new chunk after any partial object left from earlier reads.
						System.arraycopy(this.part, 0, this.buffer, this.charsInBuffer, charactersReadFromChunk);
						this.charsInBuffer += charactersReadFromChunk;

						// The whole buffer is reparsed from its start on each read; parsedChars
						// tracks where complete objects end so the rest can be kept.
						String bufferString = new String(buffer, 0, this.charsInBuffer);
						JSONTokener jsonTokener = new JSONTokener(bufferString);
						while (jsonTokener.more()) {
							try {
								final JSONObject json = (JSONObject) jsonTokener.nextValue();
								// Advances parsedChars past the object just parsed, in step with
								// the tokener.
								parsedChars = endOfValue(bufferString, parsedChars);

								// Use UI thread
								AppHolder.runOnUiThread(() -> redisConnection.handleRedisMessage(json));

								if (!jsonTokener.more()) {
									// If there is no more left unparsed data, then
									// mark buffer as empty
									this.charsInBuffer = 0;
								}

							}
							catch (JSONException e) {
								//wait for more data from stream
								if (!jsonTokener.more()) {
									// At the end of input a parse failure means an incomplete
									// object, so the tail is moved to the buffer start for the
									// next read. Example: {"a":1}{"b" yields the first object with
									// parsedChars 7, then keeps {"b" with charsInBuffer 4.
									String remaingText = bufferString.substring(parsedChars);
									this.charsInBuffer = remaingText.length();
									if (this.charsInBuffer > 0) {
										System.arraycopy(remaingText.toCharArray(), 0, buffer, 0, remaingText.length());
									}

								}
								else {
									//unexpected situation
									Log.w(this, "JSONException - invalid input with parse error - ignore", e.getMessage());
								}

							}
						}
					}
				}
				catch (EOFException e) {

					// True when the screen is off or locked.
					boolean screenOff = BaseMobileUtils.isScreenOn() && !BaseMobileUtils.isScreenLocked() ? false : true;
					Log.w(this, "Connection closed because of EOF when screenOff:", screenOff);

					if (screenOff) {
						Log.d(this, "Probably the phone is in sleep mode so we should disconnect redis");
						// If a shared connection exists it is disconnected and a disconnected
						// event is posted; otherwise this reader stops itself.
						RedisInterface mobileRedisConnection = RedisConnection.getInstance();
						if (mobileRedisConnection != null) {
							mobileRedisConnection.disconnect();
							CustomEventBus.send(EventConstants.MESSAGE_DISCONNECTED,new Bundle());
						}
						else {
							this.stop();
						}
					}
					else {
						Log.d(this, "Screen on so we should try reconnect");
						this.poll = false;
						// Screen on: end this connection and reconnect without the delay.
						this.repeatImmediately = true;
					}
				}
				catch (Exception e) {

					Log.w(this, "Unsupported exception in main loop - stop polling", e, "stop:", this.stop);
					// Any other failure ends this connection; the outer loop retries after the
					// delay.
					this.poll = false;
				}
			}

			try {
				Log.d(this, "Closing. stop:", this.stop);
				if (reader != null) {
					reader.close();
					reader = null;
					// Clearing the count here keeps a new stream from starting with an old partial
					// object.
					this.charsInBuffer = 0;
				}
				if (connection != null) {
					this.connection.disconnect();
					connection = null;
				}
			}
			catch (IOException e) {
				Log.w(this, "IOException during closing", e);
			}

			// An interrupt only cuts the wait short; the loop still checks stop before
			// reconnecting.
			if (!this.stop && !this.repeatImmediately) {
				try {
					Log.d(this, "Wait to retry:", this.stop);
					Thread.sleep(RETRY_DELAY);
				}
				catch (InterruptedException e) {
					Log.w(this, "InterruptedException during wait for reply", e);
				}
			}
		}
	}
}
