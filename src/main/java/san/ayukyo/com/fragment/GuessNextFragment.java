/*
 * Runs a listening quiz over MyApp.allEntries: each round plays an entry's audio and offers three
 * texts, one of them the entry's first text. initTitleBar wires the static layout and records
 * totalCount; onDelayedRun builds the play, option and next buttons and calls startGame, which
 * resets the counters, shuffles the shared list and asks the first question. The current entry
 * sits at position correctCount + errorCount, so the counters double as the cursor through the
 * shuffled list. onClick scores one option tap per question, colours the answer, and shows the
 * next button until every entry has been asked.
 */
package san.ayukyo.com.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import java.util.ArrayList;
import java.util.Collections;

import ad.sdk.core.AdLoader;
import app.translate.com.Dimens;
import app.translate.com.MyApp;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.merge.TitleBar;
import san.ayukyo.com.view.MyTextView;
import com.mediapad.mmutils.AudioPlayer;
import com.mediapad.mmutils.DisplayUtils;

public final class GuessNextFragment extends BaseFragment implements View.OnClickListener
{
	private TitleBar titleBar;
	/**
	 * Chooses the left title icon: menu when true, back when false.
	 */
	public boolean menuMode = true;
	/**
	 * When false, initTitleBar hides the title bar's right container.
	 */
	public boolean showRightContainer = true;
	public String title = "";
	public String subtitle = "";
	private RelativeLayout contentLayout;
	private View backButton;
	private View refreshButton;
	View actionContainer;
	private View reflushContainer;
	private View backContainer;
	private View forwardContainer;
	private View subhomeContainer;
	private MyTextView subhomeText;
	private MyTextView tipText;
	private MyTextView offerTip;
	private MyTextView rightTextView;
	private MyTextView errorTextView;
	private View tipImage;
	private LinearLayout removeContainer;
	/**
	 * correctCount + errorCount is both the number answered and the index of the current entry in
	 * MyApp.allEntries.
	 */
	private int correctCount = 0;
	private int errorCount = 0;
	/**
	 * Set from MyApp.allEntries.size() in initTitleBar; caps the number of questions and the range
	 * that options are drawn from.
	 */
	private int totalCount = 0;
	private MyTextView playButton;
	private MyTextView optionOne;
	private MyTextView optionTwo;
	private MyTextView optionThree;
	public int screenWidth;
	public int screenHeight;
	private MyTextView nextButton;
	private Handler handler = new ContentHandler(this);
	/**
	 * Sets both sides to Dimens.squareSize; the view must sit in a RelativeLayout, or the cast
	 * fails.
	 */
	private static void setSquareSize(View view)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
		params.width = Dimens.squareSize;
		params.height = Dimens.squareSize;
		view.setLayoutParams(params);
	}
	/**
	 * Must run after initTitleBar has set totalCount and onDelayedRun has built the buttons, since
	 * nextQuestion reads both. The shuffle reorders the shared list itself, not a copy.
	 */
	private void startGame()
	{
		this.correctCount = 0;
		this.errorCount = 0;
		Collections.shuffle(MyApp.allEntries);
		nextQuestion();
		updateCounters();
		this.rightTextView.setVisibility(View.VISIBLE);
		this.errorTextView.setVisibility(View.VISIBLE);
		// Queued rather than handled inline, so the handler's work for what = 0 runs after
		// startGame returns.
		this.handler.sendEmptyMessageDelayed(0, 0L);
	}
	/**
	 * Callers must keep correctCount + errorCount below totalCount, or the get below is out of
	 * range. It sets the entry, fills three distinct texts with the answer in a random slot,
	 * resets the option backgrounds, hides next and plays the audio.
	 */
	private void nextQuestion()
	{
		this.playButton.entry = MyApp.allEntries.get(this.correctCount + this.errorCount);
		// The answer goes in first, so the draw loop below cannot repeat it.
		ArrayList<String> options = new ArrayList<String>();
		options.add(this.playButton.entry.first);
		// ceil of a value in [0, totalCount - 1) gives an index from 1 to totalCount - 1, or 0
		// only if random() returns exactly 0. With 10 entries the index is 1 to 9.
		// A draw whose text is already offered, the answer's included, is drawn again, so the three
		// options differ.
		while (options.size() < 3) {
			String text = MyApp.allEntries.get((int)Math.ceil(Math.random() * (this.totalCount - 1))).first;
			if (!options.contains(text)) {
				options.add(text);
			}
		}
		// Without this shuffle the answer, added first, would always land in optionOne.
		Collections.shuffle(options);
		this.optionOne.setText(options.get(0));
		this.optionTwo.setText(options.get(1));
		this.optionThree.setText(options.get(2));
		// Restores the selector backgrounds that Color.GREEN or Color.RED replaced on the previous
		// answer.
		this.optionOne.setBackgroundResource(R.drawable.item_selector_1);
		this.optionTwo.setBackgroundResource(R.drawable.item_selector_1);
		this.optionThree.setBackgroundResource(R.drawable.item_selector_1);
		// A hidden next button is what lets onClick accept an option tap again.
		this.nextButton.setVisibility(View.INVISIBLE);
		playVoice();
	}
	final void updateSubhomeText()
	{
		this.subhomeText.setText(this.subtitle);
	}
	/**
	 * Shows counts out of totalCount: with 10 entries, 3 right and 1 wrong, the labels end in 3/10
	 * and 1/10.
	 */
	private void updateCounters()
	{
		this.rightTextView.setText("正确:" + this.correctCount + "/" + this.totalCount);
		this.errorTextView.setText("错误:" + this.errorCount + "/" + this.totalCount);
	}
	/**
	 * Paints green the first option, checked in order, whose text contains the answer; a wrong
	 * pick keeps its red. Next appears only while questions remain, so after the last one the
	 * screen stays as it is.
	 */
	private void revealAnswer()
	{
		if (this.optionOne.getText().toString().contains(this.playButton.entry.first)) {
			this.optionOne.setBackgroundColor(Color.GREEN);
		} else if (this.optionTwo.getText().toString().contains(this.playButton.entry.first)) {
			this.optionTwo.setBackgroundColor(Color.GREEN);
		} else if (this.optionThree.getText().toString().contains(this.playButton.entry.first)) {
			this.optionThree.setBackgroundColor(Color.GREEN);
		}
		if (this.correctCount + this.errorCount < this.totalCount) {
			this.nextButton.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Plays the asset named by the entry's third text: a third of "12" plays voices/mp3_12.mp3.
	 */
	private void playVoice()
	{
		AudioPlayer.getInstance().play(getActivity(), "voices/mp3_" + this.playButton.entry.third + ".mp3");
	}
	/**
	 * Looks up and sizes the static views, sets the title bar to menu or back mode, and stores the
	 * screen size and totalCount that onDelayedRun and nextQuestion rely on.
	 */
	@Override
	protected final void initTitleBar()
	{
		super.initTitleBar();
		DisplayMetrics metrics = new DisplayMetrics();
		// Needs the static MainActivity.instance to be set by the time this runs.
		MainActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;
		this.contentLayout = ((RelativeLayout)this.rootView.findViewById(R.id.entry_content));
		this.backButton = this.rootView.findViewById(R.id.weibo_back);
		this.refreshButton = this.rootView.findViewById(R.id.weibo_refresh);
		this.refreshButton.setOnClickListener(new ContentClickListener(this));
		this.contentLayout.setOnTouchListener(new ContentTouchListener(this));
		this.titleBar = ((TitleBar)this.rootView.findViewById(R.id.title));
		if ((!TextUtils.isEmpty(this.title)) && (this.titleBar != null)) {
			this.titleBar.setTitle(this.title);
		}
		this.titleBar.applyLayoutParams();
		this.titleBar.setListener(new ContentTitleBarListener(this));
		if (!this.menuMode)
		{
			this.titleBar.setLeftIconResource(R.drawable.titlebar_back);
			this.titleBar.setLeftIconSize(Dimens.backIconWidth, Dimens.backIconHeight);
		}
		else
		{
			this.titleBar.setLeftIconResource(R.drawable.titlebar_menu);
			this.titleBar.setLeftIconSize(Dimens.menuIconWidth, Dimens.menuIconHeight);
		}
		this.titleBar.setRightContainerHidden(!this.showRightContainer);
		setSquareSize(this.backButton);
		setSquareSize(this.refreshButton);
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
		this.tipText = ((MyTextView)this.rootView.findViewById(R.id.tip));
		this.offerTip = ((MyTextView)this.rootView.findViewById(R.id.offerTip));
		this.offerTip.setOnClickListener(this);
		this.rightTextView = ((MyTextView)this.rootView.findViewById(R.id.rightText));
		this.errorTextView = ((MyTextView)this.rootView.findViewById(R.id.errorText));
		this.tipImage = this.rootView.findViewById(R.id.tip_image);
		this.tipImage.setOnClickListener(this);
		RelativeLayout.LayoutParams actionParams = (RelativeLayout.LayoutParams)this.actionContainer.getLayoutParams();
		actionParams.width = Dimens.actionWidth;
		LinearLayout.LayoutParams backParams = (LinearLayout.LayoutParams)this.backContainer.getLayoutParams();
		backParams.height = Dimens.actionHeight;
		((MyTextView)this.rootView.findViewById(R.id.action_back_text)).setTextSize(Dimens.actionTextSize);
		LinearLayout.LayoutParams forwardParams = (LinearLayout.LayoutParams)this.forwardContainer.getLayoutParams();
		forwardParams.height = Dimens.actionHeight;
		((MyTextView)this.rootView.findViewById(R.id.action_forward_text)).setTextSize(Dimens.actionTextSize);
		LinearLayout.LayoutParams reflushParams = (LinearLayout.LayoutParams)this.reflushContainer.getLayoutParams();
		reflushParams.height = Dimens.actionHeight;
		((MyTextView)this.rootView.findViewById(R.id.action_reflush_text)).setTextSize(Dimens.actionTextSize);
		LinearLayout.LayoutParams subhomeParams = (LinearLayout.LayoutParams)this.subhomeContainer.getLayoutParams();
		subhomeParams.height = Dimens.actionHeight;
		((MyTextView)this.rootView.findViewById(R.id.action_subhome_text)).setTextSize(Dimens.actionTextSize);
		this.tipText.setTextSize(Dimens.tipTextSize);
		this.offerTip.setTextSize(Dimens.offerTipTextSize);
		// One padding value is shared by offerTip and the two counter labels.
		int padding = Dimens.offerTipPadding;
		this.offerTip.setPadding(padding, padding, padding, padding);
		RelativeLayout.LayoutParams tipImageParams = (RelativeLayout.LayoutParams)this.tipImage.getLayoutParams();
		tipImageParams.width = Dimens.tipImageSize;
		tipImageParams.height = Dimens.tipImageSize;
		this.rightTextView.setTextSize(Dimens.offerTipTextSize);
		this.rightTextView.setPadding(padding, padding, padding, padding);
		this.errorTextView.setTextSize(Dimens.offerTipTextSize);
		this.errorTextView.setPadding(padding, padding, padding, padding);
		// Entries added to MyApp.allEntries later are not counted until this runs again.
		this.totalCount = MyApp.allEntries.size();
	}
	/**
	 * Does nothing while actionContainer is still null, that is before initTitleBar.
	 */
	public final void hideActions()
	{
		if (this.actionContainer != null) {
			this.actionContainer.setVisibility(View.GONE);
		}
	}
	/**
	 * Refreshes the counter labels only when a title was given and the title bar was found.
	 */
	@Override
	protected final void onPrepare()
	{
		if ((!TextUtils.isEmpty(this.title)) && (this.titleBar != null)) {
			updateCounters();
		}
	}
	/**
	 * Builds the quiz buttons in code and adds them to remove_container in the order play, three
	 * options, next, then starts the first round. Sizes scale with screen width: at width 1080,
	 * unit is 270, each button is 189 pixels high, option text size is 162 and play and next text
	 * size is 135.
	 */
	@Override
	protected final void onDelayedRun()
	{
		this.rootView.findViewById(R.id.adLayout);
		AdLoader.init(this.context);
		this.removeContainer = ((LinearLayout)this.rootView.findViewById(R.id.remove_container));
		
		// playButton
		int unit = screenWidth / 4;
		this.playButton = new MyTextView(this.context);
		this.playButton.setClickable(true);
		this.playButton.setFocusable(true);
		this.playButton.setTextSize(unit * 3 / 6);
		this.playButton.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, unit * 7 / 10);
		params.setMargins(0, DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(15));
		this.playButton.setLayoutParams(params);
		this.playButton.setBackgroundResource(R.drawable.item_selector_2);
		this.playButton.setTextColor(Color.rgb(90, 90, 90));
		this.playButton.setText("播放发音");
		this.removeContainer.addView(this.playButton);
		this.playButton.setOnClickListener(this);
		
		//optionOne
		this.optionOne = new MyTextView(this.context);
		this.optionOne.setClickable(true);
		this.optionOne.setFocusable(true);
		this.optionOne.setTextSize(unit * 3 / 5);
		this.optionOne.setGravity(Gravity.CENTER);
		params = new LinearLayout.LayoutParams(screenWidth, unit * 7 / 10);
		params.setMargins(0, DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(5));
		this.optionOne.setLayoutParams(params);
		this.optionOne.setBackgroundResource(R.drawable.item_selector_1);
		this.optionOne.setTextColor(Color.rgb(90, 90, 90));
		this.optionOne.setText("");
		this.removeContainer.addView(this.optionOne);
		this.optionOne.setOnClickListener(this);
		
		//optionTwo
		this.optionTwo = new MyTextView(this.context);
		this.optionTwo.setClickable(true);
		this.optionTwo.setFocusable(true);
		this.optionTwo.setTextSize(unit * 3 / 5);
		this.optionTwo.setGravity(Gravity.CENTER);
		params = new LinearLayout.LayoutParams(screenWidth, unit * 7 / 10);
		params.setMargins(0, DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(5));
		this.optionTwo.setLayoutParams(params);
		this.optionTwo.setBackgroundResource(R.drawable.item_selector_1);
		this.optionTwo.setTextColor(Color.rgb(90, 90, 90));
		this.optionTwo.setText("");
		this.removeContainer.addView(this.optionTwo);
		this.optionTwo.setOnClickListener(this);
		
		//optionThree
		this.optionThree = new MyTextView(this.context);
		this.optionThree.setClickable(true);
		this.optionThree.setFocusable(true);
		this.optionThree.setTextSize(unit * 3 / 5);
		this.optionThree.setGravity(Gravity.CENTER);
		params = new LinearLayout.LayoutParams(screenWidth, unit * 7 / 10);
		params.setMargins(0, DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(5));
		this.optionThree.setLayoutParams(params);
		this.optionThree.setBackgroundResource(R.drawable.item_selector_1);
		this.optionThree.setTextColor(Color.rgb(90, 90, 90));
		this.optionThree.setText("");
		this.removeContainer.addView(this.optionThree);
		this.optionThree.setOnClickListener(this);
		
		//nextButton
		this.nextButton = new MyTextView(this.context);
		this.nextButton.setClickable(true);
		this.nextButton.setFocusable(true);
		this.nextButton.setTextSize(unit * 3 / 6);
		this.nextButton.setGravity(Gravity.CENTER);
		params = new LinearLayout.LayoutParams(screenWidth, unit * 7 / 10);
		params.setMargins(0, DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(15));
		this.nextButton.setLayoutParams(params);
		this.nextButton.setBackgroundResource(R.drawable.item_selector_2);
		this.nextButton.setTextColor(Color.rgb(90, 90, 90));
		this.nextButton.setText("下一个");
		this.removeContainer.addView(this.nextButton);
		// Starts invisible so that option taps are accepted for the first question.
		this.nextButton.setVisibility(View.INVISIBLE);
		this.nextButton.setOnClickListener(this);
		
		// Must come after the buttons exist, since nextQuestion writes to them.
		startGame();
		
		super.onDelayedRun();
	}
	/**
	 * An option tap counts only while next is hidden and questions remain; it adds to the right or
	 * wrong counter, marks a wrong pick red, then reveals the answer.
	 */
	@Override
	public final void onClick(View v)
	{
		if (v == this.optionOne)
		{
			// A hidden next button means this question is still open; the count check closes the
			// last question, where next never appears.
			if (this.nextButton.getVisibility() != View.VISIBLE && this.correctCount + this.errorCount < this.totalCount)
			{
				if (this.optionOne.getText().toString().contains(this.playButton.entry.first))
				{
					this.correctCount++;
					updateCounters();
				}
				else
				{
					this.errorCount++;
					updateCounters();
					// Set before revealAnswer, which paints only the matching option, so the wrong
					// pick stays red beside the green one.
					this.optionOne.setBackgroundColor(Color.RED);
				}
				revealAnswer();
			}
		}
		else if (v == this.optionTwo)
		{
			if (this.nextButton.getVisibility() != View.VISIBLE && this.correctCount + this.errorCount < this.totalCount)
			{
				if (this.optionTwo.getText().toString().contains(this.playButton.entry.first))
				{
					this.correctCount++;
					updateCounters();
				}
				else
				{
					this.errorCount++;
					updateCounters();
					this.optionTwo.setBackgroundColor(Color.RED);
				}
				revealAnswer();
			}
		}
		else if (v == this.optionThree)
		{
			if (this.nextButton.getVisibility() != View.VISIBLE && this.correctCount + this.errorCount < this.totalCount)
			{
				if (this.optionThree.getText().toString().contains(this.playButton.entry.first))
				{
					this.correctCount++;
					updateCounters();
				}
				else
				{
					this.errorCount++;
					updateCounters();
					this.optionThree.setBackgroundColor(Color.RED);
				}
				revealAnswer();
			}
		}
		else if (v == this.nextButton)
		{
			// Next can be tapped only while visible, and revealAnswer shows it only if questions
			// remain, so nextQuestion's index stays below totalCount.
			if ((this.nextButton.getVisibility() == View.VISIBLE) && (this.correctCount + this.errorCount < this.totalCount)) {
				nextQuestion();
			}
		}
		else if (v == this.playButton)
		{
			// Replays the current entry's audio; playButton.entry is set once startGame has run.
			playVoice();
		}
		else if (v == this.reflushContainer)
		{
			// Restarts from zero with a fresh shuffle of the same entries.
			startGame();
			hideActions();
		}
		else if (v == this.backContainer)
		{
			hideActions();
		}
		else if (v == this.forwardContainer)
		{
			updateSubhomeText();
		}
		else if (v == this.subhomeContainer)
		{
			hideActions();
		}
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.context = getActivity();
		// Inflated without a parent, so the root's layout params are not resolved against
		// container.
		this.rootView = inflater.inflate(R.layout.fragment_guessnext, null);
		return this.rootView;
	}
	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
	}
	@Override
	public final void onResume()
	{
		super.onResume();
	}
}
