/*
 * Connectivity callback type; it declares no methods.
 */
package san.ayukyo.com.receiver;

public interface ConnectivityListener {

}
