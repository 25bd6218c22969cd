/*
 * Downloads one URL into a file under a temp directory and reports start, progress, cancellation
 * and the result to a DownloadFileReceiver. When the length is known it downloads in sequential
 * HTTP Range requests. The constructor fixes the part size from a known length. doInBackground
 * picks the file name, then downloadFileWithParts opens one output stream and calls
 * downloadFilePart repeatedly, each part advancing currentOffset. When the length is unknown, the
 * first response's Content-Length sets it. onPostExecute hands the receiver the file only if no
 * exception was recorded and the size matches the expected length; cancellation deletes the
 * partial file.
 */
package com.dorvovex.internetbox.activities.download;

import com.dorvovex.internetbox.httpclient.ConnectionProvider;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadFileAsyncTask extends MyAsyncTask<String, Integer, String> {

	/**
	 * Target part count: part size is length/10, clamped between 64 KiB and MAX_PART_SIZE and
	 * never above the length itself.
	 */
	private static final int PARTS_NUM = 10;
	private static final int MAX_PART_SIZE = 1024 * 1024;
	private long partSize;

	private String downloadPath;
	private String name;
	private boolean overwrite;
	private DownloadFileReceiver downloadFileReceiver;
	private Map<String, String> headers;
	private File file;
	/**
	 * Expected total bytes; null means unknown until the first response arrives.
	 */
	private Long fileLength;
	private long currentPartSize;
	private InputStream input;
	private OutputStream output;
	/**
	 * Bytes written so far across all parts; also the start of the next Range and the progress
	 * value.
	 */
	private long currentOffset = 0;
	/**
	 * Copy buffer of 64 KiB, reused for every read of every part.
	 */
	private byte[] data = new byte[1024 * 64];
	/**
	 * Set when doInBackground catches any exception, so onPostExecute reports no file.
	 */
	private boolean failed;

	public DownloadFileAsyncTask(String tempDirectory, String name, Long fileLength, DownloadFileReceiver downloadFileReceiver, boolean overwrite) {
		downloadPath = tempDirectory;
		this.name = name;
		this.overwrite = overwrite;
		this.fileLength = fileLength;
		this.downloadFileReceiver = downloadFileReceiver;
		// With a known length the receiver learns it at once; otherwise downloadFilePart reports
		// it after reading Content-Length.
		if (fileLength != null) {
			downloadFileReceiver.onStartDownload(fileLength);
			partSize = getPartSize();
		}
		Log.d(this, "create download of file: " + name);
	}

    @Override
	protected String doInBackground(String... sUrl) {
    	Log.d(this, "execute download of file: " + name);
		if (isCancelled()) {
    		Log.d(this, "download of file: " + name + " cancelled");
    		return null;
    	}
	    try {
            URL url = new URL(sUrl[0]);
			setUniqueFileName();
			Log.d(this, "start download of file: " + name + " length: " + fileLength);
			// A zero length skips the network and just creates an empty file, which then matches
			// the expected length in onPostExecute.
			if (fileLength == null || fileLength != 0) {
				downloadFileWithParts(url);
			} else {
				output = new FileOutputStream(file);
			}
			Log.d(this, "complete download of file: " + name + " length: " + fileLength);
		} catch (Exception e) {
            failed = true;
            Log.w(this, e);
        } finally {
            if (output != null) {
                try {
                	output.close();
        		} catch (Exception e2) {
                    Log.d(this, "Exception while closing output stream " + e2.getMessage());
        		}
            }
            if (input != null) {
	        	try {
					input.close();
				} catch (Exception e2) {
                    Log.d(this, "Exception while closing input stream " + e2.getMessage());
				}
            }
        }
        return null;
    }

	/**
	 * Worked: 5,000,000 bytes gives max(65,536, 500,000) = 500,000, under 1,048,576, so 500,000;
	 * 100,000 bytes gives 65,536; 1,000 bytes is capped at 1,000 by the last min, giving a single
	 * part.
	 */
	private long getPartSize() {
		// max(64K, fileLength/PARTS_NUM)
		long partSize = Math.max(1024 * 64, fileLength / PARTS_NUM);

		// min(partSize, MAX_PART_SIZE, fileLength)
		partSize = Math.min(partSize, MAX_PART_SIZE);
		partSize = Math.min(partSize, fileLength);
		return partSize;
	}

	private void setUniqueFileName() {
		new File(downloadPath).mkdirs();
		// Plain concatenation, so downloadPath must already end with a separator.
		file = new File(downloadPath + name);

		if (!overwrite) {
			int i = 1;
			String name = this.name, ext = "";
			int extPos = this.name.lastIndexOf(".");
			// No dot or a trailing dot keeps the whole name with an empty extension, so "report"
			// becomes "report(1)"; a leading dot as in ".cfg" gives "(1).cfg".
			if (extPos != -1 && extPos != this.name.length() - 1) {
				name = this.name.substring(0, extPos);
				ext = this.name.substring(extPos);
			}
			// The counter climbs until a free name is found: "photo.jpg", then "photo(1).jpg",
			// "photo(2).jpg".
			while (!overwrite && file.exists()) {
				file = new File(downloadPath + name + "(" + i + ")" + ext);
				i++;
			}
		}
	}

	protected void downloadFileWithParts(URL url) throws Exception {
    	if (isCancelled()) return;
		output = new BufferedOutputStream(new FileOutputStream(file));
		// One buffered output spans all parts, so parts are appended in order; each part opens its
		// own connection and input stream. While the length is still null only one request is
		// made.
		do {
			downloadFilePart(url);
			if (isCancelled()) return;
		} while (fileLength != null && currentOffset < fileLength);
	}

	protected void downloadFilePart(URL url) throws Exception {
    	if (fileLength != null) {
			// The last part shrinks to what remains: 1,200,000 bytes in 500,000-byte parts ends
			// with a 200,000-byte part.
			currentPartSize = Math.min(partSize, fileLength - currentOffset);
		}

		Log.d(this, "download url " + url);
		HttpURLConnection urlConnection = ConnectionProvider.getInstance().prepareHttpUrlConnection(url.toString());

    	if (fileLength != null) {
			// The Range end is inclusive, so offset 500,000 with part size 500,000 requests
			// bytes=500000-999999.
			String range = "bytes=" + currentOffset + "-" + (currentOffset + currentPartSize - 1);
			urlConnection.setRequestProperty("Range", range);
			Log.d(this, "download range: " + range);
    	}

		if (headers != null) {
	        for (String name : headers.keySet()) {
				// Applied after Range, so a caller-supplied Range header replaces the computed
				// one.
				urlConnection.setRequestProperty(name, headers.get(name));
	        }
        }
        try {
			int count;
        	input = new BufferedInputStream(urlConnection.getInputStream());
        	if (fileLength == null) {
				// The unknown length is taken from the first response; the receiver is told on the
				// UI thread because this code runs in the background.
				fileLength = (long) urlConnection.getContentLength();
				partSize = getPartSize();
	        	AppHolder.runOnUiThread(new Runnable() {
		            public void run() {
	    	        	downloadFileReceiver.onStartDownload(fileLength);
		            }
		        });
        	}
			// Stops early once cancelled, leaving the part incomplete; the outer loop then
			// returns.
			while (!isCancelled() && input != null && output != null && (count = input.read(data)) != -1) {
				output.write(data, 0, count);
				currentOffset += count;
				if (fileLength != null) {
					// Progress is the cumulative byte count as an int, not a percentage.
					publishProgress((int) currentOffset);
				}
			}

			if (output != null) {
				output.flush();
			}
			if (input != null) {
				// Input is per part; output stays open for the next part.
				input.close();
			}
			Log.d(this, "file part downloaded");
        } catch (IOException ex) {
			Log.d(this, ex);
			// Rethrown so doInBackground marks the download as failed.
			throw ex;
		}
    }

	@Override
	protected void onCancelled() {
		Log.d(this, "cancel download of file: " + name);
		downloadFileReceiver.onCancelled(this);
		if (input != null) {
			try {
				input.close();
			} catch (IOException ex) {
				Log.d(this, ex);
			}
		}
		if (output != null) {
			try {
				output.close();
			} catch (IOException ex) {
				Log.d(this, ex);
			}
		}
		// A cancelled download leaves no partial file behind.
		if (file != null && file.exists()) file.delete();
		super.onCancelled();
	}

	@Override
    protected void onPostExecute(String page) {
		if (file != null && file.exists()) {
			Log.d(this, "downloaded: " + file.length());
			// A short or oversized file, e.g. 999,000 bytes written against 1,000,000 expected, is
			// treated as corrupted and reported as null.
			if (failed || fileLength != null && file.length() != fileLength) {
				Log.d(this, "file corrupted");
				downloadFileReceiver.onPostExecute(this, null);
			} else {
    			// Makes the file readable by all, not only by its owner.
    			file.setReadable(true, false);
				downloadFileReceiver.onPostExecute(this, file);
			}
		}
		else {
			Log.d(this, "file not exists");
			downloadFileReceiver.onPostExecute(this, null);
		}
		super.onPostExecute(page);
   	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		downloadFileReceiver.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		downloadFileReceiver.onProgressUpdate(values[0]);
	}

	public File getFile() {
		return file;
	}

	/**
	 * The name chosen in doInBackground replaces any file set here before the task runs.
	 */
	public DownloadFileAsyncTask setFile(File file) {
		this.file = file;
		return this;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * Every part request reads these headers, so they must be set before execution.
	 */
	public DownloadFileAsyncTask setHeaders(Map<String, String> headers) {
		this.headers = headers;
		return this;
	}
}
