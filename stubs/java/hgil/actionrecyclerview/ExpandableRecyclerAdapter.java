// Stand-in for hgil.actionrecyclerview.ExpandableRecyclerAdapter (expandable recycler library, not
// served here): parents and the children of expanded parents flattened into rows.
package hgil.actionrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hgil.actionrecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder,
        CVH extends ChildViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> mParentList;
    private final boolean[] mExpanded;
    /** One row each: {parent position, child position or -1 for the parent row}. */
    private final List<int[]> mRows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        mParentList = parentList;
        mExpanded = new boolean[parentList.size()];
        for (int i = 0; i < mExpanded.length; i++) {
            mExpanded[i] = parentList.get(i).isInitiallyExpanded();
        }
        buildRows();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition,
            int childPosition, C child);

    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    private void buildRows() {
        mRows.clear();
        for (int p = 0; p < mParentList.size(); p++) {
            mRows.add(new int[] {p, -1});
            if (mExpanded[p]) {
                for (int c = 0; c < mParentList.get(p).getChildList().size(); c++) {
                    mRows.add(new int[] {p, c});
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = mRows.get(position);
        return row[1] < 0 ? getParentViewType(row[0]) : getChildViewType(row[0], row[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.mAdapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = mRows.get(position);
        P parent = mParentList.get(row[0]);
        if (row[1] < 0) {
            ((PVH) holder).setExpanded(mExpanded[row[0]]);
            onBindParentViewHolder((PVH) holder, row[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, row[0], row[1], parent.getChildList().get(row[1]));
        }
    }

    /** A tap on the parent row at position: hides or shows its children. */
    void toggle(ParentViewHolder holder, int position) {
        int parentPosition = mRows.get(position)[0];
        mExpanded[parentPosition] = !mExpanded[parentPosition];
        buildRows();
        // A full refresh: the app's holders turn recycling off, and a row animated out would stay drawn.
        notifyDataSetChanged();
        holder.setExpanded(mExpanded[parentPosition]);
    }
}
