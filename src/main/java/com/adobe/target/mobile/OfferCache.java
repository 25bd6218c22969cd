/*
 * Keeps authored offers per session, grouped by the session id from SessionTracker and then by
 * lowercase view prefix. cacheOffers merges incoming offers into the current session's list: an
 * undo removes the matching set offer, an offer equivalent to a stored one is skipped, one with
 * the same selector and action replaces the stored one, and anything else is appended. Nothing is
 * kept while the session id is 0, and clearOffers drops every session and resets the tracker.
 */
package com.adobe.target.mobile;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class OfferCache {

	private static SparseArrayCompat<Map<String, List<Offer>>> offerCache = new SparseArrayCompat<>();

	private static List<Offer> getOrCreateOffers(int sessionId, String selectorPrefix) {
		if (MobileUtils2.isNullOrEmpty(selectorPrefix)) {
			return new ArrayList<>();
		}

		Map<String, List<Offer>> viewOfferMap = getOrCreateSelectorMap(sessionId);

		if (!viewOfferMap.containsKey(selectorPrefix)) {
			// Iterators over this list work on a snapshot, so changes made while another loop
			// walks it do not throw.
			viewOfferMap.put(selectorPrefix, new CopyOnWriteArrayList<Offer>());
		}

		return viewOfferMap.get(selectorPrefix);
	}

	static List<Offer> getOffers(String selectorPrefix) {
		if (MobileUtils2.isNullOrEmpty(selectorPrefix)) {
			return new ArrayList<>();
		}

		int sessionId = SessionTracker.getCurrentId();

		// Session 0 means no active session, so a throwaway list is returned and anything added to
		// it is not kept.
		if (sessionId == 0) {
			return new CopyOnWriteArrayList<>();
		}

		return getOrCreateOffers(SessionTracker.getCurrentId(), selectorPrefix);
	}

	private static Map<String, List<Offer>> getOrCreateSelectorMap(int sessionId) {
		if (offerCache.indexOfKey(sessionId) < 0) {
			offerCache.put(sessionId, new HashMap<String, List<Offer>>());
		}
		return offerCache.get(sessionId);
	}

	static void clearOffers() {
		offerCache.clear();
		SessionTracker.reset();
	}

	/**
	 * Only undo actions remove anything. The first stored offer with the same selector whose
	 * action the undo reverses (e.g. a stored SET_HTML for UNDO_SET_HTML) is removed, and at most
	 * one per call.
	 */
	private static boolean removeMatchingOffer(List<Offer> offers, Offer newOffer) {
		if (!EditorConstants.undoActions.contains(newOffer.getAction())) {
			return false;
		}

		for (Offer offer : offers) {
			if (offer.getSelector().equals(newOffer.getSelector())
					&& OfferUtils.isUndoOf(offer.getAction(), newOffer.getAction())) {
				offers.remove(offer);
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns true when at least one offer was appended, replaced a stored one or removed a stored
	 * one. Offers whose selector prefix differs from viewPrefix, ignoring case, are skipped with a
	 * warning.
	 */
	static boolean cacheOffers(List<Offer> offers, final String viewPrefix) {
		if (MobileUtils2.isEmptyList(offers) || MobileUtils2.isNullOrEmpty(viewPrefix)
				|| SessionTracker.getCurrentId() == 0) {
			return false;
		}

		boolean wasCached = false;

		final List<Offer> existingOffers = getOffers(viewPrefix);

		for (Offer newOffer : offers) {
			if (!viewPrefix.equalsIgnoreCase(newOffer.getSelectorPrefix())) {
				Logger.logWarning(LogTag.TAG, "Error caching authoring offer - selector view mismatch");
				continue;
			}

			if (!removeMatchingOffer(existingOffers, newOffer)) {
				// An undo with nothing to undo is dropped rather than stored, and an equivalent
				// duplicate is not added twice.
				if (EditorConstants.undoActions.contains(newOffer.getAction())
						|| containsEquivalentOffer(existingOffers, newOffer)) {
					continue;
				} else if (!replaceMatchingOffer(existingOffers, newOffer)) {
					existingOffers.add(newOffer);
				}
			}

			wasCached = true;
		}

		return wasCached;
	}

	private static boolean containsEquivalentOffer(List<Offer> offers, Offer offer) {
		if (MobileUtils2.isEmptyList(offers) || offer == null) {
			return false;
		}

		for (Offer existingOffer : offers) {
			if (existingOffer.isEquivalentTo(offer)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Matches on selector and action only, so the newer content replaces the older at the same
	 * position.
	 */
	private static boolean replaceMatchingOffer(List<Offer> offers, Offer offer) {
		if (MobileUtils2.isEmptyList(offers) || offer == null) {
			return false;
		}

		for (Offer existingOffer : offers) {
			if (existingOffer.getSelector().equals(offer.getSelector()) &&
					existingOffer.getAction().equals(offer.getAction())) {
				offers.set(offers.indexOf(existingOffer), offer);
				return true;
			}
		}

		return false;
	}
}
