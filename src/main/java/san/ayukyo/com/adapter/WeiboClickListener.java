/*
 * Passes a tapped entry to the adapter's listener, if one is set; taps on the entry whose url
 * equals the fixed string are ignored.
 */
package san.ayukyo.com.adapter;

import android.view.View;

import model.WeiboEntry;

final class WeiboClickListener implements View.OnClickListener {

	private final WeiboEntry user ;
	final WeiboAdapter adapter ;// 引用外部對象
	private final boolean selected ;
	
	WeiboClickListener(WeiboAdapter adapter,WeiboEntry user,boolean selected){
		this.adapter = adapter ;
		this.user = user ;
		this.selected = selected ;
	}

	@Override
	public final void onClick(View v) {
		if (!user.url.equals("http://m.weibo.cn/u/9")) {
			if (adapter.listener!=null) {
				adapter.listener.onSelect(user) ;
			}
		}
	}

}
