/*
 * Per-item tooltip texts grouped by mode, each list in the order its entries were loaded.
 */
package net.telmevex.simpletooltips;

import java.util.ArrayList;
import java.util.List;

public class TooltipData {
    public final List<String> replace = new ArrayList<>();
    public final List<String> append = new ArrayList<>();
    public final List<String> extra = new ArrayList<>();
}
