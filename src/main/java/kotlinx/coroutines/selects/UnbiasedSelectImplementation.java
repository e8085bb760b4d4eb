/*
 * A select implementation whose clause methods j, c and a do not pass clauses on at once; they
 * only queue ClauseData entries in the list g. When the select is awaited through w or the static
 * P, Q shuffles the queue, hands each entry to SelectImplementation.I in that random order and
 * empties the list, and then the result of SelectImplementation.x is returned. Clauses added after
 * a Q call stay in g until the next Q.
 */
package kotlinx.coroutines.selects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.PublishedApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi public class  UnbiasedSelectImplementation<R> extends SelectImplementation<R>{
   /**
    * Queue filled by j, c and a; Q empties it in finally, so it is empty again after each Q, even
    * when a call throws.
    */
   @NotNull public final List<SelectImplementation<R>.ClauseData> g;

   public  UnbiasedSelectImplementation(@NotNull CoroutineContext context) {

      super(context);
      this.g = new ArrayList();

   }

   /**
    * Static form of w: it runs the same two steps in the same order, Q and then x, on the given
    * instance.
    */
   @PublishedApi public static <R> Object  P(UnbiasedSelectImplementation<R> implementation, Continuation<? super R> continuation){
      implementation.Q();
      return SelectImplementation.x(implementation, continuation);

   }

   // Registers the collected clauses in random order and then forgets them.
   public final void  Q() {
      try {
         Collections.shuffle(g);

         for (SelectImplementation<R>.ClauseData data : g) {
            SelectImplementation.I(this, data, false, 1, null);
         }
      } finally {
         g.clear();
      }

   }

   @Override public <Q> void  j(@NotNull SelectClause1<? extends Q> clause, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block) {
      g.add(new SelectImplementation.ClauseData(clause.d(), clause.a(), clause.c(), null, block, clause.b()));

   }

   @Override public <P, Q> void  c(@NotNull SelectClause2<? super P, ? extends Q> clause, P argument, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block) {
      // Same as j, except that the caller's argument fills the fourth slot.
      g.add(new SelectImplementation.ClauseData(clause.d(), clause.a(), clause.c(), argument, block, clause.b()));

   }

   @Override public void  a(@NotNull SelectClause0 clause, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
      // Here the fourth slot gets SelectKt.l() instead of null or an argument.
      g.add(new SelectImplementation.ClauseData(clause.d(), clause.a(), clause.c(), SelectKt.l(), block, clause.b()));

   }

   @Override @PublishedApi @Nullable public Object  w(@NotNull Continuation<? super R> continuation){
      this.Q();
      return SelectImplementation.x(this, continuation);

   }
}
