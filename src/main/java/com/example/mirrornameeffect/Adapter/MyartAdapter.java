/*
 * RecyclerView adapter that uses Glide to show each Creation's file as an image in imag_my_art. It
 * passes the tapped row's adapter position to an ArtClickListener. The list, Context and listener
 * are supplied once through the constructor. The list must not be null, because getItemCount calls
 * size on it without a check.
 */
package com.example.mirrornameeffect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mirrornameeffect.ModelClass.Creation;
import com.example.mirrornameeffect.R;

import java.util.ArrayList;

public class MyartAdapter extends RecyclerView.Adapter<MyartAdapter.ViewHolder> {
 ArrayList<Creation> arrayList;
 Context context;
 ArtClickListener artClickListener;

    public MyartAdapter(ArrayList<Creation> creation, Context context, ArtClickListener listener) {
        this.arrayList=creation;
        this.context=context;
        this.artClickListener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed only to supply layout params; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.get_all_design,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(context) ties the request to that context, and whatever getFile returns is
        // used as the load source.
        Glide.with(context).load(arrayList.get(position).getFile()).into(holder.imag_my_art);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imag_my_art;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imag_my_art=itemView.findViewById(R.id.imag_my_art);
            // The listener is attached once per holder. It reads getPosition at click time, so a
            // recycled row reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    artClickListener.onItemClick(getPosition());
                }
            });

        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped row's index into
     * arrayList.
     */
    public interface ArtClickListener {

        public void onItemClick(int position);
    }

}
