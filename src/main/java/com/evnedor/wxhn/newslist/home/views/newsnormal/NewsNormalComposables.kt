/*
 * Registers four list-item renderers with AutoService under INewsListComposableService, so a
 * ServiceLoader lookup of that interface finds them. Each one pairs a model class with the
 * composable that draws it, names that class through getType, and passes bindItem on to
 * refreshModel.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel
import com.google.auto.service.AutoService

/** Draws NewsNormalViewModel items (title with a picture). */
@AutoService(INewsListComposableService::class)
class NewsNormalItem : INewsListComposableService<NewsNormalViewModel> {
    override val content: @Composable (NewsNormalViewModel) -> Unit = { item -> NewsNormalComposable(item) }
    /**
     * Class.getName gives the fully qualified name, so each model class, including the
     * NoPictureViewModel subclass, gets its own key.
     */
    override fun getType(): String = NewsNormalViewModel::class.java.name
    override fun bindItem(item: NewsNormalViewModel) = refreshModel(item)
}

/** Draws NoPictureViewModel items (the title alone). */
@AutoService(INewsListComposableService::class)
class NoPictureItem : INewsListComposableService<NoPictureViewModel> {
    /**
     * NoPictureViewModel extends NewsNormalViewModel, so the same composable accepts it; here the
     * two renderers differ only by their type key.
     */
    override val content: @Composable (NoPictureViewModel) -> Unit = { item -> NewsNormalComposable(item) }
    override fun getType(): String = NoPictureViewModel::class.java.name
    override fun bindItem(item: NoPictureViewModel) = refreshModel(item)
}

/** Draws BigPictureViewModel items. */
@AutoService(INewsListComposableService::class)
class BigPictureItem : INewsListComposableService<BigPictureViewModel> {
    /**
     * Big-picture and multiple-picture items each get their own composable rather than
     * NewsNormalComposable.
     */
    override val content: @Composable (BigPictureViewModel) -> Unit = { item -> BigPictureComposable(item) }
    override fun getType(): String = BigPictureViewModel::class.java.name
    override fun bindItem(item: BigPictureViewModel) = refreshModel(item)
}

/** Draws MultiplePicturesViewModel items. */
@AutoService(INewsListComposableService::class)
class MultiplePicturesItem : INewsListComposableService<MultiplePicturesViewModel> {
    override val content: @Composable (MultiplePicturesViewModel) -> Unit = { item -> MultiplePicturesComposable(item) }
    override fun getType(): String = MultiplePicturesViewModel::class.java.name
    override fun bindItem(item: MultiplePicturesViewModel) = refreshModel(item)
}
