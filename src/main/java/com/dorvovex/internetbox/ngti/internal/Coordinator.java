/*
 * Base for coordinators: holds one Render, fixed at construction and handed to subclasses through
 * getRender.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.render.Render;

public abstract class Coordinator<R extends Render> {

	private final R render;

	public Coordinator(R render) {
		this.render = render;
	}

	protected R getRender() {
		return render;
	}
}
