/*
 * Wraps a Runnable as a TimerTask, so the action runs on the thread of whichever Timer schedules
 * it.
 */
package tasks;

import java.util.TimerTask;

/** A timer task that runs the given action when its time comes, unless cancelled before. */
public final class ActionTask extends TimerTask {
    private final Runnable action;

    public ActionTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
