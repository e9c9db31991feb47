/*
 * Type of MyEditText's textChangeListener field; it declares no methods.
 */
package san.ayukyo.com.view;

public interface TextChangeListener {

}
