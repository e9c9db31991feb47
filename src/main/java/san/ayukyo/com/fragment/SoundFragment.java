/*
 * Shows a syllabary grid under a title bar, with a slide-out action panel that is hidden by
 * touches on the content area. onCreateView inflates the layout and stores context and rootView.
 * initTitleBar then looks up and sizes the views and sets the grid's column count. onDelayedRun
 * builds the SyllabaryAdapter and attaches it, so the grid must already exist when onDelayedRun
 * runs. columnMode is the state these steps share: until the adapter exists it is only stored, and
 * afterwards setColumnMode pushes it to both the grid and the adapter.
 */
package san.ayukyo.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import ad.sdk.core.AdLoader;
import com.mediapad.mmutils.AudioPlayer;
import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.adapter.SyllabaryAdapter;
import san.ayukyo.com.merge.TitleBar;
import san.ayukyo.com.merge.TitleBarListener;
import san.ayukyo.com.view.MyTextView;

public final class SoundFragment
  extends BaseFragment
  implements View.OnClickListener
{
	/**
	 * Filled from the default display's metrics in initTitleBar; both stay 0 until then.
	 */
	public int screenWidth;
	public int screenHeight;
  /**
   * Picks only the left icon, the menu icon when true and the back icon when false; what a left
   * click does depends on the host activity.
   */
  public boolean menuMode = true;
  public boolean showRightContainer = false;
  public String title = "";
  public String url = "";
  /**
   * Looked up in initTitleBar, while the adapter is only created in onDelayedRun; both are null
   * before that, which setColumnMode checks.
   */
  GridView syllabaryGrid;
  SyllabaryAdapter syllabaryAdapter;
  /**
   * 0 gives a 10-column grid; any other value gives 11.
   */
  int columnMode = 0;
  private RelativeLayout entryContent;
  private TitleBar titleBar;
  private View backView;
  private View refreshView;
  private View actionContainer;
  private View reflushContainer;
  private View backContainer;
  private View forwardContainer;
  private View subhomeContainer;
  private MyTextView subhomeText;
  private LinearLayout removeContainer;
  private Handler handler = new Handler();

  /**
   * The view's layout params must be RelativeLayout.LayoutParams or the cast throws; width and
   * height both become Dimens.squareSize.
   */
  private static void setSquareSize(View view)
  {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
    params.width = Dimens.squareSize;
    params.height = Dimens.squareSize;
    view.setLayoutParams(params);
  }

  /**
   * title, menuMode, showRightContainer and columnMode are read here, so they must be set before
   * this runs. A columnMode set earlier takes effect through the column count below.
   */
  protected final void initTitleBar()
  {
    super.initTitleBar();
    DisplayMetrics metrics = new DisplayMetrics();
    // Metrics come through the static MainActivity.instance rather than this fragment's activity,
    // so that instance must be set when this runs.
    MainActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    this.screenWidth = metrics.widthPixels;
    this.screenHeight = metrics.heightPixels;
    this.entryContent = ((RelativeLayout)this.rootView.findViewById(R.id.entry_content));
    this.backView = this.rootView.findViewById(R.id.weibo_back);
    this.refreshView = this.rootView.findViewById(R.id.weibo_refresh);
    this.refreshView.setOnClickListener(new View.OnClickListener(){
    	public final void onClick(View v)
        {
        }
    });
    // Any touch on the content area hides the action panel; returning false leaves the touch to
    // the view's normal handling.
    this.entryContent.setOnTouchListener(new View.OnTouchListener(){
    	public final boolean onTouch(View v, MotionEvent event)
      {
        SoundFragment.this.hideActionContainer();
        return false;
      }
    });
    this.titleBar = ((TitleBar)this.rootView.findViewById(R.id.title));
    if ((!TextUtils.isEmpty(this.title)) && (this.titleBar != null))
      this.titleBar.setTitle(this.title);
    this.titleBar.applyLayoutParams();
    this.titleBar.setListener(new TitleBarListener(){
    	public final void onRightClick()
        {
        }

        // Inside MainActivity the menu is toggled and the return keeps the activity alive; any
        // other host is finished with a slide-out animation.
        public final void onLeftClick()
        {
          if ((SoundFragment.this.getActivity() instanceof MainActivity))
          {
            ((MainActivity)SoundFragment.this.getActivity()).toggle();
            return;
          }
          SoundFragment.this.getActivity().finish();
          SoundFragment.this.getActivity().overridePendingTransition(R.anim.stand, R.anim.push_right_out);
        }
    });
    if (!this.menuMode)
    {
      this.titleBar.setLeftIconResource(R.drawable.titlebar_back);
      this.titleBar.setLeftIconSize(Dimens.backIconWidth, Dimens.backIconHeight);
    }else{
      this.titleBar.setLeftIconResource(R.drawable.titlebar_menu);
      this.titleBar.setLeftIconSize(Dimens.menuIconWidth, Dimens.menuIconHeight);
    }
    // The right container is hidden by default here.
    this.titleBar.setRightContainerHidden(!this.showRightContainer);
    // Both views must sit in a RelativeLayout, as setSquareSize requires.
    setSquareSize(this.backView);
    setSquareSize(this.refreshView);
    this.actionContainer = this.rootView.findViewById(R.id.action_container);
    this.reflushContainer = this.rootView.findViewById(R.id.action_reflush_container);
    this.reflushContainer.setOnClickListener(this);
    this.backContainer = this.rootView.findViewById(R.id.action_back_container);
    this.backContainer.setOnClickListener(this);
    this.forwardContainer = this.rootView.findViewById(R.id.action_forward_container);
    this.forwardContainer.setOnClickListener(this);
    this.subhomeContainer = this.rootView.findViewById(R.id.action_subhome_container);
    this.subhomeContainer.setOnClickListener(this);
    this.subhomeText = ((MyTextView)this.rootView.findViewById(R.id.action_subhome_text));
    syllabaryGrid = ((GridView)this.rootView.findViewById(R.id.gv_syllabary));
    // Uses whatever columnMode was set before this runs, e.g. setColumnMode(1) called early gives
    // 11 columns here.
    if (columnMode == 0)
    	syllabaryGrid.setNumColumns(10);
    else
    	syllabaryGrid.setNumColumns(11);
    
    ((RelativeLayout.LayoutParams)this.actionContainer.getLayoutParams()).width = Dimens.actionWidth;
    ((LinearLayout.LayoutParams)this.backContainer.getLayoutParams()).height = Dimens.actionHeight;
    ((MyTextView)this.rootView.findViewById(R.id.action_back_text)).setTextSize(Dimens.actionTextSize);
    ((LinearLayout.LayoutParams)this.forwardContainer.getLayoutParams()).height = Dimens.actionHeight;
    ((MyTextView)this.rootView.findViewById(R.id.action_forward_text)).setTextSize(Dimens.actionTextSize);
    ((LinearLayout.LayoutParams)this.reflushContainer.getLayoutParams()).height = Dimens.actionHeight;
    ((MyTextView)this.rootView.findViewById(R.id.action_reflush_text)).setTextSize(Dimens.actionTextSize);
    ((LinearLayout.LayoutParams)this.subhomeContainer.getLayoutParams()).height = Dimens.actionHeight;
    ((MyTextView)this.rootView.findViewById(R.id.action_subhome_text)).setTextSize(Dimens.actionTextSize);
  }

  /**
   * Does nothing until initTitleBar has looked up the panel, because the touch listener is
   * attached before actionContainer is assigned.
   */
  public final void hideActionContainer()
  {
    if (this.actionContainer != null)
      this.actionContainer.setVisibility(View.GONE);
  }

  /**
   * The mode is always stored; it is applied right away only once both the grid and the adapter
   * exist. For example, setColumnMode(1) after onDelayedRun sets 11 columns, calls setMode(1) on
   * the adapter and invalidates it.
   */
  public final void setColumnMode(int mode)
  {
	  columnMode = mode;
	  if (syllabaryGrid != null && syllabaryAdapter != null)
	  {
		    if (columnMode == 0)
		    	syllabaryGrid.setNumColumns(10);
		    	else
		    	syllabaryGrid.setNumColumns(11);
		    syllabaryAdapter.setMode(columnMode);
		    // Invalidating the data makes the grid rebuild every cell under the new mode, not just
		    // the changed ones.
		    syllabaryAdapter.notifyDataSetInvalidated();
	  }
  }
  protected final void onPrepare()
  {
  }

  public final void onClick(View v)
  {
  }

  /**
   * Depends on initTitleBar having found syllabaryGrid; the adapter is built with the columnMode
   * current at this moment, and the base class runs last.
   */
  protected final void onDelayedRun()
  {
    this.syllabaryAdapter = new SyllabaryAdapter(getActivity(), columnMode);
    this.syllabaryGrid.setAdapter(syllabaryAdapter);
    this.rootView.findViewById(R.id.adLayout);
    AdLoader.init(this.context);
    this.removeContainer = ((LinearLayout)this.rootView.findViewById(R.id.remove_container));
    super.onDelayedRun();
  }

  /**
   * Stores the context and rootView that initTitleBar and onDelayedRun read; with a null parent
   * the root's own layout attributes are not applied on inflation.
   */
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.context = getActivity();
    this.rootView = inflater.inflate(R.layout.fragment_sound, null);
    return this.rootView;
  }

  public final void onDestroyView()
  {
	    AudioPlayer.getInstance().play(AppConfig.context, "");
    super.onDestroyView();
  }

  public final void onResume()
  {
    super.onResume();
  }
}
