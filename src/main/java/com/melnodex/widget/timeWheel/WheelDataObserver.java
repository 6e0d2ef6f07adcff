/*
 * Forwards adapter notifications to the wheel. A change recycles the current item views, and an
 * invalidation clears them and resets the offset.
 */
package com.melnodex.widget.timeWheel;

import android.database.DataSetObserver;

final class WheelDataObserver extends DataSetObserver
{
  private WheelView wheel;

  WheelDataObserver(WheelView wheel){
	  this.wheel = wheel;
  }

  @Override
  public final void onChanged(){
    wheel.resetItems(false);
  }

  @Override
  public final void onInvalidated(){
    wheel.resetItems(true);
  }
}
