/*
 * Scope annotation on ActivityComponent; bindings with it exist once per component instance.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
