/*
 * List adapter over WeiboEntry items that shows each entry's name and colours it by asking the
 * WeiboSelectListener whether that entry is selected. Taps go through WeiboClickListener back to
 * the same listener. A row's views are found and sized from Dimens only on first inflation, and
 * the holder in its tag serves every later bind.
 */
package san.ayukyo.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import java.util.ArrayList;

import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import model.WeiboEntry;
import san.ayukyo.com.view.MyTextView;

public final class WeiboAdapter extends BaseAdapter {
	private LayoutInflater inflater = LayoutInflater.from(AppConfig.context);
	Context context ;
	private ArrayList<WeiboEntry> items ;
	private Handler handler ;
	WeiboSelectListener listener ;
	
	
	/**
	 * Without a listener every row stays gray and taps do nothing.
	 */
	public final void setListener(WeiboSelectListener listener) {
		this.listener = listener ;
	}

	public WeiboAdapter(Context context, ArrayList<WeiboEntry> items,Handler handler){
		this.context=context;
		this.items = items ;
		this.handler = handler ;
	}
	
	@Override
    public final int getCount() {
		// A null or empty list counts as zero rows.
		if(items!=null&&!items.isEmpty()){
		   return items.size() ;
	   }
	   return 0 ;
    }

	@Override
    public final Object getItem(int position) {
		if(items!=null&&!items.isEmpty()){
		   return items.get(position) ;
	   }
	   return null ;
    }

	@Override
    public final long getItemId(int position) {
	    return position;
    }

	@Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
		if(items==null||items.isEmpty()||position>=items.size()){
			return null ;
		}
		WeiboViewHolder holder ;
		if (convertView==null) {
			holder = new WeiboViewHolder() ;
			convertView = inflater.inflate(R.layout.weibo_item, null);
			holder.container = convertView.findViewById(R.id.container);
			holder.nameView = (MyTextView) convertView.findViewById(R.id.weibo_name) ;
			holder.homeImage = convertView.findViewById(R.id.home_image) ;
			convertView.setTag(holder);
			
			RelativeLayout.LayoutParams params ;
			// Sizes are applied once here; a recycled row keeps them, so the else branch need not
			// repeat them.
			params = (RelativeLayout.LayoutParams) holder.container.getLayoutParams() ;
			params.height = Dimens.weiboItemHeight ;
			
			params = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams() ;
			params.leftMargin = Dimens.weiboNameMargin ;
			params.rightMargin = Dimens.weiboNameMargin ;
			holder.nameView.setTextSize(Dimens.weiboNameTextSize); 
			
			params = (RelativeLayout.LayoutParams) holder.homeImage.getLayoutParams() ;
			params.width = Dimens.weiboHomeImageSize ;
			params.height = Dimens.weiboHomeImageSize ;
			params.leftMargin = Dimens.weiboHomeImageLeftMargin ;
		} else {
			holder = (WeiboViewHolder) convertView.getTag() ;
		}
		
		WeiboEntry user = items.get(position) ;
		holder.nameView.setText(user.name) ;

		boolean isSelect = false ;
		// Gray is set before the check because a recycled row may still carry the selected colour
		// from its previous entry.
		holder.nameView.setTextColor(AppConfig.context.getResources().getColor(R.color.darker_gray)) ;
		if (listener!=null) {
			if (listener.isSelected(user)) {
				isSelect = true ; 
				holder.nameView.setTextColor(AppConfig.context.getResources().getColor(R.color.common_selected)) ;
			}
		}
		
		// The home image is hidden on every row.
		holder.homeImage.setVisibility(View.INVISIBLE) ;

		// The listener is rebuilt on each bind so it refers to this position's entry.
		holder.container.setOnClickListener(new WeiboClickListener(this,user,isSelect));
		
		return convertView;
    }


}
