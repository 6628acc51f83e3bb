// Stand-in for hgil.actionrecyclerview.ParentViewHolder (expandable recycler library, not served
// here): holder of a parent row; a tap on the row collapses or expands its children.
package hgil.actionrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ExpandableRecyclerAdapter<?, ?, ?, ?> mAdapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /** Called with the parent's state when bound and after each tap. */
    public void setExpanded(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        if (mAdapter != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mAdapter.toggle(this, getAdapterPosition());
        }
    }
}
