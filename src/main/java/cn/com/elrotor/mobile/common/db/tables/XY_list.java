/*
 * Holds one list item that ORMLite persists: a generated id, text fields that start as empty
 * strings, an atlas flag and picture width and height, all reached through getters and setters.
 * isSameAs compares two items field by field. toBaseRouter copies some of those fields into a new
 * BaseRouter for navigation. The isSelected flag is kept in memory only, and it also travels into
 * the router.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.customview.BaseRouter;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class XY_list implements Serializable {
	private static final long serialVersionUID = -7185404025578144310L;
	/**
	 * ORMLite assigns this value on insert, so a new item keeps 0 until it is saved.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	private String RealID = "";

	@DatabaseField
	private String Title = "";

	/**
	 * All four of these columns start as empty strings rather than null.
	 */
	@DatabaseField
	private String ClassID = "", ClassCn = "", add = "", avator = "";

	@DatabaseField
	private String PublishTime = "";

	@DatabaseField
	private String support = "", vhits = "";

	/**
	 * This is an int, not a boolean, so it stays comparable with == in isSameAs and goes to
	 * BaseRouter.atlas unchanged.
	 */
	@DatabaseField
	private int isAtlas =0;

	@DatabaseField
	private String picUrl = "";

	@DatabaseField
	private int width = 0, height = 0;

	@DatabaseField
	private String url = "";

	public void setId(int id) {
		this.id = id;
	}

	public void setIsAtlas(int isAtlas) {
		this.isAtlas = isAtlas;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	public void setRealId(String realId) {
		RealID = realId;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVhits(String vhits) {
		this.vhits = vhits;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Whether every stored field equals that of the other item.
	 */
	public boolean isSameAs(XY_list o) {
		// Compares every persisted column except the generated id, so a stored copy matches a
		// freshly built item with the same content. Calling equals on this item's strings relies
		// on them being non-null; they start as empty strings, but a setter given null would break
		// that.
		return RealID.equals(o.RealID)&&
				Title.equals(o.Title)&&
				ClassID.equals(o.ClassID)&&
				ClassCn.equals(o.ClassCn)&&
				add.equals(o.add)&&
				avator.equals(o.avator)&&
				PublishTime.equals(o.PublishTime)&&
				support.equals(o.support)&&
				vhits.equals(o.vhits)&&
				picUrl.equals(o.picUrl)&&
				url.equals(o.url)&&
				width==o.width&&
				height==o.height&&isAtlas==o.isAtlas;
	}

	public String getAdd() {
		return add;
	}

	public String getAvator() {
		return avator;
	}

	public String getClassCn() {
		return ClassCn;
	}

	public String getClassId() {
		return ClassID;
	}

	public int getHeight() {
		return height;
	}


	public int getId() {
		return id;
	}

	public int getIsAtlas() {
		return isAtlas;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public String getRealId() {
		return RealID;
	}

 public BaseRouter toBaseRouter(){
	 // Only the atlas flag, id, class id, title, url and picture go across; ClassCn, add, avator,
	 // the counts and the size are not copied.
	 BaseRouter baseRouter = new BaseRouter();
	 baseRouter.atlas = getIsAtlas();
	 baseRouter.newsId = getRealId();
	 baseRouter.classId = getClassId();
	 baseRouter.title = getTitle();
	 baseRouter.url = getUrl();
	 baseRouter.picUrl = getPicUrl();
	 // newtype is always 0 here, so routing never takes a type from the item.
	 baseRouter.newtype = 0;
	 baseRouter.quanTitle = isSelected();
	 // Every router built here carries the same fixed column tag, whatever the item's ClassID is.
	 baseRouter.columnId = XY_list.siteTag;
	 return baseRouter;
 }

	public String getSupport() {
		return support;
	}

	public String getTitle() {
		return Title;
	}

	public String getUrl() {
		return url;
	}

	public String getVhits() {
		return vhits;
	}

	public int getWidth() {
		return width;
	}

	public void setAdd(String add) {
		this.add = add;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}

	public void setClassCn(String classCn) {
		ClassCn = classCn;
	}

	public void setClassId(String classId) {
		ClassID = classId;
	}

	public void setHeight(int height) {
		this.height = height;
	}



	public boolean isSelected = false;

	public boolean isSelected() {
		return isSelected;
	}

	public static final String siteTag = "xhn_2736";
}
