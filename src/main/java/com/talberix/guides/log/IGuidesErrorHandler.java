/*
 * Callbacks for reporting tagged error messages and guide JSON parse failures.
 */
package com.talberix.guides.log;

public interface IGuidesErrorHandler {

    void reportError(String tag, String message);

    void guideJsonParseError();
}
