/*
 * Carries one command-type string as an event posted through LiveEventBus. Equality and hashing
 * depend only on that string, so two instances with the same command type compare equal and share
 * a hash.
 */
package app.sysalia.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class ConnectEvent(
    val commandType: String
) : LiveEvent {
    override fun toString(): String {
        return "MediaServicePermissionEvent(commandType=" + commandType + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of any subclass never equals a plain
        // ConnectEvent.
        if (other == null || other::class != ConnectEvent::class) {
            return false
        }

        other as ConnectEvent

        if (commandType != other.commandType) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = commandType.hashCode()
        return result
    }
}
