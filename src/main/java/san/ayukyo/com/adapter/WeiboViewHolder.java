/*
 * Row views WeiboAdapter stores as tag: container, name, home image.
 */
package san.ayukyo.com.adapter;

import android.view.View;

import san.ayukyo.com.view.MyTextView;

final class WeiboViewHolder {
	View container ;
	MyTextView nameView ;
	View homeImage ;
}
