/*
 * Pager observer type; it declares no methods for implementers.
 */
package san.ayukyo.com.view;

public interface PagerObserver {

}
