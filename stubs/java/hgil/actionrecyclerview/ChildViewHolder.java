// Stand-in for hgil.actionrecyclerview.ChildViewHolder (expandable recycler library, not served here):
// holder of a child row.
package hgil.actionrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
