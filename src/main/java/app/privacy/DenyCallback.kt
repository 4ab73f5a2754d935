/*
 * Supplies a no-argument function object whose invocation does nothing.
 */
package app.privacy

/**
 * 拒绝回调，不执行任何操作
 */
class DenyCallback : () -> Unit {
    override fun invoke() {
    }
}
