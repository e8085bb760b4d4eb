/*
 * Keeps a column's sub-column list in a local ORMLite table and also fetches a fresh list from the
 * network. loadSubColumns returns the cached rows right away, sorted by the orders column. It also
 * starts a request whose result reaches the caller's observer later. The activity's observer
 * passes that result back into saveSubColumns, which replaces the whole table.
 */
package cn.com.elrotor.mobile.xhnnews.column.subcolumn;

import android.content.Context;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.api.QxrmtApiInterface;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubColumnModel {

    public SubColumnModel() {}

    public SubColumnModel(int i) {}

    /**
     * Replaces every stored row with the given list. A null or empty list leaves the table
     * untouched, so an empty response never wipes the cache.
     */
    public static void saveSubColumns(List<SubColumn> datas){
        if(datas==null||datas.isEmpty()){
            return;
        }
        RuntimeExceptionDao<SubColumn, Integer> subColumnDao = NewsDBHelper.getInstance(ComposeBaseApplication.instance).getRuntimeDao(SubColumn.class);
        subColumnDao.delete(subColumnDao.queryForAll());
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            subColumnDao.create(datas.get(i));
        }
    }

    public ArrayList<SubColumn> loadSubColumns(Context context, MvvmNetworkObserver<SubColumnPackage> observer,String classId) {
        // Without a context the database cannot be opened, so no cache is read and no request is
        // sent.
        if(context==null){
            return null;
        }
        RuntimeExceptionDao<SubColumn, Integer> subColumnDao = NewsDBHelper.getInstance(context).getRuntimeDao(SubColumn.class);
        ArrayList<SubColumn> subColumns=null;
        try {
            subColumns = new ArrayList<>();
            List<SubColumn> queryForAll = subColumnDao.queryBuilder().orderBy("orders", true).query();
            subColumns.addAll(queryForAll);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("classid", classId);
        ApixhncloudApi.createService(QxrmtApiInterface.class).getSubColumns(params)
                .subscribe(new BaseObserver<>(null,observer));
        return subColumns;
    }
}
