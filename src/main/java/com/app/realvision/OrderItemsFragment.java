/*
 * Lists the items of one order, whose number arrives as the "orderno" argument. onViewCreated
 * observes the view model's order-item data and requests the items for that number. Each update
 * maps the network rows to OrderItemsModel and installs a new OrderItemsAdapter. onStart shows the
 * same order number as the toolbar title.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.OrderItemsAdapter;
import com.app.realvision.modal.OrderItemsModel;
import com.app.realvision.network.get.OrderItemsNetworkModel;
import com.app.realvision.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderItemsFragment extends Fragment {
    RecyclerView my_orders_recyclerview;
    DataViewModel viewModel;
    String title;
    Bundle arguments;
    public OrderItemsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_order_items, container, false);
        my_orders_recyclerview=view.findViewById(R.id.my_orders_recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_orders_recyclerview.setLayoutManager(linearLayoutManager);
        // Kept so that onViewCreated and onStart can both read the order number. It is null if the
        // fragment was opened without a bundle.
        arguments = getArguments();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = arguments.getString("orderno");
        Observer<List<OrderItemsNetworkModel>> orderitemsObserver=new Observer<List<OrderItemsNetworkModel>>() {
            @Override
            public void onChanged(List<OrderItemsNetworkModel> orderItemsModels) {
                // The list is rebuilt from scratch on every update, with fields copied across one
                // for one.
                List<OrderItemsModel> orderItemsModelList=new ArrayList<>();
                for (OrderItemsNetworkModel model:orderItemsModels)
                {
                    orderItemsModelList.add(new OrderItemsModel(model.getId(),model.getOrderno(),model.getProductname(),model.getPhoto(),model.getPrice(),model.getQty(),model.getTotal(),model.getBV()));
                }
                OrderItemsAdapter adapter=new OrderItemsAdapter(orderItemsModelList);
                my_orders_recyclerview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        };
        // Scoped to this fragment, so it gets its own DataViewModel instance.
        viewModel=ViewModelProviders.of(this).get(DataViewModel.class);
        // The view is the owner, so the observer goes when this fragment's view does.
        viewModel.orderitemsLiveData.observe(getViewLifecycleOwner(),orderitemsObserver);
        // The order number serves both as the query key here and as the toolbar title.
        viewModel.LoadOrderItems(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        title = arguments.getString("orderno");
        ((MainActivity)getActivity()).toolbar.setTitle(title);
    }
}
