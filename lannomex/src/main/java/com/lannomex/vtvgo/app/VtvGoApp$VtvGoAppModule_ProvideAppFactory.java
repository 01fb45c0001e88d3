/*
 * Returns the application object from VtvGoAppModule.provideApp each time get is called. A null
 * result is refused with a NullPointerException, because the provider method is not marked
 * nullable. create wraps a module in a new factory.
 */
package com.lannomex.vtvgo.app;

import dagger.internal.Factory;

/**
 * Supplies the application instance the module was built for.
 */
public final class VtvGoApp$VtvGoAppModule_ProvideAppFactory implements Factory<VtvGoApp> {
  private final VtvGoApp.VtvGoAppModule module;

  public VtvGoApp$VtvGoAppModule_ProvideAppFactory(VtvGoApp.VtvGoAppModule module) {  
    // The assert runs only when assertions are enabled; without them, a null module fails on the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public VtvGoApp get() {  
    VtvGoApp result = module.provideApp();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VtvGoApp> create(VtvGoApp.VtvGoAppModule module) {  
    return new VtvGoApp$VtvGoAppModule_ProvideAppFactory(module);
  }
}
