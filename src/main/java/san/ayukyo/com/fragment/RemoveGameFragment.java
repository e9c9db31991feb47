/*
 * Grid game built on phrase cards. The characters of randomly dealt cards are scattered over a
 * 30-tile grid, and play runs against a countdown. BaseFragment drives setup: initTitleBar binds
 * and sizes the views, onPrepare shows the level in the title, and onDelayedRun builds six rows of
 * five tiles before calling resetGame. resetGame chooses the time, hints and card count for the
 * level and deals the characters. Round state (cards, answer, level, secondsLeft, gameOver) is
 * package-private and shared with CountdownHandler, which ticks the timer and ends the round, with
 * CellClickListener on each tile, and with the static removeMatchedCard.
 */
package san.ayukyo.com.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mediapad.mmutils.MmUtils;

import ikey.ayukyo.koreaxd.R;

import java.util.ArrayList;
import java.util.Collections;

import partner.sdk.launcher.SdkInitializer;
import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import app.translate.com.PhraseDeck;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.merge.TitleBar;
import model.StringTriple;
import san.ayukyo.com.view.CustomToast;
import san.ayukyo.com.view.MyTextView;

public final class RemoveGameFragment extends BaseFragment 
	implements View.OnClickListener {
    private TitleBar titleBar;
    private View weiboBack;
  
    
    private View weiboRefresh;
    
    /**
     * Set before the view is created. useMenuIcon picks the title bar's left icon, and
     * showRightContainer decides whether the right container is shown.
     */
    public boolean useMenuIcon = true;
    public boolean showRightContainer = true;
    /**
     * Base title, to which onPrepare and showStatus append the level and the seconds left.
     */
    public String title = "";
    public String url="";
    /**
     * Hints left in the current round. resetGame sets it by level, and each hint tap takes one.
     */
    private int hintsLeft = 3;
	View actionContainer;
	private View actionReflushContainer;
	private View actionBackContainer;
	private View actionForwardContainer;
	private View actionSubhomeContainer;

	/**
	 * Display size in pixels, read in initTitleBar. The tile and Go! sizes are derived from
	 * screenWidth.
	 */
	public int screenWidth;
	public int screenHeight;

	private MyTextView subhomeText;
	private RelativeLayout entryContent;
	private LinearLayout removeContainer;
	
	/**
	 * rowLayouts keeps the six row views in creation order. tiles holds the 30 tile views, but
	 * swapTiles shuffles that list, so an index in it is not a grid position.
	 */
	private ArrayList<LinearLayout> rowLayouts;
	ArrayList<MyTextView> tiles;

	private MyTextView tipText;
	private View gameRefresh;
	private ImageButton startOrPauseButton;
	private MyTextView offerTip;
	private MyTextView goText;   
	private View tipImage;
	/**
	 * Reads the stored highest level from shared prefs, defaulting to 0, and shows it together
	 * with the rules in the tip line.
	 */
	private void showBestRecord() {
		int level = MmUtils.prefs.getInt("Remove_Highest_Score",0);
		tipText.setText("历史最高:第" + level + "关    随意选三个字,构成一句三字经.  点击下方右边‘刷新’按钮,文字重排.");
		
	}
	// Cards currently being solved.
	ArrayList<StringTriple> cards; 
	// Counts the remaining seconds down once per second while a game runs.
    private Handler timerHandler = new CountdownHandler(this);

    final void resetGame() {
    	// All 30 tiles are cleared first because a round can deal fewer characters than tiles, and
    	// the rest must stay blank.
    	for (int i = 0; i < 30; i++) {
    		tiles.get(i).setText("");
    	}
    	
    	showStartState();
    	hintsLeft = 3;
    	// 重开
		secondsLeft = 60 * 3;
		answer = "";
		for (int i = 0; i < tiles.size(); i++) {
			tiles.get(i).selectedState = false;
			tiles.get(i).pressedState = false;
		}
		int cardCount;
		// Level tiers: below 4 gives 45 seconds, 1 hint and 3 cards; 4 to 7 gives 60 seconds, 1
		// hint and 5 cards; 8 to 11 gives 90 seconds, 2 hints and 7 cards; 12 and up gives 180
		// seconds, 3 hints and 10 cards.
		if(level < 4){
			secondsLeft = secondsLeft / 4;
			hintsLeft = 1;
			cardCount=3;
		} else if(level >= 4 &&level<8){
			secondsLeft = secondsLeft / 3;
			hintsLeft = 1;
			cardCount=5;
		} else if(level >= 8 &&level <12){
			secondsLeft = secondsLeft / 2;
			hintsLeft = 2;
			cardCount=7;
		} else {
			secondsLeft = 60 * 3;
			hintsLeft = 3;
			cardCount=10;
		}

		// Shuffles the shared deck in place. The deck must hold at least cardCount cards.
		Collections.shuffle(PhraseDeck.cards);
		// The dealt cards are kept in deck order, and the hint always shows the first card still
		// left.
		cards = new ArrayList<StringTriple>();
		ArrayList<String> characters = new ArrayList<String>();
		for (int i = 0; i < cardCount; i++) {
			StringTriple card = PhraseDeck.cards.get(i);
			cards.add(card);
			// Each character of a card's first string becomes its own tile. The dealt characters
			// must fit in 30 tiles, which ten three-character cards fill exactly.
			for (int j = 0; j < card.first.length(); j++) {
				characters.add(card.first.substring(j, j + 1));
			}
		}
    	
		// Shuffle the characters, then place into the rows.
		Collections.shuffle(characters);
		for (int i = 0; i < characters.size(); i++) {
			tiles.get(i).setText(characters.get(i));
		}
    	
    	// swap
    	swapTiles();
    	colorTiles();
    	showStatus();
    	showBestRecord();
    	
    	
    	offerTip.setText("提示(" + hintsLeft + ")");
	}
	
    
    final void updateSubhomeText() {
    	subhomeText.setText(this.title);
    }
    
	/**
	 * Runs from onActivityCreated before onPrepare. Besides the title bar, it binds and sizes
	 * every control view and reads the screen size, and onDelayedRun and onClick depend on both.
	 */
	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		
		DisplayMetrics dm = new DisplayMetrics();
		MainActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		entryContent = (RelativeLayout) rootView.findViewById(R.id.entry_content);
		weiboBack = rootView.findViewById(R.id.weibo_back);
		weiboRefresh = rootView.findViewById(R.id.weibo_refresh);
		weiboRefresh.setOnClickListener(new EmptyClickListener(this));
		// Touches on the content area and taps on the refresh view are handed to
		// ToggleTouchListener and EmptyClickListener.
		entryContent.setOnTouchListener(new ToggleTouchListener(this));
		
		titleBar = (TitleBar)rootView.findViewById(R.id.title);
		if(!TextUtils.isEmpty(title)&&titleBar!=null)titleBar.setTitle(title);
		
		titleBar.applyLayoutParams();
		titleBar.setListener(new PanelController(this));
		if(!useMenuIcon){
			titleBar.setLeftIconResource(R.drawable.titlebar_back);
			titleBar.setLeftIconSize(Dimens.backIconWidth, Dimens.backIconHeight);
		}else{
			titleBar.setLeftIconResource(R.drawable.titlebar_menu);
			titleBar.setLeftIconSize(Dimens.menuIconWidth, Dimens.menuIconHeight);
		}
		titleBar.setRightContainerHidden(!showRightContainer);	
		// The back and refresh views become Dimens.squareSize squares.
		setSquareSize(weiboBack);
		setSquareSize(weiboRefresh);
		
		actionContainer = rootView.findViewById(R.id.action_container);

		actionReflushContainer = rootView.findViewById(R.id.action_reflush_container);
		actionReflushContainer.setOnClickListener(this);
		actionBackContainer = rootView.findViewById(R.id.action_back_container);
		actionBackContainer.setOnClickListener(this);
		actionForwardContainer = rootView.findViewById(R.id.action_forward_container);
		actionForwardContainer.setOnClickListener(this);
		actionSubhomeContainer = rootView.findViewById(R.id.action_subhome_container);
		actionSubhomeContainer.setOnClickListener(this);
		
		subhomeText = (MyTextView) rootView.findViewById(R.id.action_subhome_text);
		tipText = (MyTextView) rootView.findViewById(R.id.tip);
		
		gameRefresh = rootView.findViewById(R.id.game_action_reflesh);
		gameRefresh.setOnClickListener(this);
		startOrPauseButton = (ImageButton) rootView.findViewById(R.id.game_action_startOrPause);
		startOrPauseButton.setOnClickListener(this);
		offerTip = (MyTextView) rootView.findViewById(R.id.offerTip);
		offerTip.setOnClickListener(this);
		goText=(MyTextView) rootView.findViewById(R.id.goText);
		goText.setOnClickListener(this);
		tipImage = rootView.findViewById(R.id.tip_image);
		tipImage.setOnClickListener(this);
		
		rootView.findViewById(R.id.adLayout);
		
        // The SDK is started with the activity context captured in onCreateView.
        SdkInitializer.init(context); 
        
		((RelativeLayout.LayoutParams) actionContainer.getLayoutParams()).width = Dimens.actionWidth;
		
		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) actionBackContainer.getLayoutParams();
		lParams.height = Dimens.actionHeight;
		
		MyTextView myTextView = (MyTextView) rootView.findViewById(R.id.action_back_text);
		myTextView.setTextSize(Dimens.actionTextSize);
		
		lParams = (LinearLayout.LayoutParams) actionForwardContainer.getLayoutParams();
		lParams.height = Dimens.actionHeight;
				
		myTextView = (MyTextView) rootView.findViewById(R.id.action_forward_text);
		myTextView.setTextSize(Dimens.actionTextSize);
		
		lParams = (LinearLayout.LayoutParams) actionReflushContainer.getLayoutParams();
		lParams.height = Dimens.actionHeight;
				
		myTextView = (MyTextView) rootView.findViewById(R.id.action_reflush_text);
		myTextView.setTextSize(Dimens.actionTextSize);
		
		lParams = (LinearLayout.LayoutParams) actionSubhomeContainer.getLayoutParams();
		lParams.height = Dimens.actionHeight;
		
		myTextView = (MyTextView) rootView.findViewById(R.id.action_subhome_text);
		myTextView.setTextSize(Dimens.actionTextSize);
		
		tipText.setTextSize(Dimens.tipTextSize);
		
		offerTip.setTextSize(Dimens.offerTipTextSize);
		// The same padding is used on all four sides of the hint label.
		int padding = Dimens.offerTipPadding;
		offerTip.setPadding(padding, padding, padding, padding);
		RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) tipImage.getLayoutParams();
		rParams.width = Dimens.tipImageSize;
		rParams.height = Dimens.tipImageSize;
	}

	/**
	 * Forces a view whose parent is a RelativeLayout into a square of Dimens.squareSize pixels.
	 */
	private static void setSquareSize(View view) {
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
    	params.width =  Dimens.squareSize;
    	params.height = Dimens.squareSize;
    	view.setLayoutParams(params);
    }
    
    public final void hideActionContainer() {
    	if (actionContainer != null) {
			actionContainer.setVisibility(View.GONE);
		}
    }

	/**
	 * Called from onActivityCreated and runDelayed. It shows the title with the level in the same
	 * format as showStatus, minus the seconds.
	 */
	@Override
    protected final void onPrepare() {
    	if(!TextUtils.isEmpty(title)&&titleBar!=null)titleBar.setTitle(title+".第"+ level+ "关");
    }

	/**
	 * Builds the grid and starts the first round. It needs initTitleBar to have set screenWidth
	 * and bound goText.
	 */
	@Override
	protected final void onDelayedRun() {
		removeContainer = (LinearLayout)rootView.findViewById(R.id.remove_container);

		tiles = new ArrayList<MyTextView>();
		rowLayouts = new ArrayList<LinearLayout>();
		// A cell is a fifth of the screen width, so five tiles fill a row. For example, 1080 px
		// gives 216 px cells that are 194 px tall (9/10) with text size 162 (3/4).
		int cellSize = screenWidth / 5;
		LinearLayout linearLayout = null;
		for (int i = 0; i < 30; i++) {
			// A new horizontal row starts every fifth tile, which gives six rows of five.
			if (i % 5 == 0) {
				linearLayout = new LinearLayout(context);
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				removeContainer.addView(linearLayout);
				rowLayouts.add(linearLayout);
			}
			
			MyTextView myTextView = new MyTextView(context);
			myTextView.setClickable(true);
			myTextView.setFocusable(true);
			myTextView.setTextSize(cellSize * 3 / 4);
			myTextView.setGravity(Gravity.CENTER);
			myTextView.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize * 9 / 10));
			
			linearLayout.addView(myTextView);
			tiles.add(myTextView);
			
			myTextView.setOnClickListener(new CellClickListener(this, myTextView));
		}
		
		// Go! spans the screen width and six cell sizes, roughly covering the grid's six rows.
		goText.setTextSize(screenWidth / 2);
		RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) goText.getLayoutParams();
		rLayoutParams.width = screenWidth;
		rLayoutParams.height = cellSize * 6;
		
		goText.setText("Go!");
		// resetGame needs the tiles and rowLayouts built above.
		resetGame();
		super.onDelayedRun();
	}

	/**
	 * Starts true, so the countdown only decrements after Go! is pressed.
	 */
	boolean gameOver = true;
	/**
	 * Characters that removeMatchedCard checks against the cards. resetGame empties it for each
	 * round.
	 */
	String answer = "";
	int level = 1;
	/**
	 * Colors the tiles in a checkerboard pattern, highlights the selected ones
	 * and clears the text of the used ones.
	 */
	final void colorTiles() {
		
		// The rows are walked to get the tiles in on-screen order, because the tiles list itself
		// is shuffled.
		ArrayList<MyTextView> allTiles = new ArrayList<MyTextView>();
		for (int i = 0; i < rowLayouts.size(); i++) {
			LinearLayout rowLayout = rowLayouts.get(i);
			for (int j = 0; j < rowLayout.getChildCount(); j++) {
				allTiles.add((MyTextView) rowLayout.getChildAt(j));
			}
		}
		
		// The offset makes each row start on the opposite style from the row above. Row 0 starts
		// with style 2 (0+1 is odd), row 1 with style 1 (5+3=8 is even), and the styles alternate
		// within each row.
		int styleCounter = 1;
		for (int i = 0; i < 30; i++) {
			if (i % 5 == 0) {
				styleCounter += i / 5;
			}
			
			if ((i == 5) || (i == 15) || (i == 25)) {
				styleCounter++;
			}
			
			MyTextView myTextView = allTiles.get(i);
			if (myTextView.selectedState) {
				myTextView.setBackgroundColor(context.getResources().getColor(R.color.common_selected));
			} else {
				boolean even = ((i + styleCounter) % 2 == 0);
				if (even) {
					myTextView.setBackgroundResource(R.drawable.item_selector_1);
					myTextView.setTextColor(Color.rgb(90, 90, 90));
				} else{
					myTextView.setBackgroundResource(R.drawable.item_selector_2);
					myTextView.setTextColor(Color.rgb(60, 60, 60));
				}
			}
			
			// Pressed tiles keep their background but lose their text.
			if (myTextView.pressedState) {
				myTextView.setText("");
			}
		}
    }
	
	int secondsLeft = 60 * 3;
	/**
	 * Called by CountdownHandler on every tick, so the title shows the level and the seconds left
	 * after each second.
	 */
	final void showStatus() {
		titleBar.setTitle(title+".第"+ level+ "关"+".剩"+secondsLeft+"秒");
	}

	/**
	 * Shuffles the list, then swaps the views at mirrored positions i and size-1-i between their
	 * parents, which is 15 swaps for 30 tiles. Each view is appended to the other's row, so order
	 * within a row changes too, while every row keeps five tiles.
	 */
	private void swapTiles() {
		Collections.shuffle(tiles);
		for (int i = 0; i < tiles.size() / 2; i++) {
			MyTextView view1 = tiles.get(i);
			MyTextView view2 = tiles.get(tiles.size() - 1 - i);
			
			ViewGroup parent1 = (ViewGroup)view1.getParent();
			ViewGroup parent2 = (ViewGroup)view2.getParent();
			
			parent1.removeView(view1);
			parent2.removeView(view2);
			
			parent1.addView(view2);
			parent2.addView(view1);
		}
	}

	/**
	 * Removes the first card that contains every character of the current
	 * answer and reports whether such a card was found.
	 */
	static boolean removeMatchedCard(RemoveGameFragment fragment) {
		for (int i = 0; i < fragment.cards.size(); i++) {
			StringTriple card = fragment.cards.get(i);
			int j;
			// The loop stops at the first answer character the card lacks, so j reaching the
			// answer's length means every character matched. Only containment is tested, not order
			// or count, and an empty answer matches the first card.
			for (j = 0; j < fragment.answer.length() && card.first.contains(fragment.answer.substring(j, j + 1)); j++) {
			}
			if (j == fragment.answer.length()) {
				fragment.cards.remove(i);
				return true;
			}
		}
		return false;
	}
	
    @Override
	public final void onClick(View v) {
    	if (v == offerTip || v == tipImage) {
			//处理提示
    		if (hintsLeft > 0) {
    			hintsLeft--;
    			CustomToast customToast = new CustomToast(AppConfig.context, 4);
    			// The hint shows the first remaining card's phrase, so cards must not be empty
    			// here.
    			customToast.setText(cards.get(0).first);
    			customToast.show();
    		}
			offerTip.setText("提示(" + hintsLeft + ")");
    	} else if (v == gameRefresh) {
    		// The activity context is held as a lock while the grid is rearranged and recolored.
    		synchronized (context) {
    			swapTiles();
    	    	colorTiles();
    		}
		} else if (v == startOrPauseButton || v == goText) {
			// The same button pauses a running round by returning to the start state. The next
			// pending tick then sees gameOver and posts no more ticks.
			if (!gameOver){
				showStartState();
			} else {
				tipImage.setVisibility(View.VISIBLE);
				gameRefresh.setVisibility(View.VISIBLE);
				offerTip.setVisibility(View.VISIBLE);
				goText.setVisibility(View.GONE);
				startOrPauseButton.setVisibility(View.VISIBLE);
				startOrPauseButton.setImageResource(R.drawable.game_pause);
				gameOver = false;
				// Drops a tick left pending by the stop, so only one countdown runs.
				timerHandler.removeMessages(0);
				// A delay of 0 makes the first tick run at once, and that tick already takes one
				// second off.
				timerHandler.sendEmptyMessageDelayed(0, 0);
				showBestRecord();
			}
		} else if (v == actionReflushContainer) {
			// Restart goes back to level 1 and deals a new round.
			level = 1;
			resetGame();
			hideActionContainer();
		} else if (v == actionBackContainer) {
			hideActionContainer();
		} else if (v == actionForwardContainer) {
			updateSubhomeText();
		} else if (v == actionSubhomeContainer) {
			hideActionContainer();
		}
	}
    
    /**
     * Created once by CountdownHandler on the first timeout and reused for later ones.
     */
    AlertDialog.Builder dialogBuilder;
	/**
	 * Marks the round stopped and leaves only the Go! view visible. It is called on pause, on
	 * timeout and by resetGame.
	 */
	final void showStartState() {
		gameOver = true;
		tipImage.setVisibility(View.GONE);
		startOrPauseButton.setVisibility(View.GONE);
		gameRefresh.setVisibility(View.GONE);
		offerTip.setVisibility(View.GONE);
		goText.setVisibility(View.VISIBLE);
		startOrPauseButton.setImageResource(R.drawable.game_start);
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_remove, null);
        return rootView;
    }
	
	@Override
    public final void onDestroyView() {
		// With gameOver set, a pending countdown tick stops reposting once the views are gone.
		gameOver = true;
        super.onDestroyView();
    }
	
	@Override
	public final void onResume() {
		super.onResume();
	}
}
