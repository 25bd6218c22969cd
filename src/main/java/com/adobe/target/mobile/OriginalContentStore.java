/*
 * Records how a view looked before an offer changes it, storing clone offers in a process-wide
 * concurrent map keyed by the offer's selector prefix. saveOriginalContent clones the offer,
 * replaces the clone's content with the view's current state for HTML, style and image-source
 * actions, and appends it to that prefix's list. Other actions and unsuitable views are logged and
 * skipped, and clearSelectorOffers empties one prefix's list in place.
 */
package com.adobe.target.mobile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

class OriginalContentStore {

	private static final ConcurrentMap<String, List<Offer>> offersBySelector = new ConcurrentHashMap<>();

	/**
	 * putIfAbsent returns the existing list, or null after inserting the new one, in which case
	 * get reads back that inserted list, so concurrent callers share a single list per prefix. A
	 * null prefix throws NullPointerException.
	 */
	static List<Offer> getOrCreateOffers(final String selectorPrefix) {
		List<Offer> offers = offersBySelector.putIfAbsent(selectorPrefix, new CopyOnWriteArrayList<Offer>());

		if (offers == null) {
			offers = offersBySelector.get(selectorPrefix);
		}

		return offers;
	}

	static void saveOriginalContent(final Offer offer, final View view) {
		if (offer == null || view == null) {
			return;
		}

		List<Offer> originalOffers = getOrCreateOffers(offer.getSelectorPrefix());

		// Working on a clone leaves the applied offer unchanged, and the copy constructor gives a
		// style clone its own map to overwrite.
		Offer offerClone = new Offer(offer);

		switch (offer.getAction()) {
			case SET_HTML:
				if (view instanceof TextView) {
					offerClone.setContent(HtmlUtils.getHtmlContent((TextView) view));
				} else {
					Logger.logWarning(LogTag.TAG, "Unable to save original content - not a TextView");
					return;
				}
				break;
			case SET_STYLE:
				if (!saveStyleContent(offerClone, view)) {
					return;
				}
				break;
			case SET_IMAGE_SOURCE:
				if (!saveImageContent(offerClone, view)) {
					return;
				}
				break;
			default:
				Logger.logWarning(LogTag.TAG, offer.getAction() + " caching not supported yet");
				return;
		}

		originalOffers.add(offerClone);
	}

	static void clearSelectorOffers(final String selectorPrefix) {
		List<Offer> offers = offersBySelector.get(selectorPrefix);

		if (MobileUtils2.isEmptyList(offers)) {
			return;
		}

		offers.clear();
	}

	/**
	 * Rewrites the clone's style map in place: background-color receives the view's current colour
	 * as hex and every other property is removed. E.g. {background-color=#FF0000, width=10} keeps
	 * only background-color holding the current value. A map without background-color still
	 * returns true, with the map left empty.
	 */
	private static boolean saveStyleContent(Offer offer, View view) {
		if (!(offer.getContent() instanceof Map)) {
			Logger.logDebug(LogTag.TAG, "Unable to save original content - invalid setStyle offer: " + offer);
			return false;
		}

		Map<String, String> styles = OfferUtils.toStyleMap(offer.getContent());

		if (styles.size() == 0) {
			Logger.logDebug(LogTag.TAG, "Unable to save original content - empty setStyle offer: " + offer);
			return false;
		}

		Iterator<Map.Entry<String, String>> iterator = styles.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			String originalValue = null;

			if (entry.getKey().equals("background-color")) {
				originalValue = ViewUtils2.getBackgroundColorHex(view);

				entry.setValue(originalValue);
			} else {
				Logger.logDebug(LogTag.TAG, "Save original content - ignoring unknown style " + entry.getKey());
				iterator.remove();
			}
		}

		return true;
	}

	/**
	 * Replaces the image-source action: an existing Drawable is kept by reference as
	 * SET_IMAGE_DRAWABLE, and otherwise a bitmap copy of the view's drawing cache is stored as
	 * SET_IMAGE_BITMAP.
	 */
	private static boolean saveImageContent(Offer offer, View view) {
		if (!(view instanceof ImageView)) {
			Logger.logWarning(LogTag.TAG, "setImageViewOffer error - not an ImageView");
			return false;
		}

		Bitmap bitmap;
		ImageView imageView = (ImageView) view;
		Drawable imageDrawable = imageView.getDrawable();

		if (imageDrawable != null) {
			offer.setAction(EditorConstants.ActionType2.SET_IMAGE_DRAWABLE);
			offer.setContent(imageDrawable);
		} else {
			// The previous cache flag is remembered so both the success path and the failure path
			// can restore it.
			boolean isDrawingCacheEnabled = imageView.isDrawingCacheEnabled();
			if (!isDrawingCacheEnabled) {
				imageView.setDrawingCacheEnabled(true);
			}

			try {
				// Copies the cache bitmap, since the cache is released when the flag is restored
				// below. On failure the cache flag is restored as well.
				bitmap = Bitmap.createBitmap(imageView.getDrawingCache(true));
			} catch (Exception e) {
				Logger.logError(LogTag.TAG, "createBitmap exception while saving original image");
				imageView.setDrawingCacheEnabled(isDrawingCacheEnabled);
				return false;
			}

			imageView.setDrawingCacheEnabled(isDrawingCacheEnabled);

			offer.setAction(EditorConstants.ActionType2.SET_IMAGE_BITMAP);
			offer.setContent(bitmap);
		}

		return true;
	}
}
