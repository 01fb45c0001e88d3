/*
 * Supplies the RootActivity that owns a RootActivityModule, passing each get call to the module
 * and refusing a null result.
 */
package com.lannomex.vtvgo.ui.activity;

import dagger.internal.Factory;

public final class RootActivity$RootActivityModule_RootActivityFactory implements Factory<RootActivity> {
  private final RootActivity.RootActivityModule module;

  public RootActivity$RootActivityModule_RootActivityFactory(RootActivity.RootActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RootActivity get() {  
    // The module returns its enclosing activity, so every get on one module yields the same
    // instance.
    RootActivity result = module.rootActivity();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RootActivity> create(RootActivity.RootActivityModule module) {  
    return new RootActivity$RootActivityModule_RootActivityFactory(module);
  }
}
