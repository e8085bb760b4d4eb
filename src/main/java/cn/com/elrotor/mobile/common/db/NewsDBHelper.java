package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's local database (ORMLite), one instance per process.
 */
public class NewsDBHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "news.db";
    public static final int DATABASE_VERSION = 1;

    private static final Class<?>[] TABLES = {
            Welcome_ad.class,
            Dingyue_list.class,
            Dingyue_list_xhn.class,
    };

    private static NewsDBHelper instance;

    private NewsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized NewsDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NewsDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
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

    /**
     * The channel with this id from the build's channel table, or null.
     */
    public static Dingyue_list_base getDingyue(String id) {
        NewsDBHelper helper = getInstance(ComposeBaseApplication.instance);
        if (ComposeBaseApplication.isSpecialBuild) {
            RuntimeExceptionDao<Dingyue_list_xhn, String> dao = helper.getRuntimeExceptionDao(Dingyue_list_xhn.class);
            return dao.queryForId(id);
        }
        RuntimeExceptionDao<Dingyue_list, String> dao = helper.getRuntimeExceptionDao(Dingyue_list.class);
        return dao.queryForId(id);
    }
}
