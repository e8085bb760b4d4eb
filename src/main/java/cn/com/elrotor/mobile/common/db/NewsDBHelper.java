package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.db.tables.XY_zan;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;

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
    public static final int DATABASE_VERSION = 2;

    private static final Class<?>[] TABLES = {
            Welcome_ad.class,
            Dingyue_list.class,
            Dingyue_list_xhn.class,
            Shoucang.class,
            SubColumn.class,
            News_detail.class,
            XZ_leader.class,
            XY_zan.class,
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

    public <D extends RuntimeExceptionDao<T, ?>, T> D getTableDao(Class<T> clazz) {
        return getRuntimeExceptionDao(clazz);
    }

    /**
     * The channel table that the subscription model (NewsSubscribeModel) keeps: Dingyue_list_xhn, whose rows the
     * callers (the subscription page, Xiangying) take these lookups for.
     */
    private static RuntimeExceptionDao<Dingyue_list_xhn, String> channelDao() {
        return getInstance(ComposeBaseApplication.instance).getRuntimeExceptionDao(Dingyue_list_xhn.class);
    }

    /** The channel with this id in the XhnCloud channel table, or null. */
    public static Dingyue_list getDingyueList(String id) {
        RuntimeExceptionDao<Dingyue_list, String> dao = getInstance(ComposeBaseApplication.instance).getRuntimeExceptionDao(Dingyue_list.class);
        return dao.queryForId(id);
    }

    public static Dingyue_list_base getDingyueById(String id) {
        return getDingyue(id);
    }

    /** The first channel of the build's channel table with this class id, or null. */
    public static Dingyue_list_base getColumnByClassId(String classId) {
        java.util.List<Dingyue_list_xhn> list = channelDao().queryForEq("classId", classId);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The banner key of the channel with this class id, or "" when there is none. */
    public static String getDbKey(String classId) {
        Dingyue_list_base channel = getColumnByClassId(classId);
        return channel == null || channel.dbKey == null ? "" : channel.dbKey;
    }

    /**
     * The channel with this id from the channel table, or null.
     */
    public static Dingyue_list_base getDingyue(String id) {
        return channelDao().queryForId(id);
    }
}
