/*
 * RecyclerView adapter that shows one TextView per ColorModel, with the typeface loaded from the
 * asset file that getFontname names. Taps are reported to AdapterCallback as the position the row
 * was bound with. The Activity is held only to reach its assets, and getItemCount treats a null
 * list as empty.
 */
package com.example.mirrornameeffect.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mirrornameeffect.ModelClass.ColorModel;
import com.example.mirrornameeffect.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.SingleItemRowHolder> {
    private ArrayList<ColorModel> itemsList;
    private Activity mContext;
    AdapterCallback callback;

    public FontAdapter(Activity context, ArrayList<ColorModel> itemsList, AdapterCallback adapterCallback) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.callback = adapterCallback;
    }



    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_list, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {

        try {
            // If the asset cannot be loaded, createFromAsset throws. The catch then prints the
            // trace, and no click listener is attached during this bind.
            holder.tvFont.setTypeface(Typeface.createFromAsset(mContext.getAssets(), itemsList.get(position).getFontname()));

            holder.tvFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, not one read at tap
                    // time.
                    callback.onItemClicked(position);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public TextView tvFont;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.tvFont);


        }


    }


    /**
     * Implemented by the host screen; it receives the index into itemsList of the tapped font.
     */
    public interface AdapterCallback {
        void onItemClicked(int position);
    }


}
