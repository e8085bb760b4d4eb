// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): a row of the indexed list, either a
// letter title or an item with its letter, its pinyin and its position in the list the adapter was given.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE;

    private String index;
    private String indexTitle;
    private String pinyin;
    private T data;
    private int originalPosition = -1;
    private int itemType = TYPE_CONTENT;

    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
    public String getIndexTitle() { return indexTitle; }
    public void setIndexTitle(String indexTitle) { this.indexTitle = indexTitle; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public int getOriginalPosition() { return originalPosition; }
    public void setOriginalPosition(int originalPosition) { this.originalPosition = originalPosition; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public boolean isTitle() { return itemType == TYPE_TITLE; }
}
