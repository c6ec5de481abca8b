/*
 * Supplies rows for a Spinner from a list of SpinnerModel items, each showing a name and an id.
 * Both the closed view and the dropdown rows come from one helper that inflates
 * spinner_item_layout, or reuses a recycled view, and then fills its two text fields.
 */
package com.app.realvision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.realvision.R;
import com.app.realvision.modal.SpinnerModel;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {
    public SpinnerAdapter(@NonNull Context context, ArrayList<SpinnerModel> arrayList) {
        // Resource id 0 is passed because the base class never inflates rows here; initView does
        // that itself.
        super(context, 0, arrayList);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        }
        TextView textView = view.findViewById(R.id.tv_name);
        TextView textView2 = view.findViewById(R.id.tv_id);

        // The raw ArrayAdapter returns Object, hence the cast. A null item leaves a reused view's
        // old text in place.
        SpinnerModel spinnerModel = (SpinnerModel) getItem(position);
        if (spinnerModel != null) {
            textView.setText(spinnerModel.getName());
            textView2.setText(spinnerModel.getId());
        }
        return view;
    }
}
