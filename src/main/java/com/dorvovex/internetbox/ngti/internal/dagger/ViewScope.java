/*
 * Scope for the per-view subcomponents; scoped bindings live as long as one subcomponent.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewScope {
}
