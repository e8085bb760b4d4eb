// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): an item indexed by one of its fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
