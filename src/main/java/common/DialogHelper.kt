/*
 * Every variant ends in show, which builds a QMUI message dialog, adds the negative action before
 * the positive one, shows it and returns it. The variants that take QMUI listeners pass them on
 * untouched, so those listeners close the dialog only if they dismiss it themselves. The variants
 * that take plain functions wrap each one with dismissing.
 */
package common

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * Message dialogs with a left (cancel) and a right (confirm) button. The several names are the
 * callers'; listeners are QMUI actions or plain functions.
 */
object DialogHelper {

    /**
     * The builder takes a String title, so the CharSequence is converted; a null title stays null.
     */
    @JvmStatic
    fun show(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        negativeText: CharSequence,
        positiveText: CharSequence,
        negativeListener: QMUIDialogAction.ActionListener,
        positiveListener: QMUIDialogAction.ActionListener,
    ): QMUIDialog = QMUIDialog.MessageDialogBuilder(context)
        .setTitle(title?.toString())
        .setMessage(message)
        .addAction(negativeText, negativeListener)
        .addAction(positiveText, positiveListener)
        .show()

    /**
     * Same as show, as are the QMUI-listener showConfirmDialog and showTipDialog; they differ only
     * in name.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        negativeText: CharSequence,
        positiveText: CharSequence,
        negativeListener: QMUIDialogAction.ActionListener,
        positiveListener: QMUIDialogAction.ActionListener,
    ) = show(context, title, message, negativeText, positiveText, negativeListener, positiveListener)

    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        negativeText: CharSequence,
        positiveText: CharSequence,
        negativeListener: QMUIDialogAction.ActionListener,
        positiveListener: QMUIDialogAction.ActionListener,
    ) = show(context, title, message, negativeText, positiveText, negativeListener, positiveListener)

    @JvmStatic
    fun showTipDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        negativeText: CharSequence,
        positiveText: CharSequence,
        negativeListener: QMUIDialogAction.ActionListener,
        positiveListener: QMUIDialogAction.ActionListener,
    ) = show(context, title, message, negativeText, positiveText, negativeListener, positiveListener)

    /** The left button runs [leftListener], the right one [rightListener]; either closes the dialog. */
    fun showDialog(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        leftString: CharSequence,
        rightString: CharSequence,
        leftListener: () -> Unit,
        rightListener: () -> Unit,
    ) = show(context, title, content, leftString, rightString, dismissing(leftListener), dismissing(rightListener))

    /**
     * Not JvmStatic. A zero-argument lambda selects this overload, while a two-argument lambda
     * matches the QMUI-listener one.
     */
    fun showConfirmDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence,
        confirmText: CharSequence,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
    ) = show(context, title, message, cancelText, confirmText, dismissing(onCancel), dismissing(onConfirm))

    /** One button, which closes the dialog. */
    @JvmStatic
    fun showMessageDialog(context: Context, title: CharSequence?, message: CharSequence?, okText: CharSequence): QMUIDialog =
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle(title?.toString())
            .setMessage(message)
            .addAction(okText) { dialog, _ -> dialog.dismiss() }
            .show()

    /**
     * The dialog is dismissed before the action runs, so an action that opens another dialog does
     * so after this one is closed, and a throwing action still leaves it closed.
     */
    private fun dismissing(action: () -> Unit) = QMUIDialogAction.ActionListener { dialog, _ ->
        dialog.dismiss()
        action()
    }
}
