/*
 * Declares no members; NetworkInterceptor casts the instances it receives to ApiConfig.
 */
package net.ellazo;

public interface ClientRef {

}
