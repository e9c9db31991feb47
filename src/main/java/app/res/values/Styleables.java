package app.res.values;

import ikey.ayukyo.koreaxd.R;

/**
 * The attribute arrays that CommonCell and TitleBar read by index, as aapt declares them.
 */
public final class Styleables
{
	public static final int[] CommonCell = R.styleable.CommonCell;
	public static final int[] TitleBar = R.styleable.TitleBar;
}
