/*
 * Callback that a CommonCell calls when the cell itself is clicked.
 */
package san.ayukyo.com.merge;

public interface CellListener {

	public abstract void onCellClicked();

}
