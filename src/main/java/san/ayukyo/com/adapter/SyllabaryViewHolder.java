/*
 * Cell views of a syllabary grid item: click container and label.
 */
package san.ayukyo.com.adapter;

import android.view.View;
import android.widget.TextView;

final class SyllabaryViewHolder {
	// 容器
	View container;
	// 五十音
	TextView label;
}
