/*
 * Opens the local zhengwu.db SQLite database through ORMLite and keeps one helper in a static
 * field, built on the application context. onCreate creates the wz_type table for WZType, and
 * onUpgrade simply reruns it. An upgrade therefore adds the table if it is missing but leaves an
 * existing table's columns as they are. Callers get DAOs through getRuntimeDao, whose methods
 * throw unchecked exceptions instead of SQLException.
 */
package cn.com.elrotor.mobile.zhengwu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.elrotor.mobile.zhengwu.db.table.WZType;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 政务模块的本地数据库（ORMLite），每个进程一个实例。
 */
public class ZhengwuDBHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "zhengwu.db";
    public static final int DATABASE_VERSION = 1;

    private static ZhengwuDBHelper instance;

    private ZhengwuDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized ZhengwuDBHelper getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding on to whatever
            // activity was passed in.
            instance = new ZhengwuDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, WZType.class);
        } catch (SQLException e) {
            // A schema failure surfaces as an unchecked exception from the open-helper callback.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDao(Class<T> clazz) {
        return getRuntimeExceptionDao(clazz);
    }
}
