/*
 * Single callback giving the serviceId of the request whose retry was clicked.
 */
package umer.accl.interfaces;

public interface InternetConnectionInterface {

    void internetConnectionRetryClick(int serviceId);
}
