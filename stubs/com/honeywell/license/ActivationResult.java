/* Stand-in for the outcome of a Honeywell licence activation (com.honeywell.license.ActivationResult). */
package com.honeywell.license;

public enum ActivationResult {
    SUCCESS, ERROR_INVALID_KEY
}
