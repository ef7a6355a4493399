/* Stand-in for the Chainway SDK's configuration fault (com.rscja.deviceapi.exception.ConfigurationException). */
package com.rscja.deviceapi.exception;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
