/*
 * Dagger module that declares no bindings of its own and includes BaseModule.
 */
package app.di;

import dagger.Module;

@Module(includes = {BaseModule.class})
public abstract class AppModule2 {
}
