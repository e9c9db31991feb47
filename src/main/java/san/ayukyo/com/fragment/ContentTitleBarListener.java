/*
 * Title-bar listener for a GuessNextFragment. The right button toggles the fragment's action
 * panel. The left button toggles the MainActivity menu, or in any other host activity finishes it
 * with a slide-out animation.
 */
package san.ayukyo.com.fragment;

import android.view.View;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.merge.TitleBarListener;

final class ContentTitleBarListener implements TitleBarListener
{
	final GuessNextFragment fragment;

  ContentTitleBarListener(GuessNextFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onRightClick()
  {
    if (fragment.actionContainer.getVisibility() == View.VISIBLE)
    {
    	fragment.actionContainer.setVisibility(View.GONE);
    }
    else
    {
    	// The subhome text is refreshed before the panel becomes visible, so it opens with
    	// up-to-date text.
    	fragment.updateSubhomeText();
    	fragment.actionContainer.setVisibility(View.VISIBLE);
    }
  }

  public final void onLeftClick()
  {
    if ((fragment.getActivity() instanceof MainActivity))
    {
      ((MainActivity)fragment.getActivity()).toggle();
      return;
    }
    fragment.getActivity().finish();
    fragment.getActivity().overridePendingTransition(R.anim.stand, R.anim.push_right_out);
  }
}
