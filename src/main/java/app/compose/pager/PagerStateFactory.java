/*
 * Remembers an accompanist PagerState across recomposition and saved-state restoration, starting
 * on page zero. rememberPagerState opens a replaceable group and remembers a PagerStateInitializer
 * keyed on the initial page. It then passes that initializer to rememberSaveable together with
 * PagerState's saver. Every start group call must be matched by an end group call in the same
 * order.
 */
package app.compose.pager;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import app.callback.Function0;

import com.google.accompanist.pager.PagerState;

public final class PagerStateFactory {
    @Composable
    public static final PagerState rememberPagerState(Composer composer){

        composer.startReplaceableGroup(1352421093);
        // Trace markers are emitted only while a composition trace is running, and the end marker
        // below is guarded the same way.
        if(ComposerKt.isTraceInProgress()){
            ComposerKt.traceEventStart(1352421093, 0, -1,
                    "com.google.accompanist.pager.rememberPagerState (PagerState.kt:66)");
        }

        // With no extra inputs, input changes never reset the state; only the saver decides what
        // survives restoration.
        Object[] inputs = new Object[0];
        Saver saver = PagerState.h;
        Integer initialPage = 0;
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(initialPage);
        Object rememberedValue = composer.rememberedValue();
        // The initializer is rebuilt when the key changed or nothing has been remembered at this
        // slot yet; otherwise the cached one is reused.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new PagerStateInitializer(0);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        Function0<PagerState> initialize = (Function0<PagerState>) rememberedValue;
        PagerState state = (PagerState) RememberSaveableKt.rememberSaveable(inputs, saver, null,
                initialize, composer, 72, 4);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }
}
