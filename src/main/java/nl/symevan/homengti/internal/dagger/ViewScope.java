/*
 * Scope annotation for the per-view subcomponents. A @ViewScope binding lives as long as its
 * subcomponent instance.
 */
package nl.symevan.homengti.internal.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewScope {
}
