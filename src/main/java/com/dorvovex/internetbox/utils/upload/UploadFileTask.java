/*
 * Uploads a local file to a server in fixed-size blocks on a background thread, reporting progress
 * and the outcome to an UploadHandler. The constructor chooses between a new upload and a resumed
 * one. A new upload first sends a create request; a resumed one starts at a given byte offset.
 * doInBackground sends each block as its own POST carrying the current offset, checks the server's
 * "hc" result code before moving on, and publishes the new offset. onPostExecute deletes the local
 * file and its folder on success or error, then calls the matching handler method.
 */
package com.dorvovex.internetbox.utils.upload;

import com.dorvovex.internetbox.httpclient.ConnectionProvider;
import com.dorvovex.internetbox.model.ResponseCode;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.cert.CertificateException;

import org.json.JSONObject;

public class UploadFileTask extends MyAsyncTask<String, Long, UploadResultStatus> {

    private String source;

    private String name;

    private String path;

    private String url;

    private String diskName;

    /**
     * Byte position in the source file of the next block to send; it is also the offset sent with
     * each write request and the value published as progress.
     */
    private long currentOffset = 0;


    /**
     * Maximum bytes read and posted per request; it also sets the buffer size.
     */
    private int partSize;
    /**
     * Size of the block still to send after the current one; when it reaches zero no new output
     * stream is opened.
     */
    private int currentPartSize;
    private InputStream input;
    private OutputStream output;
    private UploadHandler uploadHandler;
    private long uploadId;
    private URI uriCreate;
    /**
     * True only for a new upload, so the create request is sent before any data.
     */
    private boolean createFile;
    private URI uriUpload;

    public UploadFileTask(final long id,
                          final String url,
                          final String source,
                          final String name,
                          final String path,
                          final String diskName,
                          final UploadHandler uploadHandler,
                          final long offset,
                          final long fileSize,
                          final int partSize) {

        super();
        this.url = url;
        this.uploadId = id;
        this.source = source;
        this.diskName = diskName;
        this.uploadHandler = uploadHandler;

        // name and path are stored only to be sent back to the upload handler on progress,
        // completion or error
        this.name = name;
        this.path = path;

        this.partSize = partSize;
        this.currentPartSize = partSize;

        try
        {
            // A positive offset means the server already holds that many bytes, so no create
            // request is sent and uriCreate stays null.
            if (offset>0)
            {
                // Resume upload
                currentOffset = offset;
                createFile = false;
            }
            else
            {
                // New upload
                currentOffset = 0;
                uriCreate = new URL(url+"?action=create").toURI();
                createFile = true;
                Log.i(this,"Starting URL=" + uriCreate.toASCIIString());
            }

            // The offset is not part of this URI; setupUploadConnection appends it per request so
            // each block names its own position.
            uriUpload = new URL(url + "?action=write&flags=1").toURI();
        }
        catch (final MalformedURLException e)
        {
            // On a bad URL the error is only logged, leaving uriUpload, and for a new upload
            // uriCreate, null.
            Log.d(this,"Exception in UploadFileTask:", e.getMessage());
        }
        catch (final URISyntaxException e)
        {
            Log.d(this,"Exception in UploadFileTask:", e.getMessage());
        }
    }


    private HttpURLConnection setupUploadConnection() throws IOException, CertificateException {

        // Built fresh for each block because an HttpURLConnection serves a single request; the URL
        // carries currentOffset as it is at call time.
        final HttpURLConnection connection = ConnectionProvider.getInstance().prepareHttpUrlConnection(
                uriUpload + "&offset=" + currentOffset);

        connection.setRequestProperty("Content-Type", "application/octetstream");

        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        return connection;
    }

    private HttpURLConnection setupCreateFileConnection() throws IOException, CertificateException {
        final HttpURLConnection connection = ConnectionProvider.getInstance().prepareHttpUrlConnection(
                uriCreate.toString());

        connection.setDoOutput(false);
        connection.setRequestMethod("GET");
        return connection;
    }


    protected UploadResultStatus doInBackground(String... params) {
        HttpURLConnection connection = null;
        try
        {
            if (createFile)
            {
                // New upload
                final HttpURLConnection connectionFile = setupCreateFileConnection();


                final int responsecode = connectionFile.getResponseCode();
                final String response = RedisUtils.readStream(connectionFile.getInputStream());

                // A non-OK HTTP status or a null body ends the task with ERROR before any file
                // data is sent.
                if (response != null && responsecode == ResponseCode.OK.getValue()) {

                    final JSONObject jobj = new JSONObject(response);
                    // optString yields an empty string when "hc" is missing, which fails the
                    // comparison below.
                    final String resultCode = jobj.optString("hc");


                    if (!resultCode.equals(String.valueOf(ResponseCode.OK.getValue()))) {
                        return UploadResultStatus.ERROR;
                    }
                }
                else
                {
                    Log.w(this,"Response is null");
                    return UploadResultStatus.ERROR;
                }
            }

            connection = setupUploadConnection();
            connection.connect();

            final File file = new File(source);
            final long fileSize = file.length();
            input = new FileInputStream(file);
            output = new DataOutputStream(connection.getOutputStream());
            // One buffer is reused for every block, so each read posts at most partSize bytes.
            final byte[] buffer = new byte[partSize];

            //here we resume the connection by skipping all the file part already written
            if (currentOffset > 0) {
                //noinspection ResultOfMethodCallIgnored
                input.skip(currentOffset);
            }


            //continue in the file until the offset reaches the file size
            while ((!isCancelled()) && (currentOffset < fileSize)) {
                int bytesRead;
                Log.d(this,"try to write");

                // Reads up to one buffer; the offset advances even if cancellation is noticed
                // before the write.
                if ((!isCancelled()) && ((bytesRead = input.read(buffer)) != -1)) {
                    //update offset, next block will be read
                    currentOffset += bytesRead;
                    if (!isCancelled())
                    {
                        Log.d(this, "write", bytesRead);
                        output.write(buffer, 0, bytesRead);
                    }
                }
                // the last block could be smaller than other...
                if (currentOffset + partSize < fileSize) {
                    // Worked case: with fileSize 2500 and partSize 1000, this gives 1000 at offset
                    // 1000, then 500 at offset 2000, then 0 at offset 2500.
                    currentPartSize = partSize;
                } else {
                    currentPartSize = (int) (fileSize - currentOffset);
                }


                // Reading the response completes this block's request; the reply is scanned line
                // by line rather than parsed as JSON.
                final BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                boolean res = false;
                try {
                    while ((line = br.readLine()) != null) {
                        if (line.trim().startsWith("\"hc")) {
                            // Expects a colon followed by a tab after the key, so a line
                            // "hc":<tab>X yields X; other spacing does not split.
                            final String lineresponse = line.trim().split(":\t")[1].trim();
                            if (lineresponse.equals(String.valueOf(ResponseCode.OK.getValue()))) res = true;
                        }
                    }
                } finally {
                    br.close();
                }

                output.flush();
                connection.disconnect();

                // A block without an OK code stops the upload; the offset has already advanced,
                // but nothing is published for that block.
                if (!res) return UploadResultStatus.ERROR;

                // everything is fine so notify the progress, then reconnect for the next block
                publishProgress(this.currentOffset);
                // A connection is opened even after the last block; it is then disconnected in the
                // finally block.
                connection = setupUploadConnection();

                //continue sending the package only if the offset isn't reached -> upload complete
                if ((!isCancelled()) && currentPartSize>0) {
                    output = new DataOutputStream(connection.getOutputStream());
                }
            }

            // A cancelled run leaves the loop early but still returns OK here.
            if (isCancelled())
            {
                Log.d(this,"task cancelled");
            }
            Log.d(this,"file upload process completed");
            return UploadResultStatus.OK;
        } catch (final Exception ex) {
            Log.w(this,"Exception:", ex.getMessage());
        } finally {
            if (output != null)
                try { output.close();} catch (final IOException e) {Log.d(this, e);}
            if (input != null)
                try {input.close();} catch (final IOException e) {Log.d(this, e);}
            if (connection != null)
                connection.disconnect();
        }
        // Reached only when an exception was caught above.
        return UploadResultStatus.ERROR;
    }

    private void cleanup() {

        // Removes the source file and then its parent directory; the directory delete succeeds
        // only if the directory is empty by then.
        if (this.source != null) {
            boolean deleteRes = new File(this.source).delete();
            Log.d(this,"deleted file =" + deleteRes);
            deleteRes = new File(this.source).getParentFile().delete();
            Log.d(this,"deleted file parent =" + deleteRes);
        }
    }

    @Override
    protected void onPostExecute(final UploadResultStatus uploadResultStatus) {
        // SUSPENDED has no case, so it gets neither cleanup nor a handler callback.
        switch (uploadResultStatus) {
            case OK:
                cleanup();
                //notify uploadListener
                this.uploadHandler.onUploadComplete(this.uploadId, this.name, this.path, this.diskName, this.url);
                break;

            case ERROR:
                cleanup();
                this.uploadHandler.onUploadError(this.uploadId, this.name, this.path, this.diskName, this.url);
                break;
        }
        super.onPostExecute(uploadResultStatus);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        // values[0] is the byte offset reached, as published after each accepted block.
        this.uploadHandler.onUploadProgress(this.uploadId, this.name, this.path, this.diskName, values[0]);
    }
}
