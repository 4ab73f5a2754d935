/*
 * Runs a two-argument suspend block as a small state machine: the first invokeSuspend call starts
 * block with receiver and this continuation, a resume returns its result, and any later call
 * throws.
 */
package coroutine

import app.config.e
import rb.Continuation
import rb.f
import tb.c
import app.callback.Function2

class SuspendLambdaCoroutine(
  completion: Continuation<Any?>?, context: f,
  private val block: Function2<Any?, Continuation<Any?>, Any?>, private val receiver: Any?
) : c(completion, context) {
  // 状态: 0 调用 block, 1 返回恢复时的结果, 其余为已完成
  private var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        label = 1
        e.G(result)
        block.invoke(receiver, this)
      }
      1 -> {
        label = 2
        e.G(result)
        result
      }
      else -> error("This coroutine had already completed")
    }
  }
}
