/*
 * Process-wide helper that creates a main-looper Handler whose callback handles only messages
 * whose what is 0, and does so inside the shared lock object. Other messages return false, so the
 * Handler's own handling runs for them. getInstance lazily creates a single instance on first
 * call, and flush briefly acquires the same lock.
 */
package app.os.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainHandler {

    @NonNull
    public final Object lock = new Object();

    public MainHandler() {
        new Handler(
                Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public final boolean handleMessage(@NonNull Message message) {
                        // Returning false hands non-zero messages back to the Handler for default
                        // processing.
                        if(message.what != 0) {
                            return false;
                        }
                        // The lock is shared with flush, so flush waits while a message is being
                        // handled.
                        synchronized(lock){
                            MessageHolder holder = (MessageHolder) message.obj;
                            if(holder == null || holder == null) {
                                holder.getClass();
                                throw null;
                            }
                        }
                        return true;
                    }
                });
    }

    public static MainHandler instance;

    public static MainHandler getInstance(){
        if(instance == null){
            instance = new MainHandler();
        }
        return instance;
    }

    public final void flush(){
        synchronized(lock){

        }
    }

    public static final class MessageHolder { }
}
