/*
 * Applies a list of offers to the views of one activity and reports how many succeeded. Each offer
 * is sent by its action to a handler that finds the view by selector, checks the content type and
 * changes the view. Every handler path ends in onOfferApplied or onOfferFailed, which both advance
 * processedCount, and the callback fires once that count reaches the list size. Image loads from a
 * URL finish through ImageLoader's callback, so completion can arrive after applyOffers returns.
 * applyOffersWithSave also stores each view's original content before changing it.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

class OfferApplier {
    private Activity activity;
    private List<Offer> offers;
    private ImageLoader imageLoader;
    private Callback2 callback;
    /**
     * Both counters cover the whole run. processedCount counts every offer handled, successCount
     * counts only the applied ones, and the callback receives successCount.
     */
    private int processedCount = 0;
    private int successCount = 0;

    OfferApplier(@NonNull final List<Offer> offers, @NonNull final Activity activity, @NonNull final ImageLoader imageLoader) {
        this.activity = activity;
        this.offers = offers;
        this.imageLoader = imageLoader;
    }

    @Nullable
    private ImageView loadImageView(@NonNull final String selector) {
        final View view = ViewSelector.findViewBySelector(selector, activity);
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        Logger.logWarning(LogTag.TAG, "Error applying image offer - either null or not an ImageView");
        onOfferFailed();
        return null;
    }

    private void onOfferProcessed() {
        processedCount++;
        // The callback fires when the processed count equals the list size; a null offer in
        // applyOffer is counted as failed.
        if (processedCount == offers.size()) {
            notifyCallback(successCount);
        }
    }

    private void notifyCallback(final int successCount) {
        // The callback stays null until applyOffers or applyOffersWithSave stores it.
        if (callback != null) {
            callback.onComplete(successCount);
        }
    }

    private void saveOriginalContent(@Nullable final Offer offer) {
        // A null entry has no content to save; applyOffer counts it as failed.
        if (offer == null) {
            return;
        }
        final View view = ViewSelector.findViewBySelector(offer.getSelector(), activity);
        if (view == null) {
            // Only the save is skipped here; applyOffer still runs and counts its own failure for
            // the missing view.
            Logger.logWarning(LogTag.TAG, "Error saving original content - view not found: " + offer.getSelectorPrefix());
            return;
        }

        // Runs before applyOffer for the same offer, so the stored content is the view's state
        // before this change.
        OriginalContentStore.saveOriginalContent(offer, view);
    }

    private void onOfferApplied() {
        successCount++;
        onOfferProcessed();
    }

    private void applyOffer(@Nullable final Offer offer) {
        if (offer == null) {
            onOfferFailed();
            return;
        }
        // Unknown actions fall to the default branch and count as failed.
        switch (offer.getAction()) {
            case SET_HTML:
                applyHtml(offer);
                break;
            case SET_STYLE:
                applyStyle(offer);
                break;
            case SET_IMAGE_SOURCE:
                applyImageSource(offer);
                break;
            case SET_IMAGE_BITMAP:
                applyImageBitmap(offer);
                break;
            case SET_IMAGE_DRAWABLE:
                applyImageDrawable(offer);
                break;
            default:
                Logger.logWarning(LogTag.TAG, "Unhandled offer" + offer.toString());
                onOfferFailed();
        }
    }

    private void onOfferFailed() {
        onOfferProcessed();
    }

    private void applyImageSource(@NonNull final Offer offer) {
        final ImageView imageView = loadImageView(offer.getSelector());
        if (imageView == null) {
            return;
        }

        if (!(offer.getContent() instanceof String)) {
            Logger.logError(LogTag.TAG, "Error - not a setImageSource offer: " + offer);
            onOfferFailed();
            return;
        }

        final String imageUrl = (String) offer.getContent();
        // The URL must match Android's WEB_URL pattern before it is parsed.
        if (!Patterns.WEB_URL.matcher(imageUrl).matches()) {
            Logger.logError(LogTag.TAG, "Error applying setImageSource - invalid image URL: " + imageUrl);
            onOfferFailed();
            return;
        }

        Uri imageUri = Uri.parse(imageUrl);
        // Hosts ending in scene7.com get their scheme replaced with the value of
        // Event2.KeyName.HTTPS.
        if (imageUri.getHost() != null && imageUri.getHost().endsWith("scene7.com")) {
            imageUri = imageUri.buildUpon().scheme(Event2.KeyName.HTTPS.getValue()).build();
        }

        int imageHeight;
        int imageWidth;

        try {
            // Size comes from the hei and wid query parameters: ?wid=300&hei=200 gives width 300
            // and height 200. A non-numeric value such as wid=abc throws and counts as failed.
            imageHeight = MobileUtils2.isNullOrEmpty(imageUri.getQueryParameter("hei")) ? 0 : Integer.parseInt(imageUri.getQueryParameter("hei"));
            imageWidth = MobileUtils2.isNullOrEmpty(imageUri.getQueryParameter("wid")) ? 0 : Integer.parseInt(imageUri.getQueryParameter("wid"));
        } catch (final NumberFormatException nfe) {
            Logger.logError(LogTag.TAG, "Error while parsing offer image height and width :" + nfe);
            onOfferFailed();
            return;
        }

        if (imageWidth == 0 || imageHeight == 0) {
            onOfferApplied();
            return;
        }

        // The offer is counted inside the loader callback, so processedCount reaches the list size
        // only after this image finishes or fails.
        final ImageCallback callback = new ImageCallback() {
            @Override
            public void onSuccess() {
                onOfferApplied();
            }

            @Override
            public void onFailure() {
                onOfferFailed();
            }
        };
        imageLoader.displayImage(imageUri.toString(), imageView, imageWidth, imageHeight, callback);
    }

    private void applyImageBitmap(@NonNull final Offer offer) {
        final ImageView imageView = loadImageView(offer.getSelector());
        if (imageView == null) {
            return;
        }

        if (!(offer.getContent() instanceof Bitmap)) {
            Logger.logError(LogTag.TAG, "Error - not a setImageBitmap offer: " + offer);
            onOfferFailed();
            return;
        }

        imageView.setImageBitmap((Bitmap) offer.getContent());
        onOfferApplied();
    }

    private void applyImageDrawable(@NonNull final Offer offer) {
        final ImageView imageView = loadImageView(offer.getSelector());
        if (imageView == null) {
            return;
        }

        if (!(offer.getContent() instanceof Drawable)) {
            Logger.logError(LogTag.TAG, "Error - not a setImageDrawable offer: " + offer);
            onOfferFailed();
            return;
        }

        imageView.setImageDrawable((Drawable) offer.getContent());
        onOfferApplied();
    }

    private void applyStyle(@Nullable final Offer offer) {
        if (offer == null) {
            return;
        }

        final View view = ViewSelector.findViewBySelector(offer.getSelector(), activity);

        if (view == null) {
            Logger.logDebug(LogTag.TAG, "Error applying offer - null view");
            onOfferFailed();
            return;
        } else if (!(offer.getContent() instanceof Map)) {
            Logger.logDebug(LogTag.TAG, "Error - not a setStyle offer: " + offer);
            onOfferFailed();
            return;
        }

        // OfferUtils.toStyleMap turns the map content into string pairs; an empty result counts as
        // failed.
        final Map<String, String> styles = OfferUtils.toStyleMap(offer.getContent());
        if (styles.size() == 0) {
            Logger.logDebug(LogTag.TAG, "Error - empty setStyle offer: " + offer);
            onOfferFailed();
            return;
        }

        // Only background-color is handled: the first valid one is applied and the loop stops,
        // while other keys and invalid colors are logged and skipped. For example,
        // {"color":"red","background-color":<valid>} applies the background, but {"color":"red"}
        // alone fails.
        boolean applied = false;
        for (final Map.Entry<String, String> style : styles.entrySet()) {
            if (style.getKey().equals("background-color")) {
                if (ColorUtils2.isValidColor(style.getValue())) {
                    view.setBackgroundColor(ColorUtils2.parseColor(style.getValue()));
                    applied = true;
                    break;
                } else {
                    Logger.logDebug(LogTag.TAG, "Error applying setStyle offer - invalid bg color: " + style.getValue());
                }
            } else {
                Logger.logDebug(LogTag.TAG, "Skipping unknown style " + style.getKey());
            }
        }

        if (applied) {
            onOfferApplied();
        } else {
            Logger.logDebug(LogTag.TAG, "Error applying setStyle offer - no styles applied");
            onOfferFailed();
        }
    }

    private void applyHtml(@Nullable final Offer offer) {
        if (offer == null) {
            return;
        }

        final View view = ViewSelector.findViewBySelector(offer.getSelector(), activity);

        // Only a TextView can take HTML, and HtmlUtils.setHtml returning false also counts as
        // failed.
        if (view instanceof TextView) {
            // Content that is not a String counts as a failed offer.
            if (offer.getContent() instanceof String && HtmlUtils.setHtml((String) offer.getContent(), (TextView) view)) {
                onOfferApplied();
                return;
            }
            Logger.logDebug(LogTag.TAG, "Error applying setHtml offer: " + offer);
        } else {
            Logger.logDebug(LogTag.TAG, "Error applying setHtml offer - view null or not a TextView");
        }
        onOfferFailed();
    }

    /**
     * A null callback returns before any offer is applied. Offers are handled in list order on the
     * calling thread.
     */
    void applyOffers(@NonNull final Callback2 callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;

        // An empty list would never trigger onOfferProcessed, so the callback is told 0 directly.
        if (offers == null || offers.isEmpty()) {
            notifyCallback(0);
            return;
        }

        for (final Offer offer : offers) {
            applyOffer(offer);
        }
    }

    /**
     * Same flow as applyOffers, except that each offer's original view content is saved just
     * before that offer is applied.
     */
    void applyOffersWithSave(@NonNull final Callback2 callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;

        if (offers == null || offers.isEmpty()) {
            notifyCallback(0);
            return;
        }

        for (final Offer offer : offers) {
            saveOriginalContent(offer);
            applyOffer(offer);
        }
    }

    /**
     * Receives the number of offers that were applied successfully.
     */
    interface Callback2 {
        void onComplete(int offersApplied);
    }
}
