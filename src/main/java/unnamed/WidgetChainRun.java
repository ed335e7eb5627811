/*
 * Groups WidgetRun objects into a chain for one orientation and computes a long value for the
 * chain from its first run. computeChainPosition picks one of four formulas. The choice depends on
 * whether the parent's nodes appear in the l lists of the first run's h and i nodes. The two
 * recursive helpers walk DependencyNode graphs to find the smallest or largest position they
 * reach.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public class WidgetChainRun {
  public int position = 0;
  public boolean resolved = false;

  public WidgetRun firstRun = null;
  public WidgetRun lastRun = null;

  /**
   * Holds only runs passed to addWidgetRun. The constructor's run is kept in firstRun and lastRun
   * but is not added here.
   */
  public ArrayList<WidgetRun> runs = new ArrayList<WidgetRun>();
  public int id = 0;
  public static int instanceCounter = 0;
  public int orientation;

  public WidgetChainRun(WidgetRun run, int orientation) {
    // The static instanceCounter is shared by every instance, so ids follow construction order.
    id = instanceCounter++;
    this.firstRun = run;
    this.lastRun = run;
    this.orientation = orientation;
  }

  public void addWidgetRun(WidgetRun run) {
    runs.add(run);
    lastRun = run;
  }

  public long computeChainPosition(WidgetRuns parentRuns, int direction) {
    // Only a first run matching direction is measured: a RatioRun whose f equals direction, a
    // HorizontalRun for 0, or a VerticalRun otherwise. Any mismatch returns 0.
    if ((firstRun instanceof RatioRun)) {
      if (((RatioRun) firstRun).f != direction) {
        return 0;
      }
    } else if (direction == 0) {
      if (!(firstRun instanceof HorizontalRun)) {
        return 0;
      }
    } else if (!(firstRun instanceof VerticalRun)) {
      return 0;
    }

    DependencyNode beginStart = (direction == 0 ? parentRuns.f : parentRuns.g).h;
    DependencyNode beginEnd = (direction == 0 ? parentRuns.f : parentRuns.g).i;
    boolean containsStartBegin = firstRun.h.l.contains(beginStart);
    boolean containsEndBegin = (firstRun.i.l.contains(beginEnd));
    long measure = firstRun.j();

    if (containsStartBegin && containsEndBegin) {
      long maxPos = computeMaxPosition(firstRun.h, 0);
      long minPos = computeMinPosition(firstRun.i, 0);
      long startSide = maxPos - measure;
      if (startSide >= -firstRun.i.f) {
        startSide += firstRun.i.f;
      }
      long endSide = -minPos - measure - firstRun.h.f;
      if (endSide >= firstRun.h.f) {
        endSide -= firstRun.h.f;
      }
      float bias = firstRun.b.s(direction);
      long bestDimension = 0;
      // bias comes from firstRun.b.s; a bias of 0 or less leaves bestDimension at 0. Example: bias
      // 0.5, startSide 100 and endSide 100 give 100/0.5 + 100/0.5 = 400. Rounding 200 on each side
      // then yields 400 + measure.
      if (bias > 0) {
        bestDimension = (long) ((endSide/bias) + (startSide/(1 - bias)));
      }
      long beginDimension = (long) (0.5f + (bestDimension *  bias)) + measure + (long) (0.5f + (bestDimension *  (1 - bias)));
      return beginDimension - firstRun.i.f + firstRun.h.f;
    } else if (containsStartBegin) {
      return Math.max(computeMaxPosition(firstRun.h, firstRun.h.f), firstRun.h.f + measure);
    } else if (containsEndBegin) {
      return Math.max(-computeMinPosition(firstRun.i, firstRun.i.f), -firstRun.i.f + measure);
    } else {
      long beginPosition = firstRun.h.f + firstRun.j() - firstRun.i.f;
      return beginPosition;
    }
  }

  /**
   * A FixedRun returns currentPosition unchanged. Otherwise it follows each DependencyNode in k
   * that belongs to another run, adding that node's f. When node is its run's i node, it also
   * steps back by j() to h. The smallest value wins. computeMaxPosition mirrors this with max,
   * stepping from h to i.
   */
  public final long computeMinPosition(DependencyNode node, long currentPosition) {
    WidgetRun run = node.d;
    if (run instanceof FixedRun) {
      return currentPosition;
    }
    int count = node.k.size();
    long value = currentPosition;
    for (int i = 0; i < count; i++) {
      DependencyTarget target = node.k.get(i);
      if ((target instanceof  DependencyNode)) {
        DependencyNode node2 = (DependencyNode) target;
        if (node2.d != run) {
          value = Math.min(value, computeMinPosition(node2, node2.f + currentPosition));
        }
      }
    }
    if (node == run.i) {
      long begin = run.j();
      value = Math.min(value, computeMinPosition(run.h, currentPosition - begin));
      value = Math.min(value, (currentPosition - begin) - run.h.f);
    }
    return value;
  }

  public final long computeMaxPosition(DependencyNode node, long currentPosition) {
    WidgetRun run = node.d;

    if (run instanceof FixedRun) {
      return currentPosition;
    }

    int count = node.k.size();
    long value = currentPosition;

    for (int i = 0; i < count; i++) {
      DependencyTarget target = node.k.get(i);

      if ((target instanceof  DependencyNode)) {
        DependencyNode node2 = (DependencyNode) target;

        if (node2.d != run) {
          value = Math.max(value, computeMaxPosition(node2, node2.f + currentPosition));
        }
      }
    }

    if (node == run.h) {
      long begin = run.j();
      value = Math.max(value, computeMaxPosition(run.i, currentPosition + begin));
      value = Math.max(value, (currentPosition + begin) - run.i.f);
    }
    return value;
  }
}
