/*
 * Keeps a local database table of WZType rows in step with the server. loadTypes reads the stored
 * rows ordered by id ascending, starts ZhengWuApi.getWZTypes and returns the stored rows; the
 * request's outcome reaches the caller only through the callback. On success, replaceTypes swaps
 * the table contents for the received list before the caller's onSuccess runs, so the table is
 * already updated when the caller hears of it. On failure, the error goes straight to the
 * callback.
 */
package model;

import android.content.Context;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApi;
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.WZTypePackage;
import cn.com.elrotor.mobile.zhengwu.db.ZhengwuDBHelper;
import cn.com.elrotor.mobile.zhengwu.db.table.WZType;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WZTypeModel {
    public WZTypeModel() {}

    // Replaces all stored types with the given ones; an empty or missing list keeps the stored types.
    public final void replaceTypes(List<WZType> newTypes) {
        if (newTypes != null && !newTypes.isEmpty()) {
            // This uses the application-wide instance as its context, while loadTypes uses the
            // caller's context.
            RuntimeExceptionDao<WZType, Integer> updateBeanDao =  ZhengwuDBHelper.getInstance(ComposeBaseApplication.instance).getRuntimeDao(WZType.class);
            List<WZType> wzTypes = updateBeanDao.queryForAll();
            // Every stored row is deleted first, so after the loop the table holds only the
            // entries of newTypes; for example, 5 stored rows and 3 new ones leave 3.
            updateBeanDao.delete(wzTypes);
            for (int i = 0; i < newTypes.size(); i++) {
                updateBeanDao.create(newTypes.get(i));
            }
        }
    }

    // Returns the stored types and refreshes them from the server in the background.
    public ArrayList<WZType> loadTypes(Context context, MvvmNetworkObserver<WZTypePackage> callback) {
        // A null context returns null rather than an empty list, and no request is sent.
        if (context == null) {
            return null;
        }

        RuntimeExceptionDao<WZType, Integer> updateBeanDao =  ZhengwuDBHelper.getInstance(context).getRuntimeDao(WZType.class);
            ArrayList<WZType> wztypes = null;
        // If the query throws SQLException, addAll is skipped, the trace is printed and an empty
        // list is returned; the server request is still made.
        try {
            wztypes = new ArrayList<>();
            List<WZType> resultList = updateBeanDao.queryBuilder()
                    .orderBy("id", true)
                    .query();
            wztypes.addAll(resultList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

                // The request is sent whatever the local query returned, and callback is called on
                // either outcome, so it must not be null.
                ZhengWuApi.getWZTypes(new BaseObserver<>(null, new MvvmNetworkObserver<WZTypePackage>() {

                    @Override
                    public void onFailure(ResponseThrowable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onSuccess(WZTypePackage pkg, boolean isCache) {
                        // The table is updated before the caller is notified, so a reload inside
                        // the caller's onSuccess already sees the new rows.
                        replaceTypes(pkg.data.list);
                        // The response's cache flag is dropped, and the caller always receives
                        // false.
                        callback.onSuccess(pkg, false);

                    }
                }));
            return wztypes;
    }

    /**
     * The int argument is ignored, and this builds the same stateless model as the no-argument
     * constructor.
     */
    public WZTypeModel(int i) {}
}
