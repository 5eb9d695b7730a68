/*
 * Empty implementation of ClientRef; ApiFactory.create hands a new instance of it to every execute
 * call.
 */
package app.restclient;

import net.ellazo.ClientRef;

public class ApiConfig implements ClientRef {
}
