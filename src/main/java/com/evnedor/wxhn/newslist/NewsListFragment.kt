/*
 * Hosts a news list as a Compose screen inside a fragment. newInstance stores the NewsListParams
 * as JSON in the arguments under NewsListViewModel.PARAMS_KEY, and onCreateView draws
 * NewsListComposable over the fragment's NewsListViewModel.
 */
package com.evnedor.wxhn.newslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListComposable
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.utils.GsonUtils

/**
 * A news list page: NewsListComposable over a NewsListViewModel, for the list that the arguments'
 * "NewsListFragmentParams" (NewsListParams as JSON) describe.
 */
class NewsListFragment : Fragment() {

    /**
     * Scoped to this fragment. The default factory hands the fragment's arguments to the
     * SavedStateHandle, which is where NewsListViewModel.readParams finds the JSON.
     */
    val viewModel: NewsListViewModel by lazy {
        ViewModelProvider(this)[NewsListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view is destroyed, not when the
            // fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { NewsListComposable(viewModel) }
        }

    companion object {
        @JvmStatic
        fun newInstance(params: NewsListParams): NewsListFragment = NewsListFragment().apply {
            // Must use the same key that NewsListViewModel.readParams reads; with any other key
            // the view model falls back to an empty NewsListParams.
            arguments = Bundle().apply { putString(NewsListViewModel.PARAMS_KEY, GsonUtils.toJson(params)) }
        }
    }
}
