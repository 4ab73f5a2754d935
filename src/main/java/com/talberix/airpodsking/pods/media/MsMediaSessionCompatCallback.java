package com.talberix.airpodsking.pods.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.storage.AppContext;

import ble.CurrentDevice;

import com.talberix.airpodsking.MyApplication;

import java.util.List;

import logging.Logger;

import model.DeviceInfo;

import settings.AppSettings;

import tap.MsTapController;
import tap.MsTapDelegate;

/**
 * A media session callback that decides, for each media button intent, whether to count it as an
 * earbud tap, consume it without action, or pass its key event on to another active media session.
 * When tap control is on and the current device is active, each key-up updates the shared
 * MsTapController.lastClickTime and clickCount and posts the count to that controller's handler.
 * The post is immediate once the model's tap limit is reached and delayed by 1000 ms otherwise.
 * Failing that, a supported model combined with the button-block setting and notification-listener
 * access consumes the event. All remaining key events are forwarded through MsTapDelegate.
 */
public final class MsMediaSessionCompatCallback extends MediaSessionCompat.Callback {

    // key events with this source are not handled here
    private static final int SOURCE_MS_CUSTOM = -256;

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
        Logger.info("MsMediaSessionCompatCallback", "onSkipToNext");
    }

    @Override
    public void onPlay() {
        super.onPlay();
        Logger.info("MsMediaSessionCompatCallback", "onPlay");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("MsMediaSessionCompatCallback", "onPause");
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {

        // A null intent produces an empty log string and skips every branch, so the method returns
        // false.
        Bundle bundle = mediaButtonEvent == null ? null : mediaButtonEvent.getExtras();
        StringBuffer sb = new StringBuffer();
        if (bundle != null) {
            sb.append("Bundle: {");
            for (String key : bundle.keySet()) {// 获取所有key
                sb.append("[ key : " + key + " , value : " + bundle.get(key) + " ]");
            }
            sb.append("}");
        }

        Logger.info("MsMediaSessionCompatCallback", "MediaButtonEvent : " + sb.toString());

        if (mediaButtonEvent != null) {
            // keyEvent can be null. The tap branch then returns false, and the forwarding branch
            // does nothing.
            KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            {
                if (AppSettings.INSTANCE.isTapControlEnabled() &&
                        Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction()) &&
                        !(keyEvent != null && keyEvent.getSource() == SOURCE_MS_CUSTOM) &&
                        CurrentDevice.INSTANCE.isActive()) {
                    // Only key-up is counted, so one press and release counts as one tap. A
                    // key-down returns false without touching the counters.
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        Logger.info("MsMediaSessionCompatCallback", "Deal with this event");
                        // count taps that follow each other within 1000 ms
                        MsTapController tapController = MsTapController.INSTANCE;
                        long currentTimeMillis = System.currentTimeMillis();
                        long delay = 1000L;
                        // The comparison uses <=, so a gap of exactly 1000 ms still counts. For
                        // example, with taps at 0, 600 and 1500 ms, the count goes 1, 2, 3, since
                        // the last gap is 900. A tap at 2600 would reset the count to 1.
                        if (currentTimeMillis - MsTapController.lastClickTime <= 1000L) {
                            MsTapController.clickCount++;
                        } else {
                            MsTapController.clickCount = 1;
                        }
                        MsTapController.lastClickTime = currentTimeMillis;
                        int keyCode = keyEvent.getKeyCode();
                        int clickCount = MsTapController.clickCount;
                        // Clearing pending messages ensures only the latest count is delivered. A
                        // delayed message carrying count 1 is dropped when the second tap posts
                        // count 2.
                        tapController.getHandler().removeCallbacksAndMessages(null);
                        Handler handler = tapController.getHandler();
                        // The message has what 0, with the tap count in arg1 and the key code in
                        // arg2.
                        Message message = tapController.getHandler().obtainMessage(0, clickCount, keyCode);
                        // tap count from which the click is handled without delay
                        int maxClicks = 0;
                        // getModel must return a non-null model here, because a switch on a null
                        // enum throws NullPointerException.
                        DeviceInfo.Model model = MyApplication.getInstance().getBleDeviceModelManager()
                                .getModel(CurrentDevice.id);
                        switch (model) {
                            case AIRPODS_GEN1:
                            case AIRPODS_GEN2:
                                maxClicks = 2;
                                break;
                            case AIRPODS_GEN3:
                            case AIRPODS_GEN4:
                            case AIRPODS_PRO:
                            case AIRPODS_PRO2:
                                maxClicks = 3;
                                break;
                            default:
                                break;
                        }
                        // On AIRPODS_PRO, taps 1 and 2 are each posted with a 1000 ms delay, and
                        // each replaces the one before. Tap 3 reaches 3 and is sent at once. On
                        // AIRPODS_GEN1, the second tap is sent at once.
                        if (clickCount >= maxClicks) {
                            Logger.debug("MsTapController", "direct handleClickEvent");
                            delay = 0L;
                        } else {
                            Logger.debug("MsTapController", "delay handleClickEvent");
                        }
                        handler.sendMessageDelayed(message, delay);
                        // Returning true marks the event as handled once it has been posted to the
                        // tap handler.
                        return true;
                    } else {
                        return false;
                    }
                } else if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction()) &&
                        !(keyEvent != null && keyEvent.getSource() == SOURCE_MS_CUSTOM) &&
                        MyApplication.getInstance().getBleDeviceModelManager().getModel(CurrentDevice.id).isSupported() &&
                        AppSettings.INSTANCE.isMediaButtonBlockEnabled() &&
                        isNotificationListenerEnabled()) {
                        // Returns true, so the button press is consumed and nothing is forwarded.
                        Logger.info("MsMediaSessionCompatCallback", "Hqb ru er is closed, do not deal with this event");
                        return true;
                } else {
                    Logger.info("MsMediaSessionCompatCallback", "No deal with this event");
                    if (keyEvent != null) {
                        // hand the key event to the active media session
                        try {
                            // The sessions are queried with this app's notification listener
                            // component. Android throws SecurityException when that component
                            // lacks notification access, and the catch below logs it.
                            List<MediaController> activeSessions = ((MediaSessionManager) ((m9.j_2) MsTapDelegate.mediaSessionManager).getValue())
                                    .getActiveSessions(new ComponentName(AppContext.get().getPackageName(),
                                    MsMediaControllerNotificationService.class.getName()));
                            MediaController controller = MsTapDelegate.findController(activeSessions);
                            if (controller != null) {
                                // When no controller is found, the key event is dropped, and the
                                // log shows a null package.
                                controller.dispatchMediaButtonEvent(keyEvent);
                            }
                            Logger.info("MsTapDelegate", "Dispatch keyEvent, keycode: " + keyEvent.getKeyCode() + " - "
                                    + (controller != null ? controller.getPackageName() : null));
                        } catch (Exception e) {
                            // Any failure is only logged, and the method still returns false.
                            Logger.error("MsTapDelegate", "e : " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // This is reached after forwarding or after a null intent, so both of those cases report
        // the event as not handled.
        return false;
    }

    // whether this app is among the enabled notification listeners
    private static boolean isNotificationListenerEnabled() {
        Context context = AppContext.get();
        String packageName = context.getPackageName();
        try {
            String enabledListeners = Settings.Secure.getString(context.getContentResolver(),
                    "enabled_notification_listeners");
            // The setting holds a colon-separated list of component names, and the check is a
            // plain substring match on the package name. A missing setting gives false, and so
            // does any exception thrown while reading it.
            return enabledListeners != null && enabledListeners.contains(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
