/*
 * An immutable set of guide settings built through Builder: guide and localization JSON path
 * lists, two enable checkers, an action handler and an optional error handler. Builder starts the
 * checkers and the action handler from default implementations and leaves the paths and the error
 * handler null, so build() works even when no setter is called. Each setter returns the builder so
 * calls can be chained.
 */
package com.talberix.guides

import com.talberix.guides.actionhandler.DefaultGuidesActionHandler
import com.talberix.guides.actionhandler.IGuidesActionHandler
import com.talberix.guides.checker.DefaultGuidesEnableChecker
import com.talberix.guides.checker.IGuidesEnableChecker
import com.talberix.guides.log.IGuidesErrorHandler

/**
 * The constructor is private, so Builder.build is the only way to create one.
 */
class GuidesConfig private constructor(
    val guidesJsonPaths: List<String>?,
    val localizationJsonPaths: List<String>?,
    val guideSwitchChecker: IGuidesEnableChecker,
    val guideEnableChecker: IGuidesEnableChecker,
    val guideActionHandler: IGuidesActionHandler,
    val guidesErrorHandler: IGuidesErrorHandler?
) {
    class Builder {
        private var guidesJsonPaths: List<String>? = null

        private var localizationJsonPaths: List<String>? = null

        /**
         * Each checker field gets its own default instance.
         */
        private var guideSwitchChecker: IGuidesEnableChecker = DefaultGuidesEnableChecker()

        private var guideEnableChecker: IGuidesEnableChecker = DefaultGuidesEnableChecker()

        private var guideActionHandler: IGuidesActionHandler = DefaultGuidesActionHandler()

        private var guidesErrorHandler: IGuidesErrorHandler? = null

        /**
         * Stores the list reference it is given.
         */
        fun setGuidesJsonPaths(guidesJsonPaths: List<String>): Builder {
            this.guidesJsonPaths = guidesJsonPaths
            return this
        }

        fun setLocalizationJsonPaths(localizationJsonPaths: List<String>): Builder {
            this.localizationJsonPaths = localizationJsonPaths
            return this
        }

        fun setGuideSwitchChecker(guideSwitchChecker: IGuidesEnableChecker): Builder {
            this.guideSwitchChecker = guideSwitchChecker
            return this
        }

        fun setGuideEnableChecker(guideEnableChecker: IGuidesEnableChecker): Builder {
            this.guideEnableChecker = guideEnableChecker
            return this
        }

        fun setGuideActionHandler(guideActionHandler: IGuidesActionHandler): Builder {
            this.guideActionHandler = guideActionHandler
            return this
        }

        /**
         * This is the only setter that accepts null, which clears a handler set earlier.
         */
        fun setGuidesErrorHandler(guidesErrorHandler: IGuidesErrorHandler?): Builder {
            this.guidesErrorHandler = guidesErrorHandler
            return this
        }

        /**
         * Each call makes a new config from the current values, so the builder can be reused.
         */
        fun build(): GuidesConfig {
            return GuidesConfig(
                guidesJsonPaths = guidesJsonPaths,
                localizationJsonPaths = localizationJsonPaths,
                guideSwitchChecker = guideSwitchChecker,
                guideEnableChecker = guideEnableChecker,
                guideActionHandler = guideActionHandler,
                guidesErrorHandler = guidesErrorHandler
            )
        }
    }
}
