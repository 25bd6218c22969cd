/*
 * Scope annotation retained at runtime; Dagger keeps one scoped instance per component.
 */
package nl.symevan.homengti.internal.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
