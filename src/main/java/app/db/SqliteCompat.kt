/*
 * Stubs out direct SQLite access: isAvailable always reports false and execSql always throws
 * UnsupportedOperationException, so callers should check availability before executing.
 */
package app.db

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("UNUSED_PARAMETER")
object SqliteCompat {
    @JvmStatic
    fun isAvailable(db: SupportSQLiteDatabase): Boolean = false

    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") binds: Array<Any?>?): Unit =
        throw UnsupportedOperationException()
}
