/*
 * Helpers that take a SupportSQLiteDatabase and ignore all their arguments.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Always throws UnsupportedOperationException.
 */
fun execSql(database: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<out Any?>?) {
    throw UnsupportedOperationException()
}

/**
 * Always returns false.
 */
fun isInTransaction(database: SupportSQLiteDatabase?): Boolean {
    return false
}
