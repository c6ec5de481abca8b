/*
 * Lists orders. onCreateView gives the RecyclerView a vertical LinearLayoutManager. onViewCreated
 * attaches an observer to a fragment-scoped DataViewModel's orderDetailLiveData and then calls
 * LoadOrderList("0"). Each emitted list is mapped one-to-one into OrderModel items and shown
 * through a fresh OrdersAdapter.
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

import com.app.realvision.adapter.OrdersAdapter;
import com.app.realvision.modal.OrderModel;
import com.app.realvision.network.get.OrderDetailNetworkModel;
import com.app.realvision.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends Fragment {

    RecyclerView my_orders_recyclerview;

    DataViewModel dataViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);

        my_orders_recyclerview=view.findViewById(R.id.my_orders_recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        my_orders_recyclerview.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebuilds the whole list on every emission. An empty list yields an empty adapter.
        Observer<List<OrderDetailNetworkModel>> orderObserver=new Observer<List<OrderDetailNetworkModel>>() {
            @Override
            public void onChanged(List<OrderDetailNetworkModel> orderDetailNetworkModels) {

                List<OrderModel> orderModels=new ArrayList<>();

                for ( OrderDetailNetworkModel orderDetailNetworkModel: orderDetailNetworkModels
                ) {
                    // Getter values are passed in this order: order number, total, status,
                    // delivery address, date, then getBV().
                    OrderModel orderModel=new OrderModel(orderDetailNetworkModel.getOrderno(),
                                                         orderDetailNetworkModel.getTotalamount(),
                                                            orderDetailNetworkModel.getStatus(),
                                                             orderDetailNetworkModel.getDeliveryaddress(),
                                                            orderDetailNetworkModel.getDate(),
                                                            orderDetailNetworkModel.getBV());
                    orderModels.add(orderModel);
                }
                // A new adapter replaces any earlier one, so rows from a previous emission never
                // linger.
                OrdersAdapter ordersAdapter=new OrdersAdapter(orderModels);
                my_orders_recyclerview.setAdapter(ordersAdapter);
                ordersAdapter.notifyDataSetChanged();
            }
        };

        // Fragment scope gives this screen its own DataViewModel, separate from the
        // activity-scoped one PaymentFragment reloads after an order.
        dataViewModel=ViewModelProviders.of(OrdersFragment.this).get(DataViewModel.class);
        // The view is the lifecycle owner, so this observer goes when this fragment's view does.
        dataViewModel.orderDetailLiveData.observe(getViewLifecycleOwner(),orderObserver);
        // "0" is passed where OrderTrackingFragment passes a single order number. The observer is
        // already attached when the load is requested.
        dataViewModel.LoadOrderList("0");

    }
}
