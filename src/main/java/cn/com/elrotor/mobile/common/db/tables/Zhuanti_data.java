/*
 * A News_list subtype with no fields of its own that also implements MultiItemEntity, so adapters
 * can use it as a multi-type list item.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Zhuanti_data extends News_list implements  Serializable, MultiItemEntity
{
	public Zhuanti_data() {
	}

	public Zhuanti_data(int i) {
	}
}
