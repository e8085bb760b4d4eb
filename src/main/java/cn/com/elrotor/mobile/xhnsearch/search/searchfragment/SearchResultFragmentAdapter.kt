/*
 * Backs a FragmentPagerAdapter with a fixed list of three result fragments and a matching list of
 * tab titles, both indexed by page position. The list starts with fresh instances, and
 * instantiateItem swaps in whatever fragment the manager returns. startSearch and clearResults
 * loop over that list, so they reach the pages actually in use.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 搜索结果的各页：新闻、政务、湘问（湘问的搜索页打开湘问一页，即最后一页）。startSearch 让每页以关键词重新搜索
 */
class SearchResultFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Must keep the same order and length as fragments, because getPageTitle indexes it by the
     * same position.
     */
    private val titles = listOf("新闻", "政务", "湘问")
    private val fragments = mutableListOf(
        SearchResultFragment.newInstance(SearchResultFragment.TYPE_NEWS),
        SearchResultFragment.newInstance(SearchResultFragment.TYPE_ZHENGWU),
        SearchResultFragment.newInstance(SearchResultFragment.TYPE_XIANGWEN),
    )

    override fun getItem(position: Int): Fragment = fragments[position]

    /** A page restored with the activity (the screen turned) is the one shown: it takes the place of the new one. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as SearchResultFragment }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** needSuggest：标题搜索无结果后改为全文搜索时为 true */
    fun startSearch(keyword: String, needSuggest: Boolean) {
        fragments.forEach { it.search(keyword, needSuggest) }
    }

    fun clearResults() {
        fragments.forEach { it.clear() }
    }
}
