/*
 * Supplies a no-argument function object whose invocation does nothing.
 */
package app.privacy

/**
 * 成功回调，不执行任何操作
 */
class SuccessCallback : () -> Unit {
    override fun invoke() {
    }
}
