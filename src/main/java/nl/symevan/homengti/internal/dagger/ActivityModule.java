/*
 * Dagger module with no binding methods, so it adds no bindings.
 */
package nl.symevan.homengti.internal.dagger;

@dagger.Module
class ActivityModule {
}
