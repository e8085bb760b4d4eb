/*
 * Extends News_ad with a persisted int zt, which takes part in comparison and becomes the router's
 * newtype.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.customview.BaseRouter;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class  Zhuanti_banner extends News_ad implements Serializable {
	@DatabaseField
	public int zt;

	public Zhuanti_banner() {
	}

	@Override
	public boolean isSameAs(News_ad ad) {
		// When the other ad is not a Zhuanti_banner, only the parent's checks decide the result.
		return super.isSameAs(ad) && (!(ad instanceof Zhuanti_banner) || zt == ((Zhuanti_banner) ad).zt);
	}

	@Override
	public BaseRouter getRouter() {
		BaseRouter baseRouter = super.getRouter();
		// Overwrites whatever newtype the parent set, so a banner with zt 3 routes with newtype 3.
		baseRouter.newtype = zt;

		return baseRouter;
	}

	public Zhuanti_banner(int i) {
	}
}
