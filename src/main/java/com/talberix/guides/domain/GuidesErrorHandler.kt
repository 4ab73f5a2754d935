/*
 * Routes guide errors to the app logger, and on a guide JSON parse error clears the stored guides
 * header via GuidesSdk.
 */
package com.talberix.guides.domain

import com.talberix.guides.log.IGuidesErrorHandler
import logging.Logger

class GuidesErrorHandler : IGuidesErrorHandler {

    override fun reportError(tag: String, message: String) {
        Logger.error(tag, message)
    }

    override fun guideJsonParseError() {
        GuidesSdk.clearGuidesHeader()
    }
}
