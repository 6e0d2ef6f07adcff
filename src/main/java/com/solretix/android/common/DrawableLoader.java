/*
 * Loads a drawable from the app's assets under a fixed subfolder and scales bitmap and nine-patch
 * drawables to the screen's display density. When the file can't be opened or read, the error is
 * printed and null is returned.
 */
package com.solretix.android.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public final class DrawableLoader {
  /**
   * The folder prefix is set in the static initializer, and fileName is appended to it directly.
   */
  private static String assetPath;
  
  static {
    DrawableLoader.assetPath = "winads/offers/";
  }
  
  public static Drawable loadDrawable(Context context, String fileName) {
    Drawable drawable = null;
    try {
      InputStream in = context.getAssets().open(assetPath + fileName);
      drawable = Drawable.createFromStream(in, fileName);
      in.close();
      
      // Without a target density, the bitmap would be drawn at its default density and not scaled
      // to the screen.
      if(drawable instanceof BitmapDrawable) BitmapDrawable.class.cast(drawable).setTargetDensity(context.getResources().getDisplayMetrics());
      else if(drawable instanceof NinePatchDrawable) NinePatchDrawable.class.cast(drawable).setTargetDensity(context.getResources().getDisplayMetrics());
      
    } catch (IOException e) {
      e.printStackTrace();
    }
    return drawable;
  }
}
