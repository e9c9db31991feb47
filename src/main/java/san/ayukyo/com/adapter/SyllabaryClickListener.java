/*
 * On tap, plays the voices asset named from the item's third string, so "k" gives
 * voices/mp3_k.mp3, and shows the item's first string in the adapter's shared toast.
 */
package san.ayukyo.com.adapter;

import android.view.View;

import com.mediapad.mmutils.AudioPlayer;

import model.StringTriple;

// 五十音项的点击监听器

final class SyllabaryClickListener implements View.OnClickListener {

	// 被点击的五十音数据
	private final StringTriple item;

	final SyllabaryAdapter adapter;// 引用外部對象

	SyllabaryClickListener(SyllabaryAdapter adapter, StringTriple item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		AudioPlayer.getInstance().play(adapter.context, "voices/mp3_" + item.third + ".mp3");
		adapter.toast.setText(item.first);
		adapter.toast.show();
	}

}
