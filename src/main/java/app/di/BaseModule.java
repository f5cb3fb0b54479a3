/*
 * Empty, package-private Dagger module that AppModule2 includes.
 */
package app.di;

import dagger.Module;

@Module
abstract class BaseModule {
}
