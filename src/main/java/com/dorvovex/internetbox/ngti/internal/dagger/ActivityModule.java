/*
 * Dagger module with no bindings, listed among ActivityComponent's modules.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

@dagger.Module
class ActivityModule {
}
