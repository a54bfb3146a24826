/*
 * Acts as both a Context provider and a transition selector, using the single cache field for both
 * roles. get() expects cache to hold a ContextProvider, whereas build() expects it to be null or a
 * CrossFadeTransition.
 */
package net.jalvovia.client;

import components.InstanceProvider;

import android.content.Context;

import appmodule.ContextProvider;
import appmodule.PackageContext;
import source.ImageSource;
import transition.CrossFadeTransition;
import transition.ImageTransition;
import transition.NoImageTransition;
import transition.TransitionSelector;

public final class CrossFadeFactory implements InstanceProvider, TransitionSelector {
  public Object cache;

  @Override
  public Object get() {
    // A null module context is rejected with the standard non-@Nullable provider message rather
    // than being wrapped into a PackageContext.
    Context context = ((ContextProvider) (InstanceProvider) cache).module.context;
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return new PackageContext(context, context.getPackageName());
  }

  @Override
  public ImageTransition build(ImageSource diskCacheStrategy) {
    ImageTransition diskCache;
    if (diskCacheStrategy == ImageSource.MEMORY_CACHE) {
      diskCache = NoImageTransition.INSTANCE;
    } else {
      // The CrossFadeTransition is created lazily and then reused on every later non-memory call.
      if ((CrossFadeTransition) cache == null) {
        cache = new CrossFadeTransition();
      }

      diskCache = (CrossFadeTransition) cache;
    }
    return diskCache;
  }
}
