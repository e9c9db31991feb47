/*
 * Touch listener that hides the GuessNextFragment's actions on every touch and returns false, so
 * the view still handles the event.
 */
package san.ayukyo.com.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ContentTouchListener implements View.OnTouchListener
{

	final GuessNextFragment fragment;

  ContentTouchListener(GuessNextFragment fragment)
  {
	  this.fragment = fragment;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
	  fragment.hideActions();
    return false;
  }
}
