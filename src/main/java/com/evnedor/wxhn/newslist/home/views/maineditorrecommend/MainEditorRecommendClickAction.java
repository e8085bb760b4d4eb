/*
 * Binds a Context to one EditorViewModel so that a tap callback, when invoked, forwards both to
 * the composable file's onEditorClick and returns Unit. Each instance stays tied to the editor
 * model it was built with.
 */
package com.evnedor.wxhn.newslist.home.views.maineditorrecommend;

import android.content.Context;

import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainEditorRecommendClickAction implements Function0<Unit> {
   public final Context context;
   public final EditorViewModel editorViewModel;

   public MainEditorRecommendClickAction(Context context, EditorViewModel editorViewModel) {
      this.context = context;
      this.editorViewModel = editorViewModel;
   }

   @Override
   public Unit invoke() {
      MainEditorRecommendComposableKt.onEditorClick(this.context, this.editorViewModel);
      return Unit.INSTANCE;
   }
}
