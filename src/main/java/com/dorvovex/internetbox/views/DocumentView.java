/*
 * A preview view that shows a local file's text in a WebView, backed by DocumentPresenter. After
 * inflation it finds the WebView. loadFile then closes the progress dialog, reads the file line by
 * line into one string, and hands it to TextUtils.loadTextToWebView before making the WebView
 * visible. Read errors are logged, not rethrown, and the reader is closed in a finally block.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.DocumentPresenter;
import com.dorvovex.internetbox.presenter.PreviewPresenter;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;

public class DocumentView extends PreviewView {

    private WebView webView;

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_document;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // loadFile uses this field, so it must run only after inflation.
        webView = (WebView) findViewById(R.id.document_webview);
    }

    @Override
    protected PreviewPresenter createPresenter() {
        return new DocumentPresenter();
    }

    @Override
    public void loadFile(int position, File file) {
        // Dismissed first so the dialog closes even when reading fails.
        dismissProgressDialog();
        BufferedReader br = null;
        try {
            // With no charset given, InputStreamReader decodes with the platform default.
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String text = "";
            // Each line gets a newline appended, so a file holding "a" and "b" on two lines
            // becomes "a\nb\n".
            while (br.ready()) {
                text += br.readLine() + "\n";
            }
            TextUtils.loadTextToWebView(getContext(), webView, text);
            // Reached only after a successful read; on an exception the WebView keeps its previous
            // visibility.
            webView.setVisibility(View.VISIBLE);
        }
        catch (IOException e) {
            Log.d(this, e);
        }
        finally {
            // br is still null when opening the file throws, so the close is skipped in that case.
            if (br != null) {
                try {
                    br.close();
                }
                catch (IOException e1) {
                    // A close failure is logged with the file path and otherwise ignored.
                    Log.d(this, "IOException during closing stream for file", file.getAbsolutePath());
                }
            }
        }
    }

    private void loadDocument() {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + ((DocumentPresenter)presenter).initPath());
        } catch (URISyntaxException e) {
            Log.d(this, e);
        }
    }
}
