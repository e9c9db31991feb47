/*
 * Shows story pages in a ViewPager under a title bar that reports the current position as
 * "title.n/count". The page index is saved to preferences on each page selection and restored in
 * onDelayedRun, so the story reopens where it was left. initTitleBar must run first, because it
 * finds the pager and action views. onDelayedRun then builds the StoryPagerAdapter, attaches the
 * page listener and restores the index. The right title button toggles an action panel, and its
 * share entry sends the current page's text through a chooser.
 */
package san.ayukyo.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import ad.sdk.core.AdLoader;
import app.translate.com.Dimens;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.adapter.StoryPagerAdapter;
import san.ayukyo.com.merge.TitleBar;
import san.ayukyo.com.merge.TitleBarListener;
import san.ayukyo.com.view.MyTextView;

public class StoryFragment
  extends BaseFragment
  implements View.OnClickListener
{
  /**
   * Picks only the left icon; a left click toggles the menu or finishes the activity depending on
   * the host.
   */
  public boolean menuMode = true;
  public boolean showRightContainer = true;
  public String title = "";
  public String subtitle = "";
  /**
   * extended and plainTitle are handed to the adapter when onDelayedRun builds it, so later changes
   * do not reach it.
   */
  public boolean extended = false;
  public boolean plainTitle = false;
  /**
   * Found in initTitleBar; it gets its adapter only in onDelayedRun, and updatePageTitle does
   * nothing until both exist.
   */
  ViewPager pager;
  private StoryPagerAdapter pagerAdapter;
  private TitleBar titleBar;
  private View actionContainer;
  private View reflushContainer;
  private View backContainer;
  private View forwardContainer;
  private View subhomeContainer;
  private MyTextView subhomeText;

  /**
   * Handed to the StoryPagerAdapter when onDelayedRun builds it.
   */
  private Handler handler = new Handler();
  private void hideActionContainer()
  {
    if (this.actionContainer != null)
      this.actionContainer.setVisibility(View.GONE);
  }

  /**
   * Refreshes the title when a page is selected and again when scrolling settles to idle.
   */
  private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener(){
  	public final void onPageScrollStateChanged(int state)
      {
        // Only SCROLL_STATE_IDLE falls through to the update. Dragging and settling return early.
        switch (state)
        {
        default:
          return;
        case ViewPager.SCROLL_STATE_IDLE:
        }
        StoryFragment.this.updatePageTitle();
      }

      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      // Besides updating the title, saves the current index under Story_Page_Index, the key
      // onDelayedRun reads to reopen the same page.
      public final void onPageSelected(int position)
      {
        StoryFragment.this.updatePageTitle();
        if (StoryFragment.this.pager != null)
          com.mediapad.mmutils.MmUtils.editor.putInt("Story_Page_Index", StoryFragment.this.pager.getCurrentItem()).commit();
      }
  };

  /**
   * getCurrentItem is zero-based, hence the +1: with title "Intro", item 2 selected and 10 pages,
   * the title becomes "Intro.3/10". With plainTitle set, only the title is shown.
   */
  final void updatePageTitle()
  {
    if ((this.pager == null) || (this.pagerAdapter == null))
      return;
    if (this.plainTitle)
    {
      this.titleBar.setTitle(this.title);
      return;
    }
    this.titleBar.setTitle(this.title + "." + (1 + this.pager.getCurrentItem()) + "/" + this.pagerAdapter.getCount());
  }

  protected final void initTitleBar()
  {
    super.initTitleBar();
    DisplayMetrics metrics = new DisplayMetrics();
    MainActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    this.titleBar = ((TitleBar)this.rootView.findViewById(R.id.title));
    if ((!TextUtils.isEmpty(this.title)) && (this.titleBar != null))
      this.titleBar.setTitle(this.title);
    this.titleBar.applyLayoutParams();
    this.titleBar.setListener(new TitleBarListener(){
    	
    	// Flips the panel between VISIBLE and GONE; actionContainer is assigned further down in
    	// this method, before any click can arrive.
    	public final void onRightClick()
        {
          StoryFragment.this.actionContainer.setVisibility(StoryFragment.this.actionContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        // Inside MainActivity the menu is toggled and the return keeps the activity; any other
        // host is finished with a slide-out animation.
        public final void onLeftClick()
        {
          if ((StoryFragment.this.getActivity() instanceof MainActivity))
          {
            ((MainActivity)StoryFragment.this.getActivity()).toggle();
            return;
          }
          StoryFragment.this.getActivity().finish();
          StoryFragment.this.getActivity().overridePendingTransition(R.anim.stand, R.anim.push_right_out);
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
    // The right container shows by default here.
    this.titleBar.setRightContainerHidden(!this.showRightContainer);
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
    pager = ((ViewPager)this.rootView.findViewById(R.id.viewpager));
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
   * Runs the update only with a non-empty title and a found title bar; updatePageTitle itself
   * still waits for the adapter.
   */
  protected final void onPrepare()
  {
    if ((!TextUtils.isEmpty(this.title)) && (this.titleBar != null))
      updatePageTitle();
  }

  /**
   * The listener is attached before the saved index is restored, so a restored page change passes
   * through it. A stored index past the last page is clamped by ViewPager to the last page. The
   * explicit updatePageTitle afterwards sets the title even when the restore changes nothing, e.g.
   * for index 0.
   */
  protected final void onDelayedRun()
  {
    this.rootView.findViewById(R.id.adLayout);
    AdLoader.init(this.context);
    this.pagerAdapter = new StoryPagerAdapter(context, pager, handler, extended, plainTitle);
    pager.setAdapter(this.pagerAdapter);
    pager.setOnPageChangeListener(this.pageListener);
    pager.setCurrentItem(com.mediapad.mmutils.MmUtils.prefs.getInt("Story_Page_Index", 0));
    updatePageTitle();
    super.onDelayedRun();
  }

  /**
   * Share sends the current page's text and hides the panel; back and subhome only hide it;
   * forward copies the title into the subhome text and leaves the panel open.
   */
  public void onClick(View v)
  {
    if (v == this.reflushContainer)
    {
        try
        {
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          // The text is read from the adapter's pageTexts at the current item's index. Any
          // exception from this lookup or the chooser is caught, and the panel is hidden either
          // way.
          intent.putExtra(Intent.EXTRA_TEXT, pagerAdapter.pageTexts.get(pager.getCurrentItem()));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          this.context.startActivity(Intent.createChooser(intent, "分享三字经.典故"));
        }
        catch (Exception e)
        {
        }
        hideActionContainer();
    } else if (v == this.backContainer) {
      hideActionContainer();
    }
    else if (v == this.forwardContainer) {
      this.subhomeText.setText(this.title);
    }
    else if (v == this.subhomeContainer)
    {
      hideActionContainer();
    }
  }

  /**
   * Stores the context and rootView that initTitleBar and onDelayedRun read before returning the
   * inflated layout.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.context = getActivity();
    this.rootView = inflater.inflate(R.layout.fragment_story, null);
    return this.rootView;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
  }

  public void onResume()
  {
    super.onResume();
  }
}
