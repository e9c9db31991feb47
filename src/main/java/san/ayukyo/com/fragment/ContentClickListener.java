/*
 * Click listener holding a GuessNextFragment; its onClick takes no action for any view.
 */
package san.ayukyo.com.fragment;

import android.view.View;

final class ContentClickListener implements View.OnClickListener
{
	final GuessNextFragment fragment;

  ContentClickListener(GuessNextFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View v)
  {
  }
}
