package cn.com.elrotor.loginutil.db;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Main_left implements Serializable {

    public static final long serialVersionUID = -8691285895663829638L;
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String name = "";
    /**
     * Starts at -1 until set; isSameAs compares it with ==, not equals.
     */
    @DatabaseField
    public int type = -1;
    @DatabaseField
    public String icon = "";
    @DatabaseField
    public String url = "";
    @DatabaseField
    public String desc = "";
    @DatabaseField
    public boolean isTop = false;
    
    /**
     * Strings are compared with equals on this object's fields, so a null name, icon, url or desc
     * here, or a null argument, throws NullPointerException; the empty-string defaults avoid that
     * unless a setter stores null.
     */
    public boolean isSameAs(Main_left left){
    	return this.name.equals(left.name)
    			&&this.type == left.type
    			&&this.icon.equals(left.icon)
    			&&this.url.equals(left.url)
    			&&this.desc.equals(left.desc)
    			&&this.isTop == left.isTop;
    }
    
	public String getDesc() {
		return desc;
	}
	public String getIcon() {
		return icon;
	}
	public int getId() {
		return id;
	}
	public boolean isTop() {
		return isTop;
	}
	public String getName() {
		return name;
	}
	public int getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
