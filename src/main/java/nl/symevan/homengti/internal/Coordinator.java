/*
 * Base for coordinators that hold a Render of type R, fixed at construction and exposed to
 * subclasses through getRender.
 */
package nl.symevan.homengti.internal;

import nl.symevan.homengti.internal.render.Render;

public abstract class Coordinator<R extends Render> {

    private final R render;

    public Coordinator(R render) {
        this.render = render;
    }

    protected R getRender() {
        return render;
    }
}
