/*
 * Orders int arrays by their first element, largest first, so [30] sorts before [15].
 */
package com.ss.android.ttvecamera;

import java.util.Comparator;

public final class FirstElementDescComparator implements Comparator<int[]> {
  @Override
  public final int compare(int[] first, int[] second) {
    return second[0] - first[0];
  }
}
