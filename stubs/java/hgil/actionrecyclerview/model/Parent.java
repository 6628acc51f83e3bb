// Stand-in for hgil.actionrecyclerview.model.Parent (expandable recycler library, not served here):
// an expandable row with its children.
package hgil.actionrecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
