/*
 * Grid adapter over one of two shared MyApp lists, picked by mode: 0 reads romanizedEntries, any
 * other value unromanizedEntries. Each cell shows the entry's first string. A fresh
 * SyllabaryClickListener per bind plays the sound and shows the text in the one CustomToast this
 * adapter owns, which is reused for every tap.
 */
package san.ayukyo.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.AppConfig;
import app.translate.com.MyApp;
import model.StringTriple;
import san.ayukyo.com.view.CustomToast;

// 五十音网格视图的適配器

public final class SyllabaryAdapter extends BaseAdapter {
	CustomToast toast = null;
	Context context;
	LayoutInflater inflater;
	int mode;

	public SyllabaryAdapter(Context context, int mode) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.mode = mode;
		toast = new CustomToast(AppConfig.context, 4);
	}

	// 根据位置取得五十音元素
	private StringTriple getItemAt(int position) {
		if (mode == 0) {
			return MyApp.romanizedEntries.get(position);
		}
		return MyApp.unromanizedEntries.get(position);
	}

	/**
	 * Stores the mode only; getCount and getView use it the next time the grid asks for data.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public final int getCount() {
		if (mode == 0) {
			return MyApp.romanizedEntries.size();
		}
		return MyApp.unromanizedEntries.size();
	}

	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SyllabaryViewHolder h;

		if (convertView != null && convertView.getTag() != null) {
			h = (SyllabaryViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.syllabary_gridview_item,
					null);
			h = new SyllabaryViewHolder();
			h.container = convertView.findViewById(R.id.container);
			h.label = (TextView) convertView.findViewById(R.id.hiragana);
		}

		StringTriple item = getItemAt(position);
		h.label.setText(item.first);

		// A new listener per bind ties the cell to its current item, so a recycled cell plays the
		// right sound.
		h.container.setOnClickListener(new SyllabaryClickListener(this, item));

		// The leading black cells number 10 in mode 0 and 11 otherwise, so position 10 is blue in
		// mode 0 but black in the other mode.
		if (mode == 0) {
			if (position < 10) {
				h.label.setTextColor(Color.BLACK);
			} else {
				h.label.setTextColor(Color.rgb(29, 97, 151));
			}
		} else {
			if (position < 11) {
				h.label.setTextColor(Color.BLACK);
			} else {
				h.label.setTextColor(Color.rgb(29, 97, 151));
			}
		}
		return convertView;
	}

}
