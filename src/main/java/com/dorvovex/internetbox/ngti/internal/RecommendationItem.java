/*
 * Converts a list of Recommendation responses into RVRecommendationCard models once, at
 * construction, and keeps them in a Serializable holder.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendationItem implements Serializable {

	private List<RVRecommendationCard> cards = new ArrayList<>();

	public RecommendationItem(List<Recommendation> recommendations) {
		// Cards keep the input order; an empty list gives no cards, and a null list throws
		// NullPointerException.
		for (Recommendation data : recommendations) {
			cards.add(RVRecommendationCard.createFrom(data));
		}
	}

	public List<RVRecommendationCard> getCards() {
		// Returns the internal list itself, so changes made by a caller alter this item.
		return cards;
	}
}
