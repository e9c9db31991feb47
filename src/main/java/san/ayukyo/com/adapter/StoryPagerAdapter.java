/*
 * Pager adapter that builds each page from a numbered text asset: four pages, or one when isSingle
 * is set. Each file is split at its annotation and story markers into a title and two text blocks,
 * and the raw text is kept in pageTexts by position. getItemPosition answers POSITION_NONE, so a
 * data-set change rebuilds every page, and saveState returns null, so no page state survives a
 * restore.
 */
package san.ayukyo.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mediapad.mmutils.FileUtils;

import ikey.ayukyo.koreaxd.R;

import java.util.HashMap;

import app.translate.com.Dimens;
import san.ayukyo.com.view.MyTextView;

public final class StoryPagerAdapter extends PagerAdapter{
	private boolean isExtended = false ;
	private boolean isSingle = false ;
	private ViewPager viewPager ;
	private Context context ;
	private LayoutInflater inflater ;
	private Handler handler ;
	public HashMap<Integer, String> pageTexts ;
	public StoryPagerAdapter(Context context ,ViewPager viewPager,Handler handler,boolean isExtended, boolean isSingle){
		this.context = context ;
		this.viewPager = viewPager ;
		inflater = LayoutInflater.from(context) ;
		this.handler = handler ;
		this.isExtended = isExtended ;
		pageTexts = new HashMap<Integer, String>() ;
		this.isSingle = isSingle ;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		if (isSingle) {
			return 1 ;
		}
		return 4;
	}

	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE ;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		View main = inflater.inflate(R.layout.story_item, null);
		
		
		LinearLayout layout = (LinearLayout) main.findViewById(R.id.container) ;
		layout.setPadding(Dimens.storyPadding, Dimens.storyPadding, Dimens.storyPadding, Dimens.storyPadding);
		

		MyTextView title = (MyTextView) main.findViewById(R.id.title_text) ;
		title.setTextSize(Dimens.storyTitleTextSize);
		MyTextView content1 = (MyTextView) main.findViewById(R.id.content_text_1) ;
		content1.setTextSize(Dimens.storyContentTextSize);
		MyTextView content2 = (MyTextView) main.findViewById(R.id.content_text_2) ;
		content2.setTextSize(Dimens.storyContentTextSize);
		
		((ViewPager) container).addView(main);
		
		
		String pageText ;
		// The asset number is base plus position: single uses 9, extended 5, otherwise 1; extended
		// page 2 reads 7.txt and plain page 3 reads 4.txt.
		if (isSingle) {
			pageText = FileUtils.readAsset(context, (9+position) + ".txt"); 
		} else {
			if (isExtended) {
				pageText = FileUtils.readAsset(context, (5+position) + ".txt"); 
			} else {
				pageText = FileUtils.readAsset(context, (1+position) + ".txt"); 
			}
		}
		// Every file must contain the annotation marker, or indexOf returns -1 and substring
		// throws; the title is everything before it.
		title.setText(pageText.substring(0,pageText.indexOf("[注释]")).trim());

		// Example: "T\n[注释]A\n[故事]B" gives title "T", first block "[注释]A" and second block
		// "[故事]B", each keeping its marker; the story marker must come after the annotation
		// marker.
		if (pageText.indexOf("[故事]")!=-1) {
			content1.setText(pageText.substring(pageText.indexOf("[注释]"),pageText.indexOf("[故事]")).trim());
			content2.setText(pageText.substring(pageText.indexOf("[故事]")).trim());
		} else {
			if (isSingle) {
				title.setText("");
				// Without a story marker only the text after the annotation marker is shown, and
				// the single page also blanks its title.
				content1.setText(pageText.substring(pageText.indexOf("[注释]")+"[注释]".length()).trim());
				content2.setText("");
			} else {
				content1.setText("\n       "+pageText.substring(pageText.indexOf("[注释]")+"[注释]".length()).trim());
				content2.setText("");
			}
		}

		// Rebuilding a page overwrites its entry; destroyItem leaves the entry in place.
		pageTexts.put(position, pageText);
			
		return main;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}

}
