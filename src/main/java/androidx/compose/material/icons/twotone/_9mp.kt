/*
 * Builds and caches a 24 by 24 vector image named "TwoTone._9mp" for the Icons.TwoTone receiver.
 * The function a first checks the top-level field a and only assembles a new image when that field
 * is null, then stores the result there so later calls reuse the same object. Assembly adds seven
 * filled paths to one ImageVector.Builder in order. The first three use 0.3 fill alpha and form a
 * faint layer, and the last four use full alpha and are drawn over it. Each path's data comes from
 * a shared path-factory helper, which an apply block then extends with more segment calls.
 */
package androidx.compose.material.icons.twotone

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.c
import androidx.compose.ui.graphics.vector.t
import androidx.compose.ui.unit.dp
import app.icons.IconPathSegment16
import app.icons.IconPathSegment22
import app.icons.IconPathSegment26
import app.icons.IconPathSegment48
import app.icons.IconPathSegment51
import app.icons.IconPathSegment53
import app.icons.IconPathSegment56
import app.icons.IconPathSegment65
import app.icons.IconPathSegment76
import app.icons.IconPathSegment77
import app.icons.IconPathSegment79
import app.icons.PathAppenderLineClose
import app.icons.PathFactoryMoveLineCloseCurve
import app.icons.PathLineCurveLineCurve
import iconpaths.PathSegmentAppender
import app.icons.PathStrokeFactoryMoveLine
import app.icons.PathStrokeFactoryMoveLineClose
import app.icons.shapesB.PathFactoryStrokeCapJoinLine
import app.icons2.IconPathSegment25

/**
 * Null until the function below has run once; after that it holds the finished image and is
 * returned without rebuilding, and JvmField exposes it to Java as a plain static field.
 */
@JvmField
var a: ImageVector? = null

/**
 * Returns the stored image when there is one, otherwise builds a new one, stores it and returns
 * it.
 */
fun a(twotone: Icons.TwoTone): ImageVector {
  val cached = a
  if (cached != null) return cached
  // The default size equals the viewport, so one path unit maps to one dp at 24 dp, and autoMirror
  // false keeps the drawing unflipped in right-to-left layouts.
  val builder = ImageVector.Builder(
    name = "TwoTone._9mp",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
    autoMirror = false,
  )
  // This is the first of three translucent paths (fillAlpha 0.3) and the only one passing c() as
  // fill type instead of t. Because stroke is null here and in every path below, the stroke width,
  // cap, join and miter values do not draw anything.
  builder.addPath(
    pathData = PathFactoryMoveLineCloseCurve.createPath(15f, 14f, 1.5f, 1.5f, -1.5f).a,
    pathFillType = c(),
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 0.3f,
    stroke = null,
    strokeAlpha = 0.3f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // The factory starts the path at 11.5, 6.5, and apply appends one more segment to that same
  // builder before .a is read, so the appended segment becomes part of the data passed in.
  builder.addPath(
    pathData = PathStrokeFactoryMoveLine.createPath(
      StrokeCap.Companion, StrokeJoin.Companion, 11.5f, 6.5f, 1.5f,
    ).apply {
      IconPathSegment26.appendSegment(this, 1.5f, -1.5f)
    }.a,
    pathFillType = t,
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 0.3f,
    stroke = null,
    strokeAlpha = 0.3f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // This is the longest translucent outline. Every call in the apply block extends one builder, so
  // the call order is the order in which the outline is traced, and reordering them changes the
  // shape.
  builder.addPath(
    pathData = PathStrokeFactoryMoveLine.createPath(
      StrokeCap.Companion, StrokeJoin.Companion, 5f, 19f, 14f,
    ).apply {
      PathAppenderLineClose.appendPath(this, 5f, 5f, 19f)
      k(18f, 13.5f)
      s(16f)
      e(0f, 0.55f, -0.45f, 1f, -1f, 1f)
      PathLineCurveLineCurve.buildPath(this, -2f, 1.5f, -1.5f, -6f)
      g(17f)
      d(17.55f, 12.5f, 18f, 12.95f, 18f, 13.5f)
      IconPathSegment22.appendSegment(this, 10f, 10f, 3f, 9f)
      h(-2f)
      e(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
      s(6.5f)
      e(0f, -0.55f, 0.45f, -1f, 1f, -1f)
      h(2.5f)
      e(0.55f, 0f, 1f, 0.45f, 1f, 1f)
      t(4f)
      e(0f, 0.55f, -0.45f, 1f, -1f, 1f)
      IconPathSegment79.appendSegment(this, 10f, 10f, 6f, 13.5f)
      e(0f, -0.55f, 0.45f, -1f, 1f, -1f)
      h(4.5f)
      e(0.55f, 0f, 1f, 0.45f, 1f, 1f)
      PathSegmentAppender.appendSegment(this, 5f, 11f, 14f, -1f)
      IconPathSegment25.append(this, 3f, 8.5f, -3f, -1f)
      IconPathSegment51.appendSegment(this, 4.5f, 6f, 13.5f)
    }.a,
    pathFillType = t,
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 0.3f,
    stroke = null,
    strokeAlpha = 0.3f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // From here fillAlpha and strokeAlpha are 1, so this path and the three after it draw fully
  // opaque on top of the 0.3 layer added earlier.
  builder.addPath(
    pathData = PathStrokeFactoryMoveLine.createPath(
      StrokeCap.Companion, StrokeJoin.Companion, 7.5f, 14f, 1f,
    ).apply {
      IconPathSegment25.append(this, 3f, 10f, -3f, 1f)
      IconPathSegment77.appendSegment(this, 4.5f, 1.5f, -5f)
      e(0f, -0.55f, -0.45f, -1f, -1f, -1f)
      g(7f)
      e(-0.55f, 0f, -1f, 0.45f, -1f, 1f)
      IconPathSegment53.appendSegment(this, 5f, 1.5f, 14f)
    }.a,
    pathFillType = t,
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 1f,
    stroke = null,
    strokeAlpha = 1f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // This path uses a different factory from the one above, with the same cap and join companions
  // and start arguments 13.5, 18.5, 15.
  builder.addPath(
    pathData = PathFactoryStrokeCapJoinLine.createPath(
      StrokeCap.Companion, StrokeJoin.Companion, 13.5f, 18.5f, 15f,
    ).apply {
      s(17f)
      h(2f)
      e(0.55f, 0f, 1f, -0.45f, 1f, -1f)
      t(-2.5f)
      e(0f, -0.55f, -0.45f, -1f, -1f, -1f)
      IconPathSegment65.appendSegment(this, -3.5f, 18.5f, 15f, 14f)
      IconPathSegment56.appendSegment(this, 1.5f, 1.5f, 15f, 14f)
    }.a,
    pathFillType = t,
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 1f,
    stroke = null,
    strokeAlpha = 1f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // Its coordinates reach 3 and 21 on both axes, the widest extent of any path in the 24-unit
  // viewport.
  builder.addPath(
    pathData = PathFactoryStrokeCapJoinLine.createPath(
      StrokeCap.Companion, StrokeJoin.Companion, 19f, 3f, 5f,
    ).apply {
      d(3.9f, 3f, 3f, 3.9f, 3f, 5f)
      t(14f)
      e(0f, 1.1f, 0.9f, 2f, 2f, 2f)
      h(14f)
      e(1.1f, 0f, 2f, -0.9f, 2f, -2f)
      s(5f)
      d(21f, 3.9f, 20.1f, 3f, 19f, 3f)
      IconPathSegment16.appendSegment(this, 19f, 19f, 5f, 5f)
      IconPathSegment48.appendSegment(this, 14f, 19f)
    }.a,
    pathFillType = t,
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 1f,
    stroke = null,
    strokeAlpha = 1f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // This last path is added after all the others, so it is drawn over everything added before it.
  builder.addPath(
    pathData = PathStrokeFactoryMoveLineClose.createPath(
      StrokeCap.Companion, StrokeJoin.Companion, 14.5f, 10.5f, -4f,
    ).apply {
      e(0f, -0.55f, -0.45f, -1f, -1f, -1f)
      g(11f)
      e(-0.55f, 0f, -1f, 0.45f, -1f, 1f)
      s(8f)
      e(0f, 0.55f, 0.45f, 1f, 1f, 1f)
      PathLineCurveLineCurve.buildPath(this, 2f, 1f, -3f, 1.5f)
      h(3.5f)
      d(14.05f, 11.5f, 14.5f, 11.05f, 14.5f, 10.5f)
      IconPathSegment22.appendSegment(this, 13f, 8f, -1.5f, 6.5f)
      IconPathSegment76.appendSegment(this, 13f, 8f)
    }.a,
    pathFillType = t,
    name = "",
    fill = SolidColor(Color.a()),
    fillAlpha = 1f,
    stroke = null,
    strokeAlpha = 1f,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.c,
    strokeLineJoin = StrokeJoin.e,
    strokeLineMiter = 1f,
  )
  // Storing into a before returning means the builder runs only on calls made while the field is
  // still null.
  return builder.f().also { a = it }
}
