/*
 * A Runnable whose job is picked by a kind number fixed at construction.
 */
package app.di

import com.talberix.airpodsking.ServiceManager

/**
 * A service job run on the scheduler. Kind 0 starts the background service again after it was
 * stopped; kind 1 is scheduled after speech starts with the volume to restore, which no caller asks
 * for, and has no job.
 */
class ServiceStarter(private val kind: Int) : Runnable {
    override fun run() {
        // Every other kind, 1 included, returns without doing anything.
        if (kind == 0) ServiceManager.startServices()
    }
}
