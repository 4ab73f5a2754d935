/*
 * Groups media-button releases into multi-press gestures. Each key-up within 1.5 s of the previous
 * one raises pressCount, and the single pending task is replaced, so a PressAction runs only 1.5 s
 * after the last press. The count and timing live in instance fields, so they carry over only
 * between calls on the same receiver.
 */
package com.talberix.airpodsking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import logging.Logger;

import java.util.Timer;
import java.util.TimerTask;

import actions.PressAction;

import tasks.ActionTask;

public final class ButtonReceiver extends BroadcastReceiver {

    public static final int INITIAL_PRESS_COUNT = 0;
    public int pressCount;
    public long lastPressTime;
    public TimerTask pendingPressTask;

    public MediaSessionCompat mediaSession;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("===> intent : " + intent);
        if (intent == null) {
            return;
        }

        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only key-up events count, so one press-and-release adds exactly one press.
            if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return;
            }

            // Presses within 1.5 s of each other are counted as one multi-press
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastPressTime <= 1500) {
                pressCount++;
            } else {
                pressCount = 1;
            }

            if (pendingPressTask != null) {
                // Cancelling the earlier task keeps only the newest press's action scheduled, even
                // though each press starts a separate Timer.
                pendingPressTask.cancel();
            }
            pendingPressTask = new ActionTask(new PressAction(this, keyEvent));

            new Timer().schedule(pendingPressTask, 1500);
            lastPressTime = currentTime;
        }
    }
}
