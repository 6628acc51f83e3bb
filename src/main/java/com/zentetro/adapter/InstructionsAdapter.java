/*
 * Shows instruction entries as rows, each with a header and a description taken from an
 * InstructionModel. The list passed to the constructor is kept in a public field and read directly
 * on every count and bind, so changes to it show only after the adapter is notified.
 */
package com.zentetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.databinding.ItemInstructionBinding;
import com.zentetro.retrofit.loginResponse.dbModel.InstructionModel;

import java.util.ArrayList;

public class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.ViewHolder> {

    public ArrayList<InstructionModel> mDataset;

    private Context mContext;


    public InstructionsAdapter(Context context, ArrayList<InstructionModel> dataset) {

        this.mContext = context;
        this.mDataset = dataset;

    }

    @Override
    public int getItemCount() {
        // The dataset must be non-null by the time the RecyclerView asks for the count.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InstructionModel model = mDataset.get(position);

        holder.binding.tvHeader.setText(model.getHeader());
        holder.binding.tvInstruction.setText(model.getDescription());

        // Holders are marked non-recyclable, so each bound row keeps its own view.
        holder.setIsRecyclable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_instruction, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemInstructionBinding binding;

        public ViewHolder(View view) {
            super(view);

            binding = ItemInstructionBinding.bind(view);
        }
    }
}
