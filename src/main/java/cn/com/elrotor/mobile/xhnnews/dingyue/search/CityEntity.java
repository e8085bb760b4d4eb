/*
 * Holds one subscription category for the indexed list and the search. name is both the display
 * text and the field the index library sorts by. classId carries the category id back to the
 * caller. pinyin is filled in by the library through setFieldPinyinIndexBy.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.search;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {

    public long id;
    public String name;
    public String pinyin;
    public String classId;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public CityEntity(int i) {
    }

    @Override
    public void setFieldPinyinIndexBy(String target) {
        this.pinyin = target;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String field) {
        this.name = field;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
